/*
 * Connects PayActivity's views after its layout is inflated. The three display fields are optional
 * lookups and may stay null, while the WeChat and Alipay areas are required and get click
 * listeners built from this binding and the activity. unbind reverses all of it and may run only
 * once.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.valsazo.cdq.widgets.RatioRelativeLayout;

import unnamed.AliClickListener;
import butterknife.internal.Utils;
import unnamed.WechatClickListener;

public class PayActivity_ViewBinding extends MVPActivity_ViewBinding {
  public PayActivity target;

  public View wechatView;

  public View aliView;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutBg = Utils.findOptionalViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RatioRelativeLayout.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // findRequiredView throws if layout_wechat or layout_ali is missing, whereas the optional
    // lookups above just leave their field null.
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new WechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_ali, "method 'onClick'");
    aliView = view;
    view.setOnClickListener(new AliClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind hits the null check and throws.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutBg = null;
    target.tvPrice = null;

    // Listeners are removed so the click views no longer hold onto the activity after unbinding.
    wechatView.setOnClickListener(null);
    wechatView = null;
    aliView.setOnClickListener(null);
    aliView = null;

    super.unbind();
  }
}
