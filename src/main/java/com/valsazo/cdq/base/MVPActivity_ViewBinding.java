/*
 * Binds the optional back button of any MVPActivity layout to a click listener and removes the
 * listener on unbind. Layouts without that view get no listener, and backButton stays null.
 */
package com.valsazo.cdq.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.valsazo.cdq.R;

import unnamed.BackClickListener;

public class MVPActivity_ViewBinding implements Unbinder {
  public MVPActivity target;

  public View backButton;

  @UiThread
  public MVPActivity_ViewBinding(final MVPActivity target, View source) {
    this.target = target;

    // 返回按钮为可选视图，布局中可能不存在
    View backView = source.findViewById(R.id.iv_back);
    if(backView != null){
      this.backButton = backView;
      backView.setOnClickListener(new BackClickListener(this, target));
    }
  }

  @Override
  @CallSuper
  public  void unbind() {
    // Unbinding twice throws. @CallSuper requires subclasses to call this method;
    // MainActivity_ViewBinding calls it last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    if (backButton != null) {
      backButton.setOnClickListener(null);
      backButton = null;
    }
  }
}
