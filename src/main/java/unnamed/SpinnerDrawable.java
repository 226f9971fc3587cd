/*
 * Wraps a drawable and spins it about its centre. Each draw rotates the canvas by the current
 * angle and asks for a callback 20 ms later. That callback advances the angle and invalidates,
 * which leads to the next draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.drawable.CloneableDrawable;
import com.facebook.drawee.drawable.DrawableUtils;
import com.facebook.drawee.drawable.ForwardingDrawable;

public class SpinnerDrawable extends ForwardingDrawable implements CloneableDrawable, Runnable {

    public int period;
    public boolean clockwise;

    public float rotation = 0;
    public boolean scheduled = false;

    public SpinnerDrawable(Drawable drawable, int period) {
        this(drawable, period, true);
    }

    public SpinnerDrawable(Drawable drawable, int period, boolean clockwise) {
        super(Preconditions.checkNotNull(drawable));
        this.period = period;
        this.clockwise = clockwise;
    }

    /**
     * Example: a period of 1000 ms gives 20/1000*360 = 7.2, truncated to 7 degrees per 20 ms step;
     * any period above 7200 gives 0 and the spinner stops turning.
     */
    public final int getDegreesPerFrame() {
        return (int) (20.0F / period * 360.0F);
    }

    public final void scheduleNext() {
        // The flag keeps repeated draws from queuing more than one pending callback.
        if (!scheduled) {
            scheduled = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + 20L);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        Rect bounds = getBounds();
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;
        canvas.rotate(clockwise ? rotation : 360 - rotation,
                bounds.left + width / 2,
                bounds.top + height / 2);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
        scheduleNext();
    }

    @Override
    public void run() {
        scheduled = false;
        // The angle is never wrapped into 0 to 360; the canvas rotation comes out the same for any
        // equivalent angle.
        rotation = (rotation + getDegreesPerFrame()) ;
        invalidateSelf();
    }

    @Override
    public Drawable cloneDrawable() {
        return new SpinnerDrawable(DrawableUtils.cloneDrawable(getDrawable()), period, clockwise);
    }
}
