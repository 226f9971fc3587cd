/*
 * Caps the measured height of a ScrollView. The constructors compute the cap once: heightRatio, by
 * default 0.33, times the screen height, or the smaller of that and the mhs_maxHeight attribute
 * when it is positive. onMeasure clamps the incoming height to the cap in every measure mode and
 * keeps the mode unchanged.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.valsazo.cdq.R;

/**
 * 带最大高度限制的ScrollView<br>
 */
public class MaxHeightScrollView extends ScrollView {

    /**
     * 高度比例(0~1之间)。默认0.33
     */
    public float heightRatio = 0.33f;
    /**
     * 实际最大高度。默认0
     */
    public float maxHeight = 0.0f;

    public MaxHeightScrollView(Context context) {
        super(context);
        applyMaxHeight();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes must be read first, because applyMaxHeight uses both fields.
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);

        final int n = a.getIndexCount();
        // Only attributes actually set are visited, so any that are missing keep their field
        // defaults.
        for (int i = 0; i < n; i++) {
            final int attr = a.getIndex(i);

            if (attr == R.styleable.MaxHeightScrollView_mhs_ratio) {
                heightRatio = a.getFloat(attr, 0.33f);
            } else if (attr == R.styleable.MaxHeightScrollView_mhs_maxHeight) {
                maxHeight = a.getDimension(attr, 0);
            }
        }
        a.recycle();
    }

    /**
     * Example: on a 1920 px screen with a ratio of 0.33 the limit is 633.6; a configured 500 stays
     * 500 and 800 becomes 633.6.
     */
    public final void applyMaxHeight() {
        if (maxHeight <= 0) {
            maxHeight = heightRatio * getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, heightRatio * getScreenHeight(getContext()));
        }
    }

    public final int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
        case MeasureSpec.EXACTLY:
            if (height > maxHeight) {
                // The cast truncates, so a cap of 633.6 yields 633.
                height = (int) maxHeight;
            }
            break;
        case MeasureSpec.AT_MOST:
            if (height > maxHeight) {
                height = (int) maxHeight;
            }
            break;
        case MeasureSpec.UNSPECIFIED:
            if (height > maxHeight) {
                height = (int) maxHeight;
            }
            break;
        }
        // The mode is kept, so AT_MOST 1000 becomes AT_MOST 633 under that cap.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
