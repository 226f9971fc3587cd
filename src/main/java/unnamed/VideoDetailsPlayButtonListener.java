package unnamed;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/** Pressing play on the player counts as learning the current item. */
public class VideoDetailsPlayButtonListener implements TxVideoPlayerController.OnPlayButtonClickListener {
    public final VideoDetailsActivity activity;

    public VideoDetailsPlayButtonListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayButtonClick() {
        activity.reportLearnRecord();
    }
}
