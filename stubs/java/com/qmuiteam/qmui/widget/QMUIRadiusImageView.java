// Replaces QMUI Android 1.x (com.qmuiteam:qmui), which has no served pre-AndroidX build.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** ImageView clipped to a circle or to rounded corners (none by default, as in the library). */
public class QMUIRadiusImageView extends ImageView {
    private boolean mIsCircle;
    private int mCornerRadius;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth(), h = view.getHeight();
                if (mIsCircle) {
                    int d = Math.min(w, h);
                    outline.setOval((w - d) / 2, (h - d) / 2, (w + d) / 2, (h + d) / 2);
                } else {
                    outline.setRoundRect(0, 0, w, h, mCornerRadius);
                }
            }
        });
        setClipToOutline(true);
    }

    public void setCircle(boolean isCircle) {
        mIsCircle = isCircle;
        invalidateOutline();
    }

    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidateOutline();
    }
}
