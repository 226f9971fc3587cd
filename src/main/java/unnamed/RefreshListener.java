/*
 * Turns a pull-to-refresh on ClassFragment into a call to the fragment's static refresh method,
 * with the fragment as its argument. The RefreshLayout passed in is not used here.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsazo.cdq.mvp.ui.fragment.ClassFragment;

/**
 * Pull-to-refresh on the home page reloads the home data.
 */
public class RefreshListener implements OnRefreshListener {
    public final ClassFragment fragment;

    public RefreshListener(ClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ClassFragment.refresh(this.fragment);
    }
}
