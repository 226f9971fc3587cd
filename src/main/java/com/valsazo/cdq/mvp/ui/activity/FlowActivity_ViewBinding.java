/*
 * Binds FlowActivity's flow layout and two click targets: the blank area, tied to onClick, and the
 * back button, tied to onBackClick. Each listener holds this binding and the activity. unbind
 * clears the layout field, removes both listeners, then unbinds the base class.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.valsazo.cdq.widgets.BGAFlowLayout;

import butterknife.internal.Utils;
import unnamed.FlowBlankSpaceListener;
import unnamed.FlowBackListener;

public class FlowActivity_ViewBinding extends MVPActivity_ViewBinding {

  public FlowActivity target;

  public View blankSpaceView;

  public View backView;

  @UiThread
  public FlowActivity_ViewBinding(final FlowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBGAFlowLayout = Utils.findOptionalViewAsType(source, R.id.mBGAFlowLayout, "field 'mBGAFlowLayout'", BGAFlowLayout.class);
    View view;
    // The same local is reused for both views, but each is saved in its own field so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_blank_space, "method 'onClick'");
    blankSpaceView = view;
    view.setOnClickListener(new FlowBlankSpaceListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new FlowBackListener(this, target));
  }

  @Override
  public void unbind() {
    FlowActivity target = this.target;
    // Throws on a second unbind instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBGAFlowLayout = null;

    blankSpaceView.setOnClickListener(null);
    blankSpaceView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
