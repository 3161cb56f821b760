/*
 * Adds no behaviour to ViewPager and has only the XML-inflation constructor, so it is created from
 * layouts.
 */
package com.lf.tempcore.tempViews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 可左右滑动切换页面的 ViewPager
 */
public class TempSideSlipViewPager extends ViewPager {
    public TempSideSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
