package unnamed;

import com.valsazo.cdq.mvp.ui.activity.LiveDetailsActivity;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/** Pressing play on the player counts as learning the replay. */
public class PlayButtonListener implements TxVideoPlayerController.OnPlayButtonClickListener {
    public final LiveDetailsActivity activity;

    public PlayButtonListener(LiveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayButtonClick() {
        LiveDetailsActivity.recordLearnProgress(activity);
    }
}
