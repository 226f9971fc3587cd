/*
 * Binds the recycler view and refresh layout of PlanListFragment's view onto its public fields;
 * unbind clears them again so the fragment keeps no view references.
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

public class PlanListFragment_ViewBinding implements Unbinder {
  public PlanListFragment target;

  @UiThread
  public PlanListFragment_ViewBinding(PlanListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or belongs to a view of a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanListFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
