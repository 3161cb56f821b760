/*
 * Wraps its first XML child in a ScrollView below a header built in code, and turns a downward
 * drag that starts while that ScrollView is at its top into a refresh. onInterceptTouchEvent takes
 * over the gesture once a pull is possible. onTouchEvent updates the header text and, on release,
 * either calls refreshWithPull or hides the header. mRefreshing blocks new pulls and repeat
 * onRefresh calls until setRefreshCompleted clears it.
 */
package com.lf.tempcore.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 下拉刷新的滚动布局：布局里的内容（一个子控件）放进可滚动区域，上方是刷新头部。
 * 内容在顶部时下拉超过 60dp 松开即刷新，刷新完调用 setRefreshCompleted()。
 */
public class PullScrollView extends LinearLayout {
    private static final int REFRESH_DISTANCE_DP = 60;

    private final LinearLayout mHeader;
    private final ProgressBar mProgressBar;
    private final TextView mHintText;
    private final int mTouchSlop;
    private final int mRefreshDistance;
    private ScrollView mScrollTarget;
    private RefreshListener mRefreshListener;
    private boolean mRefreshing;
    private boolean mPulling;
    private float mDownY;

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // 60 dp in pixels: at density 3.0 the threshold is 180 px.
        mRefreshDistance = (int) (REFRESH_DISTANCE_DP * density);
        int padding = (int) (12 * density);

        // Kept out of the view tree until onFinishInflate, when the XML child has been inflated.
        mHeader = new LinearLayout(context);
        mHeader.setOrientation(HORIZONTAL);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHintText = new TextView(context);
        mHintText.setPadding(padding, 0, 0, 0);
        mHeader.addView(mProgressBar);
        mHeader.addView(mHintText);
        mHeader.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first XML child is moved into the ScrollView; any further children stay where
        // they were, ahead of the header.
        View content = getChildAt(0);
        removeView(content);
        mScrollTarget = new ScrollView(getContext());
        mScrollTarget.setFillViewport(true);
        mScrollTarget.addView(content, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 lets the ScrollView take whatever height the header leaves.
        addView(mScrollTarget, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * @param progressColor 进度圈颜色
     * @param textColor     提示文字颜色
     * @param bgColor       头部背景色
     */
    public void setHeaderViewColor(@ColorRes int progressColor, @ColorRes int textColor, @ColorRes int bgColor) {
        // The arguments are colour resource ids, resolved here; SRC_IN tints the spinner while
        // keeping its shape.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), progressColor), PorterDuff.Mode.SRC_IN);
        mHintText.setTextColor(ContextCompat.getColor(getContext(), textColor));
        mHeader.setBackgroundColor(ContextCompat.getColor(getContext(), bgColor));
    }

    /**
     * 进度样式：本库只有系统默认样式（-1），任何值都使用它
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * 显示刷新头部并回调 onRefresh()，可在布局完成前调用
     */
    public void refreshWithPull() {
        // Prevents a refresh that is already running from being reported twice, whether it was
        // started by code or by a pull.
        if (mRefreshing) return;
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mHintText.setText("正在刷新...");
        if (mRefreshListener != null) mRefreshListener.onRefresh();
    }

    /**
     * 收起刷新头部
     */
    public void setRefreshCompleted() {
        mRefreshing = false;
        mPulling = false;
        mHeader.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepting takes the rest of the gesture away from the content, so it happens
                // only after a downward move beyond the touch slop with the content at its top.
                if (canPull(ev.getY() - mDownY)) {
                    mPulling = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Measured from the gesture's down position, so the hint reflects the total pull distance.
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Returning true for DOWN keeps the gesture coming here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPulling || canPull(dy)) {
                    mPulling = true;
                    mHeader.setVisibility(VISIBLE);
                    mProgressBar.setVisibility(GONE);
                    mHintText.setText(dy >= mRefreshDistance ? "松开刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    // Only a real release past the threshold refreshes: at density 2 the threshold
                    // is 120 px, so letting go at 130 px refreshes, while letting go at 100 px, or
                    // a CANCEL, just hides the header.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy >= mRefreshDistance) {
                        refreshWithPull();
                    } else {
                        mHeader.setVisibility(GONE);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPull(float dy) {
        // canScrollVertically(-1) is false only when the content is at its top, so a pull starts
        // only from there.
        return !mRefreshing && dy > mTouchSlop && !mScrollTarget.canScrollVertically(-1);
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
