package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;

import com.valsazo.baselibrary.widget.banner.BannerView;

/**
 * Message 0 turns the banner to its next page, wrapping after the last; the page selection that
 * follows queues the next turn.
 */
public class AutoScrollHandler extends Handler {
    public final BannerView view;

    public AutoScrollHandler(BannerView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        PagerAdapter adapter = BannerView.getPager(view).getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        BannerView.getPager(view).setCurrentItem((BannerView.getPosition(view) + 1) % adapter.getCount());
    }
}
