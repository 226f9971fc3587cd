package unnamed;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/** The button of the player's trial tip acts as a tap on the buy button. */
public class VideoTipClickListener implements TxVideoPlayerController.OnTipClickListener {
    public final VideoDetailsActivity activity;

    public VideoTipClickListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipClick() {
        activity.tvBuy.performClick();
    }
}
