package unnamed;

import android.media.MediaPlayer;

import com.valsazo.cdq.widgets.CustomSurfaceView;

/**
 * Starts the looping background video once it is ready.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CustomSurfaceView view;

    public VideoPreparedListener(CustomSurfaceView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
