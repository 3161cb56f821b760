/*
 * Keeps a row of equal-width tabs in step with a ViewPager. Page scroll callbacks record the
 * current page and offset, and onDraw slides an accent-coloured bar between neighbouring tabs by
 * that offset. Page selection marks the matching tab and scrolls the strip so the tab is centred.
 * setViewPager must be called before addTab, because adding a tab and tapping one both read the
 * pager.
 */
package com.code.clkj.datausermember.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.code.clkj.datausermember.R;
import com.lf.tempcore.interf.OnTabReselectListener;

/**
 * ViewPager 的标签条：各标签平分宽度，选中的标签 setSelected(true) 并在下方画指示线；
 * 点击标签切换页面，再次点击当前标签通知所在 Activity（OnTabReselectListener）
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private ViewPager mPager;
    private int mCurrentPosition;
    private float mCurrentOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the strip's width, so the weighted tabs share
        // the whole width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Scroll views skip onDraw by default; this lets the indicator be painted.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 2dp converted to pixels with rounding; for example, density 3 gives 6.5, which truncates
        // to 6.
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                // Only a redraw is needed here; selected states change in onPageSelected.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                mCurrentOffset = 0;
                updateSelected();
                View tab = mTabsContainer.getChildAt(position);
                // Centres the tab. For example, an 80px tab at left 400 in a 200px strip scrolls
                // to 400 - 60 = 340; smoothScrollTo clamps the value to the scrollable range.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                invalidate();
            }
        });
    }

    /**
     * 追加一个标签
     */
    public void addTab(View tab) {
        // The index is captured when the tab is added, so tabs must be added in page order.
        final int position = mTabsContainer.getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab already shown goes to the hosting Context, if it implements
                // OnTabReselectListener, instead of changing page.
                if (mPager.getCurrentItem() == position) {
                    if (getContext() instanceof OnTabReselectListener) {
                        ((OnTabReselectListener) getContext()).onTabReselect();
                    }
                } else {
                    mPager.setCurrentItem(position);
                }
            }
        });
        // A width of 0 with weight 1 splits the container's width equally among all tabs.
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        // Runs for every added tab, so the new one is marked if it matches the pager's current
        // item.
        updateSelected();
    }

    private void updateSelected() {
        int selected = mPager.getCurrentItem();
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setSelected(i == selected);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no child, such as before any tab is added.
        View tab = mTabsContainer.getChildAt(mCurrentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        if (next != null && mCurrentOffset > 0) {
            // Linear interpolation: at offset 0.25, moving from a tab spanning 0-100 to one
            // spanning 100-200, the bar spans 25-125.
            left += (next.getLeft() - left) * mCurrentOffset;
            right += (next.getRight() - right) * mCurrentOffset;
        }
        // The bar runs along the bottom edge and is mIndicatorHeight pixels tall.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
