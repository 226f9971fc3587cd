/*
 * Player callback that calls LiveDetailsActivity.recordLearnProgress for the activity given at
 * construction. Every play press triggers the call, with no state check made here.
 */
package unnamed;

import com.valsazo.cdq.mvp.ui.activity.LiveDetailsActivity;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/** Pressing play on the player counts as learning the replay. */
public class LiveDetailsPlayButtonListener implements TxVideoPlayerController.OnPlayButtonClickListener {
    public final LiveDetailsActivity activity;

    public LiveDetailsPlayButtonListener(LiveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayButtonClick() {
        LiveDetailsActivity.recordLearnProgress(activity);
    }
}
