/*
 * Supplies the header for any SmartRefreshLayout that has none of its own. Each call builds a new
 * ClassicsHeader on the given context and ignores the layout argument.
 */
package unnamed;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valsazo.baselibrary.BaseApplication;

/**
 * Every SmartRefreshLayout without its own header gets the classic text header.
 */
public class RefreshHeaderCreator implements DefaultRefreshHeaderCreator {
    /**
     * Stored but not read by this class.
     */
    public final BaseApplication application;

    public RefreshHeaderCreator(BaseApplication application) {
        this.application = application;
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A new instance per call is needed, because an Android view can have only one parent, so
        // one header cannot sit in two layouts.
        return new ClassicsHeader(context);
    }
}
