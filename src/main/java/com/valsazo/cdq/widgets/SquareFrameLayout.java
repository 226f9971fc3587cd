/*
 * A FrameLayout that always measures itself as a square.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Example: with specs of 0 and 0 it measures normally and keeps the smaller side; 300 and 0
     * give 300 by 300; 300 and 500 give exactly 300 by 300. The incoming modes are ignored.
     */
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSpecSize == 0 && hightSpecSize == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
            // This runs after super so that it replaces the dimensions super just measured.
            super.setMeasuredDimension(min, min);
        } else {
            int measureSize = 0;
            if (widthSpecSize == 0 || hightSpecSize == 0) {
                measureSize = Math.max(widthSpecSize, hightSpecSize);
            } else {
                measureSize = Math.min(widthSpecSize, hightSpecSize);
            }
            int measureSpec = MeasureSpec.makeMeasureSpec(measureSize, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
        }
    }
}
