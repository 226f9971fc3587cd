/*
 * Binds PlanDetailsActivity's title, list, purchase area and price views by id, and routes tv_buy
 * clicks through a BuyClickListener. unbind reverses this. The header views that initView looks up
 * itself are not touched here.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import butterknife.internal.Utils;
import unnamed.BuyClickListener;

public class PlanDetailsActivity_ViewBinding extends MVPActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public PlanDetailsActivity target;

  public View viewTvBuy;

  @UiThread
  public PlanDetailsActivity_ViewBinding(final PlanDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType binds a view by id and checks it against the given type. The string names the field for
    // error messages.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEnter = Utils.findRequiredView(source, R.id.layout_enter, "field 'layoutEnter'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // The description names the handler method for the error message if tv_buy is missing.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    viewTvBuy = view;
    // The listener gets both this binding and the activity so the click can be routed to the
    // activity's onClick.
    view.setOnClickListener(new BuyClickListener(this, target));
  }

  @Override
  public void unbind() {
    PlanDetailsActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.layoutEnter = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;

    // Removing the listener keeps the buy view from holding the binding and activity after unbind.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;

    super.unbind();
  }
}
