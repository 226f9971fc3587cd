/*
 * Supplies the footer for any SmartRefreshLayout that has none of its own. Each call builds a new
 * ClassicsFooter on the given context and ignores the layout argument.
 */
package unnamed;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.valsazo.baselibrary.BaseApplication;

/**
 * Every SmartRefreshLayout without its own footer gets the classic text footer.
 */
public class RefreshFooterCreator implements DefaultRefreshFooterCreator {
    /**
     * Stored but not read by this class.
     */
    public final BaseApplication application;

    public RefreshFooterCreator(BaseApplication application) {
        this.application = application;
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // A new instance per call is needed, because an Android view can have only one parent, so
        // one footer cannot sit in two layouts.
        return new ClassicsFooter(context);
    }
}
