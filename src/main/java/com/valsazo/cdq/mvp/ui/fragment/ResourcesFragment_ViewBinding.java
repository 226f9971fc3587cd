/*
 * Wires the views of ResourcesFragment's layout to its public fields. Clicks on the add icon go to
 * onClick, and clicks on the search layout go to onSearchClick. The clicked views are kept in
 * addView and searchLayout, so unbind can remove their listeners after nulling the fragment's
 * fields.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valsazo.cdq.R;
import com.valsazo.cdq.widgets.FilterSelectView;

import butterknife.internal.Utils;

public class ResourcesFragment_ViewBinding implements Unbinder {
  public ResourcesFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the add icon.
   */
  public View addView;

  public View searchLayout;

  @UiThread
  public ResourcesFragment_ViewBinding(final ResourcesFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.filterSelectView = Utils.findRequiredViewAsType(source, R.id.filterSelectView, "field 'filterSelectView'", FilterSelectView.class);
    target.layoutSearchParent = Utils.findRequiredView(source, R.id.layout_search_parent, "field 'layoutSearchParent'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // One lookup serves both the ivAdd field and the click handler; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // forwards the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClick'");
    searchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.filterSelectView = null;
    target.layoutSearchParent = null;
    target.tvTip = null;
    target.ivAdd = null;

    // The listeners are removed so the views no longer call into the fragment after unbind.
    addView.setOnClickListener(null);
    addView = null;
    searchLayout.setOnClickListener(null);
    searchLayout = null;
  }
}
