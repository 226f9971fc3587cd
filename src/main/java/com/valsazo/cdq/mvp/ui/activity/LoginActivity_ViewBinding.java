/*
 * Connects LoginActivity to its layout. It binds the agreement TextView and the CustomSurfaceView,
 * and attaches click listeners to the agreement text, the phone-login view and the WeChat-login
 * layout, keeping each of those views in a field. unbind nulls the two activity fields, removes
 * the three listeners and then calls the base class; a second unbind throws.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.valsazo.cdq.widgets.CustomSurfaceView;

import unnamed.AgreementToggleListener;
import unnamed.PhoneLoginClickListener;
import butterknife.internal.Utils;
import unnamed.WechatLoginClickListener;

public class LoginActivity_ViewBinding extends MVPActivity_ViewBinding {
  public LoginActivity target;

  public View tvAgreementView;

  public View tvLoginPhoneView;

  public View layoutLoginWechatView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The agreement text is both a field and a click target, so it is found once, cast into
    // tvAgreement and also kept here.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new AgreementToggleListener(this, target));
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.customSurfaceView, "field 'mSurfaceView'", CustomSurfaceView.class);
    // The phone and WeChat views are not stored on the activity. They are kept only in this
    // binding, so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onClick'");
    tvLoginPhoneView = view;
    view.setOnClickListener(new PhoneLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_login_wechat, "method 'onClick'");
    layoutLoginWechatView = view;
    view.setOnClickListener(new WechatLoginClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvAgreement = null;
    // Once this is null, the null checks in LoginActivity's onResume, onStop and onDestroy skip
    // the surface view.
    target.mSurfaceView = null;

    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
    layoutLoginWechatView.setOnClickListener(null);
    layoutLoginWechatView = null;

    super.unbind();
  }
}
