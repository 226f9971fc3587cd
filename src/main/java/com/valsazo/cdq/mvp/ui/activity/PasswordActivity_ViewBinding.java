/*
 * Binds the password screen's title, input, eye icon and confirm button, and routes clicks on the
 * last two to the activity's onClick through PasswordClickListener. The clickable views are kept
 * in their own fields so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import unnamed.PasswordClickListener;
import butterknife.internal.Utils;

public class PasswordActivity_ViewBinding extends MVPActivity_ViewBinding {
  public PasswordActivity target;

  public View hidePasswordView;

  public View confirmView;

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Looked up as a plain View first, so the same object can be cast for the field and also given
    // a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_hide_password, "field 'ivHidePassword' and method 'onClick'");
    target.ivHidePassword = Utils.castView(view, R.id.iv_hide_password, "field 'ivHidePassword'", ImageView.class);
    hidePasswordView = view;
    view.setOnClickListener(new PasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new PasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPassword = null;
    target.ivHidePassword = null;
    target.tvConfirm = null;

    // Listeners are removed through the kept views, because the activity's fields for them are
    // already null by this point.
    hidePasswordView.setOnClickListener(null);
    hidePasswordView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
