/*
 * A TextView that serves as the list's empty and error message: a numeric type code switches its
 * text and visibility, and the no-data text must be supplied beforehand.
 */
package com.code.clkj.datausermember.view.rcv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.code.clkj.datausermember.R;

/**
 * 列表的空数据/出错提示。setErrorType：1 加载失败，3 暂无数据（文字由 setNoDataContent 给出），其余（如 4）隐藏
 */
public class TempErrorLayout extends TextView {

    private String mNoDataContent;

    public TempErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setErrorType(int type) {
        switch (type) {
            case 1:
                setText(R.string.load_error);
                setVisibility(VISIBLE);
                break;
            case 3:
                // Shows whatever was last passed to setNoDataContent; until then the field is
                // null, and TextView shows null as empty text.
                setText(mNoDataContent);
                setVisibility(VISIBLE);
                break;
            default:
                // Any other code, such as 2 or 4, removes the view from layout rather than leaving
                // blank space.
                setVisibility(GONE);
                break;
        }
    }

    public void setNoDataContent(String noDataContent) {
        mNoDataContent = noDataContent;
    }
}
