/*
 * Forwards each click handled through ClickListener's doClick to VideoActivity.onErrorClick with
 * the clicked view; the view binding given at construction is only stored.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.VideoActivity;
import com.valsazo.cdq.mvp.ui.activity.VideoActivity_ViewBinding;

public class VideoErrorClickListener extends ClickListener {
    public final VideoActivity_ViewBinding binding;
    public final VideoActivity activity;

    public VideoErrorClickListener(VideoActivity_ViewBinding binding, VideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onErrorClick(view);
    }
}
