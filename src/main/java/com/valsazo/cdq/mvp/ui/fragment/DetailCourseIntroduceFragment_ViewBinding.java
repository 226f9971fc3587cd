/*
 * Binds the introduction text, the ScrollView and the picture view from the inflated root into the
 * fragment, and unbind nulls them. The fragment's initView and getScrollableView use these
 * fields.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valsazo.cdq.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class DetailCourseIntroduceFragment_ViewBinding implements Unbinder {
  public DetailCourseIntroduceFragment target;

  @UiThread
  public DetailCourseIntroduceFragment_ViewBinding(DetailCourseIntroduceFragment target, View source) {
    this.target = target;

    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailCourseIntroduceFragment target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduction = null;
    target.scrollView = null;
    target.ivPic = null;
  }
}
