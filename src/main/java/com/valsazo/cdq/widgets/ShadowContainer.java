/*
 * Draws a white rounded rectangle with a blurred shadow behind the frame's first child, sized to
 * the child's bounds, before the child itself is drawn. The constructor sets the radius and the
 * shadow once from the screen density, and widens the padding so the blur fits inside the frame.
 * setDrawShadow turns the drawing on or off and redraws only on a real change.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame that draws a soft shadow under its child (a button); setDrawShadow(false) hides it, as for
 * a disabled button.
 */
public class ShadowContainer extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private boolean drawShadow = true;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Corner radius and blur share one value, 8dp. At density 3 that is 24 pixels, so the
        // padding set below becomes at least 24 pixels on each side.
        radius = 8 * density;
        shadowPaint.setColor(Color.WHITE);
        // The shadow is moved 3dp down, so more of it shows below the child than above it.
        shadowPaint.setShadowLayer(radius, 0, 3 * density, Color.parseColor("#6638C7A7"));
        // The shadow needs room around the child, or the child and this frame's bounds hide it.
        int room = (int) radius;
        // A side whose padding is already larger than the radius, for example from attributes,
        // keeps it. Only smaller sides are raised.
        setPadding(Math.max(getPaddingLeft(), room), Math.max(getPaddingTop(), room),
                Math.max(getPaddingRight(), room), Math.max(getPaddingBottom(), room));
        // Many Android versions do not draw shadow layers on shapes with hardware rendering, so
        // this view renders in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    public void setDrawShadow(boolean drawShadow) {
        // Setting the current value again skips invalidate, so it causes no redraw.
        if (this.drawShadow != drawShadow) {
            this.drawShadow = drawShadow;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the first child gets a shadow. With no child, nothing extra is drawn.
        if (drawShadow && getChildCount() > 0) {
            View child = getChildAt(0);
            // Child bounds are in this frame's coordinates, which are the coordinates of the
            // canvas that dispatchDraw receives.
            rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        }
        // The children are drawn after the rectangle, so the child covers the white fill and only
        // the shadow around it stays visible.
        super.dispatchDraw(canvas);
    }
}
