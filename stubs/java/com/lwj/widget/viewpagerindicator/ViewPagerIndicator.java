// Replaces ViewPagerIndicator (com.lwj.widget.viewpagerindicator, LinweiJ), which has no served build here.
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one per page of the bound ViewPager (cycleNumber pages when the pager loops), the current one filled. */
public class ViewPagerIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mSelected;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount());
    }

    public void setViewPager(ViewPager viewPager, final int cycleNumber) {
        mCount = cycleNumber;
        mSelected = cycleNumber == 0 ? 0 : viewPager.getCurrentItem() % cycleNumber;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelected = mCount == 0 ? 0 : position % mCount;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount == 0) return;
        float r = getHeight() / 2f;
        float gap = 3 * r;
        float start = (getWidth() - (mCount - 1) * gap) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelected ? 0xffffffff : 0x88ffffff);
            canvas.drawCircle(start + i * gap, r, r, mPaint);
        }
    }
}
