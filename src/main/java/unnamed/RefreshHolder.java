package unnamed;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * What an auto-refresh hands to RefreshAnimatorListener: the layout, and whether only the header
 * animation runs (then no refresh listener is told).
 */
public class RefreshHolder {
    public SmartRefreshLayout refreshLayout;
    public boolean refreshing;
}
