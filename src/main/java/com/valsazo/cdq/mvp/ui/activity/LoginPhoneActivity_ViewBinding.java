/*
 * Wires LoginPhoneActivity to its layout: the constructor finds each view by id in source, stores
 * it in the activity's public fields, and attaches one listener object per clickable view. Every
 * listener receives both this binding and the target. The view fields keep each clicked view so
 * unbind can detach the listeners, including tv_btn_forget, which has no activity field. unbind
 * nulls the target's view fields and the listeners and may run only once.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.valsazo.cdq.widgets.ShadowContainer;

import unnamed.AgreementClickListener;
import unnamed.ClearClickListener;
import unnamed.ConfirmClickListener;
import unnamed.ForgetClickListener;
import unnamed.HidePasswordClickListener;
import unnamed.PasswordSwitchClickListener;
import butterknife.internal.Utils;

public class LoginPhoneActivity_ViewBinding extends MVPActivity_ViewBinding {
  /**
   * Non-null from construction until unbind and null afterwards, which is what the double-unbind
   * check tests.
   */
  public LoginPhoneActivity target;

  public View viewAgreement;

  public View viewConfirm;

  public View viewClear;

  public View viewPassword;

  public View viewHidePassword;

  public View viewForget;

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    // The superclass binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new AgreementClickListener(this, target));
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layout_confirm, "field 'layoutConfirm'", ShadowContainer.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new ClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onClick'");
    target.tvPassword = Utils.castView(view, R.id.tv_password, "field 'tvPassword'", TextView.class);
    viewPassword = view;
    view.setOnClickListener(new PasswordSwitchClickListener(this, target));
    // layoutPassword is bound as a plain View with no cast, matching its View type in the
    // activity.
    target.layoutPassword = Utils.findRequiredView(source, R.id.layout_password, "field 'layoutPassword'");
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_password, "field 'ivHidePassword' and method 'onHidePasswordClick'");
    target.ivHidePassword = Utils.castView(view, R.id.iv_hide_password, "field 'ivHidePassword'", ImageView.class);
    viewHidePassword = view;
    view.setOnClickListener(new HidePasswordClickListener(this, target));
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    // Only a listener is attached here; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_btn_forget, "method 'onClick'");
    viewForget = view;
    view.setOnClickListener(new ForgetClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second call fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.etMobile = null;
    target.etPassword = null;
    target.tvConfirm = null;
    target.layoutConfirm = null;
    target.ivClear = null;
    target.tvPassword = null;
    target.layoutPassword = null;
    target.tvLoginTitle = null;
    target.ivHidePassword = null;
    target.tvLoginTip = null;

    // Detaching the listeners drops their references to this binding and to the activity.
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewHidePassword.setOnClickListener(null);
    viewHidePassword = null;
    viewForget.setOnClickListener(null);
    viewForget = null;

    // The superclass is unbound last, after this class has cleared its own state.
    super.unbind();
  }
}
