/*
 * Binds ImageLocalAllActivity's views by resource id and attaches click listeners to the title,
 * count, preview and back views. Every lookup is required, so the Butter Knife helpers throw if
 * the layout lacks one of these ids. unbind undoes the binding: it nulls the activity's view
 * fields and detaches the listeners. A second call throws.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valsazo.cdq.R;

import unnamed.ImageLocalBackClickListener;
import unnamed.ImageLocalCountClickListener;
import unnamed.ImageLocalPreviewClickListener;
import unnamed.ImageLocalTitleClickListener;
import butterknife.internal.Utils;

public class ImageLocalAllActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the bindings as cleared.
   */
  public ImageLocalAllActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  public View titleView;
  public View countView;
  public View previewView;
  public View backView;

  @UiThread
  public ImageLocalAllActivity_ViewBinding(final ImageLocalAllActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewBucket = Utils.findRequiredViewAsType(source, R.id.recycler_bucket, "field 'mRecyclerViewBucket'", RecyclerView.class);
    // Finds the view once and then casts it, so the same view both fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onTitleClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new ImageLocalTitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    countView = view;
    view.setOnClickListener(new ImageLocalCountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    previewView = view;
    view.setOnClickListener(new ImageLocalPreviewClickListener(this, target));
    // The back view is not stored on the activity; only this binding holds it, for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new ImageLocalBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLocalAllActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewBucket = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvPreview = null;

    titleView.setOnClickListener(null);
    titleView = null;
    countView.setOnClickListener(null);
    countView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
