package unnamed;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/** Once the player starts an item (preparing or playing) the item's learning record goes out. */
public class VideoDetailsPlayStateListener implements TxVideoPlayerController.OnPlayStateChangedListener {
    public final VideoDetailsActivity activity;

    public VideoDetailsPlayStateListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == NiceVideoPlayer.STATE_PREPARING || playState == NiceVideoPlayer.STATE_PLAYING) {
            activity.reportLearnRecord();
        }
    }
}
