/*
 * Wires up AgreementActivity's views. It finds the title text view and the back button in the
 * source view, stores the title in the activity, and sends back-button clicks to a listener that
 * holds this binding and the activity.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valsazo.cdq.R;

import butterknife.internal.Utils;
import unnamed.AgreementBackListener;

public class AgreementActivity_ViewBinding implements Unbinder {

  public AgreementActivity target;

  public View backView;

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new AgreementBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener drops its references to this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
