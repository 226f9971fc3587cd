/*
 * The play-or-pause counterpart of VideoDetailsBuyClickListener. doClick, reached through the
 * ClickListener base, hands the view to the same VideoDetailsActivity.onClick, so a change to that
 * shared method affects the buy view too.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity_ViewBinding;

/** Forwards clicks from a view bound by VideoDetailsActivity_ViewBinding to the activity's onClick(View). */
public class VideoDetailsPlayOrPauseClickListener extends ClickListener {
    public final VideoDetailsActivity_ViewBinding binding;
    public final VideoDetailsActivity activity;

    public VideoDetailsPlayOrPauseClickListener(VideoDetailsActivity_ViewBinding binding, VideoDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
