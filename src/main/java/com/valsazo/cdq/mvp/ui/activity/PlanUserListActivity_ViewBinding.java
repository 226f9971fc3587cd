/*
 * Binds PlanUserListActivity's title and RecyclerView by id when the layout is set, and clears
 * both fields in unbind before the base class unbinds.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import butterknife.internal.Utils;

public class PlanUserListActivity_ViewBinding extends MVPActivity_ViewBinding {
  public PlanUserListActivity target;

  @UiThread
  public PlanUserListActivity_ViewBinding(PlanUserListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time with the field name if the view is missing or is not the
    // given type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanUserListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // The base binding is released only after this class has cleared its own fields.
    super.unbind();
  }
}
