/*
 * Gives a CustomSurfaceView's media player the surface as soon as the surface is created. Size
 * changes and destruction are left unhandled.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.valsazo.cdq.widgets.CustomSurfaceView;

/**
 * Gives the player the surface while it exists.
 */
public class SurfaceHolderCallback implements SurfaceHolder.Callback {
    public final CustomSurfaceView view;

    public SurfaceHolderCallback(CustomSurfaceView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If the player does not exist yet, no display is set at this point.
        if (view.mediaPlayer != null) {
            view.mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
