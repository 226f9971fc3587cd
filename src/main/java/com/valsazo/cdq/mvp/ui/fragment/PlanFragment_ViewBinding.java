/*
 * Binds the title and back views into the fragment and makes the search row call the fragment's
 * onSearchClick through a listener. unbind clears the fields, detaches that listener and throws if
 * called a second time.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valsazo.cdq.R;

import unnamed.SearchClickListener;
import butterknife.internal.Utils;

public class PlanFragment_ViewBinding implements Unbinder {

  public PlanFragment target;

  public View searchView;

  @UiThread
  public PlanFragment_ViewBinding(final PlanFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The search row is only a click target; the fragment gets no field for it.
    View view = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClick'");
    searchView = view;
    searchView.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;

    // The listener is removed first so the row stops calling into the fragment after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
