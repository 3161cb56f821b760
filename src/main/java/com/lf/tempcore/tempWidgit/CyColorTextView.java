/*
 * TextView with an extra setText overload that paints every non-overlapping occurrence of a
 * substring in a fixed opaque highlight colour.
 */
package com.lf.tempcore.tempWidgit;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * 可把文字中的一部分标成醒目颜色的 TextView
 */
public class CyColorTextView extends AppCompatTextView {
    private static final int HIGHLIGHT_COLOR = 0xFFFF6600;

    public CyColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示 text，其中每处 colored 用醒目颜色；colored 为空或不在 text 中时显示普通文字
     */
    public void setText(String text, String colored) {
        // Null text is shown as empty.
        if (text == null) text = "";
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(colored)) {
            int start = text.indexOf(colored);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, start + colored.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching resumes after the match, so "aaa" with "aa" colours only the first two
                // characters, and "aaaa" gets two spans.
                start = text.indexOf(colored, start + colored.length());
            }
        }
        setText(span);
    }
}
