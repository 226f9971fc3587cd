package unnamed;

import android.media.MediaPlayer;

import com.valsazo.cdq.service.MusicService;

/** A track that cannot be played is logged and handled here, so no completion follows. */
public class ServiceIndexErrorListener implements MediaPlayer.OnErrorListener {
    public final MusicService service;

    public ServiceIndexErrorListener(MusicService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.log("MusicService", "play error what=" + what + " extra=" + extra + " index=" + service.currentIndex);
        return true;
    }
}
