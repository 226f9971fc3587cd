// Replaces QMUI Android 1.x (com.qmuiteam:qmui), which has no served pre-AndroidX build.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/** RelativeLayout whose content is clipped to rounded corners of the given radius. */
public class QMUIRelativeLayout extends RelativeLayout {
    private int mRadius;

    public QMUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
        setClipToOutline(radius > 0);
        invalidateOutline();
    }
}
