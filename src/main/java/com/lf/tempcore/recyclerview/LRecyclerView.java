/*
 * A RecyclerView subclass that only passes through the XML constructor, so layouts can name it
 * without any added behaviour.
 */
package com.lf.tempcore.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 列表控件（分页和头部由外层的列表基类和其 Adapter 负责）
 */
public class LRecyclerView extends RecyclerView {
    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
