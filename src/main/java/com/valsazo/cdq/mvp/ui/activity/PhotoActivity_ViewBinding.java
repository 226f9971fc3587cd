/*
 * Binds PhotoActivity's image view optionally and attaches click listeners to the required save
 * and blank-space views. Those views are kept so unbind can detach the listeners, and unbind
 * throws if called a second time.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.BlankSpaceClickListener;
import unnamed.SaveClickListener;
import butterknife.internal.Utils;

public class PhotoActivity_ViewBinding extends MVPActivity_ViewBinding {
  public PhotoActivity target;

  public View saveView;

  public View blankSpaceView;

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivPic = Utils.findOptionalViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
    // The save and blank-space views are required but have no activity fields; they are kept only
    // here so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new SaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_blank_space, "method 'onClick'");
    blankSpaceView = view;
    view.setOnClickListener(new BlankSpaceClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Nulling target before cleanup makes any repeat call fail the guard.
    PhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;

    saveView.setOnClickListener(null);
    saveView = null;
    blankSpaceView.setOnClickListener(null);
    blankSpaceView = null;

    super.unbind();
  }
}
