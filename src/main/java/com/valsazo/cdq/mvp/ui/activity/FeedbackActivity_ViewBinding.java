/*
 * Binds FeedbackActivity's title, input, counter, confirm button and shadow container into the
 * activity's fields. Confirm clicks go to a listener that holds this binding and the activity.
 * unbind nulls those fields, removes the listener, then unbinds the base class.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.valsazo.cdq.widgets.ShadowContainer;

import butterknife.internal.Utils;
import unnamed.FeedbackConfirmListener;

public class FeedbackActivity_ViewBinding extends MVPActivity_ViewBinding {

  public FeedbackActivity target;

  public View confirmView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findOptionalViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvInputCount = Utils.findOptionalViewAsType(source, R.id.tv_input_count, "field 'tvInputCount'", TextView.class);
    View view;
    // The confirm view is looked up once and then cast, so the same instance serves as the
    // tvConfirm field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new FeedbackConfirmListener(this, target));
    target.layoutConfirm = Utils.findOptionalViewAsType(source, R.id.layout_confirm, "field 'layoutConfirm'", ShadowContainer.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A repeated unbind throws here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.tvInputCount = null;
    target.tvConfirm = null;
    target.layoutConfirm = null;

    // Removing the listener releases its hold on this binding and the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
