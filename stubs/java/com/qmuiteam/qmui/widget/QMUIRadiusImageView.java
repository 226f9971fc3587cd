// Replaces QMUI Android 1.x (com.qmuiteam:qmui), which has no served pre-AndroidX build.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** ImageView clipped to its bounds: no circle or rounded corners, the library's default. */
public class QMUIRadiusImageView extends ImageView {

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        setClipToOutline(true);
    }
}
