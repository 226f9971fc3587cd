package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.MessageListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Row taps on a system message: the screen has no detail page, so a tap is taken and nothing
 * opens, as ListActivity's own row handler does.
 */
public class MessageChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MessageListActivity activity;

    public MessageChildClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
