/*
 * Draws a bitmap clipped to a circle or rounded rectangle, with an optional stroked border. When
 * none of these is set, it draws the bitmap plainly. Setters change the shape, mark the path dirty
 * and invalidate. draw then calls updateMatrices, updatePath and updateShader in that order,
 * because the path needs the view bounds and the shader needs the matrix that updateMatrices
 * computes. If a transform callback is set, it supplies a transform and root bounds, and drawing
 * concatenates the inverse transform so the path is drawn in root coordinates.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.drawable.DrawableUtils;
import com.facebook.drawee.drawable.TransformAwareDrawable;
import com.facebook.drawee.drawable.TransformCallback;

public class RoundedBitmapDrawable extends BitmapDrawable implements Roundable, TransformAwareDrawable {
    public TransformCallback transform;

    // The bitmap the current shader was built from
    public WeakReference<Bitmap> bitmapRef;
    public boolean circle = false;
    public boolean hasRadii = false;
    /**
     * Eight values, an x and y radius for each corner, in the order Path.addRoundRect expects.
     */
    public final float[] radii = new float[8];
    /**
     * Radii for the border path, derived in updatePath from radii, padding and border width.
     */
    public final float[] innerRadii = new float[8];
    public final RectF viewBounds = new RectF();
    // The bounds when we last updated the path
    public final RectF lastViewBounds = new RectF();

    public final RectF bitmapBounds = new RectF();
    public final RectF drawBounds = new RectF();
    /**
     * Maps the bitmap's pixel rectangle onto the drawable bounds with FILL, so the aspect ratio
     * can change.
     */
    public final Matrix bitmapToView =  new Matrix();
    /**
     * The last* matrices and bounds keep the previous values so updateMatrices redoes work only
     * when something changed.
     */
    public final Matrix lastBitmapToView = new Matrix();
    public final Matrix transformMatrix = new Matrix();
    public final Matrix lastTransformMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    /**
     * Transform followed by bitmapToView; it becomes the shader's local matrix.
     */
    public final Matrix shaderMatrix = new Matrix();

    public float borderWidth = 0f;
    public int borderColor = Color.TRANSPARENT;
    public float cornerPadding = 0f;

    public final Path clipPath = new Path();
    public final Path borderPath = new Path();
    /**
     * The dirty flags start true so the first clipped draw builds both the path and the shader.
     */
    public boolean pathDirty = true;

    public final Paint bitmapPaint;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean shaderDirty = true;

    public RoundedBitmapDrawable(Resources res, Bitmap bitmap, Paint paint) {
        super(res, bitmap);
        bitmapPaint = new Paint();
        if (paint != null) {
            bitmapPaint.set(paint);
        }
        bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setCircle(boolean circle) {
        this.circle =circle;
        pathDirty = true;
        invalidateSelf();
    }

    public final void updateShader() {
        Bitmap bitmap = getBitmap();
        // Checked by identity. The weak reference keeps an old bitmap from being held alive, and a
        // new shader forces the matrix to be set again.
        if (bitmapRef == null || bitmapRef.get() != bitmap) {
            bitmapRef = new WeakReference<>(bitmap);
            bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            shaderDirty = true;
        }

        if (shaderDirty) {
            bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
            shaderDirty = false;
        }


    }

    public final void updatePath() {
        if (!pathDirty) {
            return;
        }
        borderPath.reset();
        // Insetting by half the stroke keeps the centred stroke inside the bounds. For example,
        // with a width of 4 and bounds 0..100, the path runs at 2..98 and the stroke covers
        // 0..100.
        viewBounds.inset(borderWidth/2f, borderWidth/2f);
        if (!circle) {
            for (int i = 0; i < innerRadii.length; i++) {
                // For example, radius 10, padding 0 and border 4 give 8, so the stroke's outer
                // edge keeps radius 10.
                innerRadii[i] = radii[i] + cornerPadding - borderWidth/2f;
            }
            borderPath.addRoundRect(viewBounds, innerRadii, Path.Direction.CW);
        } else {
            float radius = Math.min(viewBounds.width(), viewBounds.height())/2f;
            borderPath.addCircle(viewBounds.centerX(), viewBounds.centerY(), radius, Path.Direction.CW);
        }
        // viewBounds must be restored, because updateMatrices compares it with lastViewBounds on
        // each draw.
        viewBounds.inset(-borderWidth/2f, -borderWidth/2f);

        clipPath.reset();
        // The clip shape is inset by the padding but keeps the unadjusted radii.
        viewBounds.inset(cornerPadding, cornerPadding);
        if (circle) {
            float radius = Math.min(viewBounds.width(), viewBounds.height())/2f;
            clipPath.addCircle(viewBounds.centerX(), viewBounds.centerY(), radius, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(viewBounds, radii, Path.Direction.CW);
        }
        viewBounds.inset(-cornerPadding, -cornerPadding);
        clipPath.setFillType(Path.FillType.WINDING);

        pathDirty = false;
    }

    public final void updateMatrices() {
        if (transform != null) {
            transform.getTransform(transformMatrix);
            transform.getRootBounds(viewBounds);
        } else {
            transformMatrix.reset();
            viewBounds.set(getBounds());
        }
        bitmapBounds.set(0, 0, getBitmap().getWidth(), getBitmap().getHeight());
        drawBounds.set(getBounds());
        bitmapToView.setRectToRect(bitmapBounds, drawBounds, Matrix.ScaleToFit.FILL);

        // The inverse and shader matrices are recomputed only when the transform or the bitmap
        // mapping changed.
        if (!transformMatrix.equals(lastTransformMatrix) || !bitmapToView.equals(lastBitmapToView)) {
            shaderDirty = true;
            transformMatrix.invert(inverseMatrix);
            shaderMatrix.set(transformMatrix);
            // preConcat means bitmap coordinates are mapped to view space first and then
            // transformed.
            shaderMatrix.preConcat(bitmapToView);
            lastTransformMatrix.set(transformMatrix);
            lastBitmapToView.set(bitmapToView);
        }

        if (!viewBounds.equals(lastViewBounds)) {
            pathDirty = true;
            lastViewBounds.set(viewBounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // With no circle, no positive radius and no border, the base drawing is used and the
        // matrix and path work is skipped.
        if (!needsClip()) {
            super.draw(canvas);
            return;
        }
        updateMatrices();
        updatePath();
        updateShader();

        int saved = canvas.save();
        canvas.concat(inverseMatrix);
        // Filling the clip path with the bitmap shader paints the bitmap only inside the shape.
        canvas.drawPath(clipPath, bitmapPaint);
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // The border color's alpha is scaled by the bitmap paint alpha, so fading the drawable
            // fades the border too.
            borderPaint.setColor(DrawableUtils.multiplyColorAlpha(borderColor, bitmapPaint.getAlpha()));
            canvas.drawPath(borderPath, borderPaint);
        }
        canvas.restoreToCount(saved);
    }

    @Override
    public void setAlpha(int alpha) {
        // Setting an unchanged alpha does nothing and causes no redraw.
        if (alpha != bitmapPaint.getAlpha()) {
            bitmapPaint.setAlpha(alpha);
            super.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
        super.setColorFilter(colorFilter);
    }

    @Override
    public void setRadii(float[] radii) {
        if (radii == null) {
            Arrays.fill(this.radii, 0f);
            hasRadii = false;
        } else {
            // Anything but 8 values throws IllegalArgumentException before the stored radii
            // change.
            Preconditions.checkArgument(radii.length == 8, "radii should have exactly 8 values");
            System.arraycopy(radii, 0, this.radii, 0, 8);
            hasRadii = false;
            for (int i = 0; i < 8; i++) {
                // hasRadii is true if any value is positive; all zeros count as no rounding.
                hasRadii |= (radii[i] > 0f);
            }
        }
        pathDirty = true;
        invalidateSelf();
    }

    @Override
    public void setBorder(int color, float strokeWidth) {
        if (borderColor != color || borderWidth != strokeWidth) {
            borderColor = color;
            borderWidth = strokeWidth;
            pathDirty = true;
            invalidateSelf();
        }
    }

    @Override
    public void setPadding(float padding) {
        if (cornerPadding != padding) {
            cornerPadding = padding;
            pathDirty = true;
            invalidateSelf();
        }
    }

    @Override
    public void setTransformCallback(TransformCallback transform) {
        // Nothing is invalidated here; the new callback takes effect on the next draw.
        this.transform = transform;
    }

    public boolean needsClip() {
        return circle || hasRadii || borderWidth > 0f;
    }
}
