package unnamed;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.valsazo.cdq.scrollablelayoutlib.ScrollableLayout;

/** Moves the header picture at half the scroll speed while the header scrolls away. */
public class ScrollListener implements ScrollableLayout.OnScrollListener {
    public final VideoDetailsActivity activity;

    public ScrollListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int currentY, int maxY) {
        activity.layoutVideo.setTranslationY(currentY / 2f);
        activity.layoutAudioPic.setTranslationY(currentY / 2f);
    }
}
