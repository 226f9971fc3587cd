/*
 * Runs once MusicService's player has prepared a track chosen by index. It records that index as
 * current and clears the paused flag, then starts playback and reports the duration and a play
 * broadcast.
 */
package unnamed;

import android.media.MediaPlayer;

import com.valsazo.cdq.service.MusicService;

/** The requested track is ready: it becomes the current one and starts playing. */
public class ServiceIndexPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicService service;
    public final int index;

    public ServiceIndexPreparedListener(MusicService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        service.currentIndex = index;
        service.paused = false;
        mp.start();
        // The duration is sent only after start, in milliseconds as MediaPlayer reports it.
        service.sendDuration(mp.getDuration());
        service.broadcast("ACTION_STATUS_MUSIC_PLAY");
    }
}
