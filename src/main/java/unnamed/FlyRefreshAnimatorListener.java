/*
 * Animation listener that passes each frame's animated value to the header's onMoving, along with
 * true and zeros for the last three arguments.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.FlyRefreshHeader;

public class FlyRefreshAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FlyRefreshHeader header;

    public FlyRefreshAnimatorListener(FlyRefreshHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that yields Float values; an int animator would throw
        // ClassCastException.
        header.onMoving(true, (float)animation.getAnimatedValue(), 0, 0, 0);
    }
}
