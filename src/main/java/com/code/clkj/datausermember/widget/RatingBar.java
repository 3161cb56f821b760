/*
 * Draws five stars from one unit-size path, scaling it into each slot and clipping a filled copy
 * to the part of mStar that reaches that star. The measured size comes from star size and gap plus
 * padding. When the view is clickable and enabled, a touch sets a whole star count from its x
 * position, and lifting the finger triggers performClick.
 */
package com.code.clkj.datausermember.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分条：setStar 显示分数（可为小数，按比例填充）；
 * setClickable(true) 后可点按或滑动选择 1-5 颗星
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILL = 0xFFFFB300;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private float mStar;
    private final float mStarSize;
    private final float mStarPadding;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 18dp stars with 4dp gaps, converted to pixels.
        mStarSize = 18 * density;
        mStarPadding = 4 * density;
        mFillPaint.setColor(COLOR_FILL);
        mEmptyPaint.setColor(COLOR_EMPTY);
        // 单位大小的五角星，绘制时再缩放
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, alternating between radius 0.5 and 0.2 and starting
            // from the top point (0.5, 0.02). Subtracting sin flips y, since screen y grows
            // downward.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? 0.5f : 0.2f;
            float x = 0.5f - (float) (r * Math.cos(angle));
            float y = 0.52f - (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    /**
     * 显示的星数，限制在 0-5
     */
    public void setStar(float star) {
        // Example: 7 becomes 5, and -1 becomes 0.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return mStar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps; for example, density 2 gives 5*36 + 4*8 = 212px plus
        // horizontal padding.
        int width = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        // resolveSize uses an exact spec as given and caps the wanted size by an at-most limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarPadding);
            float top = getPaddingTop();
            canvas.save();
            canvas.translate(left, top);
            // After scaling, the unit path fills an mStarSize square at this slot.
            canvas.scale(mStarSize, mStarSize);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // The fraction of this star to fill: with mStar 3.5, index 3 gets 0.5 and index 4 gets
            // 0.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                // The clip is in unit coordinates, so fill 0.5 keeps the left half of the star.
                canvas.clipRect(0, 0, fill, 1);
                canvas.drawPath(mStarPath, mFillPaint);
            }
            // restore undoes the translate, scale and clip before the next star is drawn.
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Rounds up by slot width; for example, with 40px slots and no padding, x = 50
                // gives ceil(1.25) = 2 stars.
                int star = (int) Math.ceil((event.getX() - getPaddingLeft()) / (mStarSize + mStarPadding));
                // Touches left of the first star still give 1, and touches past the last star give
                // 5.
                setStar(Math.max(1, Math.min(STAR_COUNT, star)));
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
        }
        // Consuming every event keeps MOVE events arriving after DOWN.
        return true;
    }
}
