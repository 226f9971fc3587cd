package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;

/** A tap on the audio trial tip acts as a tap on the buy button. */
public class AudioTipClickListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;

    public AudioTipClickListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tvBuy.performClick();
    }
}
