/*
 * Binds the change-password screen's title, both password inputs and the confirm button, whose
 * clicks reach the activity through PasswordChangeClickListener. Only the confirm button gets a
 * listener, so it alone is kept in a field for unbind to detach.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import unnamed.PasswordChangeClickListener;
import butterknife.internal.Utils;

public class PasswordChangeActivity_ViewBinding extends MVPActivity_ViewBinding {
  public PasswordChangeActivity target;

  public View confirmView;

  @UiThread
  public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // One lookup serves both the typed field and the listener; a missing id fails with this
    // description.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new PasswordChangeClickListener(this, target));
  }

  @Override
  public void unbind() {
    PasswordChangeActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPassword = null;
    target.etPassword = null;
    target.tvConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
