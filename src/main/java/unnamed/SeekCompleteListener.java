package unnamed;

import android.media.MediaPlayer;

import com.valsazo.cdq.service.MusicService;

/** After a seek from pause the track plays on from there, as the screen shows it. */
public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final MusicService service;

    public SeekCompleteListener(MusicService service) {
        this.service = service;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mp.start();
        service.paused = false;
        service.broadcast("ACTION_STATUS_MUSIC_PLAY");
    }
}
