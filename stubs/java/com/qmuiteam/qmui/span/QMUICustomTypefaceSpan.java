// Replaces QMUI Android 1.x (com.qmuiteam:qmui), which has no served pre-AndroidX build.
package com.qmuiteam.qmui.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/** Draws the spanned text with the given Typeface. */
public class QMUICustomTypefaceSpan extends TypefaceSpan {
    private final Typeface newType;

    public QMUICustomTypefaceSpan(String family, @NonNull Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        apply(ds, newType);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        apply(paint, newType);
    }

    private static void apply(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) paint.setFakeBoldText(true);
        if ((fake & Typeface.ITALIC) != 0) paint.setTextSkewX(-0.25f);
        paint.setTypeface(tf);
    }
}
