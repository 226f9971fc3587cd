/*
 * State listener for the replay's player controller. It filters the player's state codes and
 * passes the activity given at construction to LiveDetailsActivity.recordLearnProgress.
 */
package unnamed;

import com.valsazo.cdq.mvp.ui.activity.LiveDetailsActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/** Once the player starts the replay (preparing or playing) its learning record goes out. */
public class LiveDetailsPlayStateListener implements TxVideoPlayerController.OnPlayStateChangedListener {
    public final LiveDetailsActivity activity;

    public LiveDetailsPlayStateListener(LiveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Both preparing and playing trigger the call, so a start that passes through both states
        // calls it once for each. All other states are ignored.
        if (playState == NiceVideoPlayer.STATE_PREPARING || playState == NiceVideoPlayer.STATE_PLAYING) {
            LiveDetailsActivity.recordLearnProgress(activity);
        }
    }
}
