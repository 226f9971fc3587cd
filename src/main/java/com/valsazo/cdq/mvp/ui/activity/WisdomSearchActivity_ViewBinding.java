/*
 * Binds the title, tabs, pager and search field of WisdomSearchActivity, wires the cancel and
 * clear views to click listeners, and undoes all of this on unbind. Both clickable views are kept
 * on the binding because the activity has no fields for them, and unbind needs them to detach the
 * listeners. The parent binding runs first when binding and last when unbinding.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import butterknife.internal.Utils;
import unnamed.WisdomSearchCancelClickListener;
import unnamed.WisdomSearchClearClickListener;

public class WisdomSearchActivity_ViewBinding extends MVPActivity_ViewBinding {
    public WisdomSearchActivity activity;
    public View cancelView;
    public View clearView;

    @UiThread
    public WisdomSearchActivity_ViewBinding(WisdomSearchActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        activity.tvTitle = Utils.findOptionalViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.mTabLayout = Utils.findOptionalViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        activity.mViewPager = Utils.findOptionalViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        activity.etSearch = Utils.findOptionalViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        // The quoted label names onClick as the handler; the activity's onClick tells cancel and
        // clear apart by view id.
        View cancel = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onClick'");
        cancelView = cancel;
        cancel.setOnClickListener(new WisdomSearchCancelClickListener(this, activity));
        View clear = Utils.findRequiredView(view, R.id.iv_clear, "method 'onClick'");
        clearView = clear;
        clear.setOnClickListener(new WisdomSearchClearClickListener(this, activity));
    }

    @Override
    public void unbind() {
        WisdomSearchActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the reference first makes any second unbind throw IllegalStateException.
            this.activity = null;
            activity.tvTitle = null;
            activity.mTabLayout = null;
            activity.mViewPager = null;
            activity.etSearch = null;
            // Listeners are removed before the views are dropped, so neither view keeps the
            // listener that references this binding and the activity.
            cancelView.setOnClickListener(null);
            cancelView = null;
            clearView.setOnClickListener(null);
            clearView = null;
            super.unbind();
        }
    }
}
