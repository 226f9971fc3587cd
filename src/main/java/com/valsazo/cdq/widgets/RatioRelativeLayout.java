/*
 * A RelativeLayout that, when ratio is nonzero, measures its height as exactly width times ratio
 * and otherwise measures normally. The ratio comes from the ratio attribute in the two-argument
 * constructor or from setRatio.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.valsazo.cdq.R;

public class RatioRelativeLayout extends RelativeLayout {

    /**
     * Height divided by width; 0 turns the feature off.
     */
    public float ratio;

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 3-argument constructor reads no ratio.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout);

        // Defaults to 0 when the attribute is absent, which keeps normal measuring.
        ratio = a.getFloat(R.styleable.RatioRelativeLayout_ratio, 0f);
        a.recycle();
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        if (ratio != 0) {
            // Example: a width spec of 400 and a ratio of 0.5 force the height to exactly 200,
            // whatever the width mode.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (wSize * ratio), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The new value applies at the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
