package unnamed;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valsazo.baselibrary.BaseApplication;

/**
 * Common settings for every SmartRefreshLayout: pull-to-refresh on, unless a screen turns it off.
 */
public class RefreshInitializer implements DefaultRefreshInitializer {
    public final BaseApplication application;

    public RefreshInitializer(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void initialize(Context context, RefreshLayout layout) {
        layout.setEnableRefresh(true);
    }
}
