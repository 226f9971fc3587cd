/*
 * Binds LearningActivity's title, list and refresh layout by resource id, after the base binding
 * has bound its own views. unbind nulls these fields and then runs the base unbind; a second call
 * throws.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class LearningActivity_ViewBinding extends MVPActivity_ViewBinding {
  public LearningActivity target;

  @UiThread
  public LearningActivity_ViewBinding(LearningActivity target, View source) {
    // The base binding runs first, so its views are bound before this class's lookups.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LearningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // This class's fields are cleared first, and then the base binding clears its own.
    super.unbind();
  }
}
