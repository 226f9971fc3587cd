/*
 * Wires PhoneActivity's views. The confirm and clear buttons are required, stored in fields and
 * given click listeners, while the number field, confirm container and title are optional lookups.
 * unbind nulls all of them and detaches both listeners, and it throws if it runs twice.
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

import unnamed.ClearClickListener;
import unnamed.ConfirmClickListener;
import butterknife.internal.Utils;

public class PhoneActivity_ViewBinding extends MVPActivity_ViewBinding {
  public PhoneActivity target;

  public View confirmView;

  public View clearView;

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout lacks the id.
    target.etMobile = Utils.findOptionalViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // The same view serves as the tvConfirm field and as the click source; castView fails if it is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    target.layoutConfirm = Utils.findOptionalViewAsType(source, R.id.layout_confirm, "field 'layoutConfirm'", ShadowContainer.class);
    // The clear icon follows the same pattern and must be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new ClearClickListener(this, target));
    target.tvPhoneTitle = Utils.findOptionalViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.tvConfirm = null;
    target.layoutConfirm = null;
    target.ivClear = null;
    target.tvPhoneTitle = null;

    // The click views are held by the binding itself, so detaching still works after the
    // activity's fields have been cleared.
    confirmView.setOnClickListener(null);
    confirmView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    super.unbind();
  }
}
