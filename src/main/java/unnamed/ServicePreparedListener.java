package unnamed;

import android.media.MediaPlayer;

import com.valsazo.cdq.service.MusicService;

/** The current track is ready: its length goes to the screen; it waits for a play command. */
public class ServicePreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicService service;

    public ServicePreparedListener(MusicService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        service.sendDuration(mp.getDuration());
    }
}
