package com.code.clkj.datausermember.utils;

import android.text.TextPaint;
import android.widget.TextView;

/**
 * 获取文字在textview中的显示宽度
 */
public class TempTextViewUtils {
    /**
     * @param str 要计算的文字
     * @param textview textview
     * @return 文字的像素宽度
     */
    public static int getTextWidth(String str, TextView textview){
        // 通过paint的measureText方法获取字符串的像素宽度
        TextPaint paint = textview.getPaint();
        // Uses the view's current paint size and typeface. The result is truncated, so 12.7px
        // gives 12.
        return (int) paint.measureText(str);
    }
}
