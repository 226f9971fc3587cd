// Replaces SmartRefreshHeader 1.1.x FlyRefreshHeader (com.scwang.smartrefresh:SmartRefreshHeader), which has no served pre-AndroidX build.
package com.scwang.smartrefresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Header whose marker (a dot standing for the plane) rises with the pull and springs back on release. */
public class FlyRefreshHeader extends View implements RefreshHeader {
    protected float mCurrentPercent;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xff2ec5a3);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
    }

    @NonNull @Override public View getView() { return this; }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            mCurrentPercent = percent;
            invalidate();
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ValueAnimator animator = ValueAnimator.ofFloat(mCurrentPercent, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onMoving(true, (float) animation.getAnimatedValue(), 0, 0, 0);
            }
        });
        animator.start();
    }

    @Override public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) { return 0; }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) { }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 8f;
        float y = getHeight() - r - Math.min(1f, mCurrentPercent) * (getHeight() - 2 * r);
        canvas.drawCircle(getWidth() / 2f, y, r, mPaint);
    }
}
