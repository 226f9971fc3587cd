/*
 * Connects WisdomListFragment's list and refresh layout fields to their views by id and clears
 * them again on unbind. Each required-view lookup throws if its view is missing or of the wrong
 * type, and unbind throws if called a second time.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.valsazo.cdq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class WisdomListFragment_ViewBinding implements Unbinder {

    public WisdomListFragment target;

    @UiThread
    public WisdomListFragment_ViewBinding(WisdomListFragment target, View source) {
        this.target = target;


        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        WisdomListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that a repeated unbind hits the check above.
        this.target = null;


        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
