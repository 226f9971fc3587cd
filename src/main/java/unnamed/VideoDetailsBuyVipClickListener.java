/*
 * Click handler that simulates a tap on the activity's tvBuy view, so this click does whatever
 * that view's own click listener does.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;

public class VideoDetailsBuyVipClickListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;

    public VideoDetailsBuyVipClickListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.tvBuy.performClick();
    }
}
