/*
 * Binds the title, tab layout, view pager and search area of WisdomListActivity and removes those
 * bindings on unbind. The parent binding runs first in the constructor and last in unbind. The
 * search view is stored on the binding because no activity field holds it, and unbind needs it to
 * detach the click listener. After one unbind the activity reference is null, so a second call
 * throws IllegalStateException.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import butterknife.internal.Utils;
import unnamed.WisdomListSearchClickListener;

public class WisdomListActivity_ViewBinding extends MVPActivity_ViewBinding {
    public WisdomListActivity activity;
    public View searchView;

    @UiThread
    public WisdomListActivity_ViewBinding(WisdomListActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        activity.tvTitle = Utils.findOptionalViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.mTabLayout = Utils.findOptionalViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        activity.mViewPager = Utils.findOptionalViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        View search = Utils.findRequiredView(view, R.id.layout_search, "method 'onSearchClick'");
        searchView = search;
        // The listener receives both this binding and the activity.
        search.setOnClickListener(new WisdomListSearchClickListener(this, activity));
    }

    @Override
    public void unbind() {
        WisdomListActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvTitle = null;
            activity.mTabLayout = null;
            activity.mViewPager = null;
            searchView.setOnClickListener(null);
            searchView = null;
            super.unbind();
        }
    }
}
