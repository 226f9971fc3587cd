/*
 * Binds PrivacyActivity's title view and back button directly as an Unbinder, with no base binding
 * class. It sends back clicks through PrivacyBackClickListener and detaches them on unbind.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valsazo.cdq.R;

import butterknife.internal.Utils;
import unnamed.PrivacyBackClickListener;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity target;

  public View viewIvBack;

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names onBackClick, the handler this view's click reaches.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    // The listener holds both the binding and the activity so the click can reach onBackClick.
    view.setOnClickListener(new PrivacyBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // Unbinding twice throws because target was cleared the first time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;

    // Detaching the click listener drops the view's references to the binding and activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
