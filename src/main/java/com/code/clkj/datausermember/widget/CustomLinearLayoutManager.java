/*
 * Gives a plain LinearLayoutManager through a single-context constructor, with no behaviour of its
 * own.
 */
package com.code.clkj.datausermember.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 竖直方向的 LinearLayoutManager（附近页折叠面板里的评论列表）
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
