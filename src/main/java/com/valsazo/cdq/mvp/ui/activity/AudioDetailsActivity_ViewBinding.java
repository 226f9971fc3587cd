/*
 * Binds AudioDetailsActivity's title view after the base class has bound its shared views, and
 * releases them in the reverse order.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import butterknife.internal.Utils;

public class AudioDetailsActivity_ViewBinding extends MVPActivity_ViewBinding {

  /**
   * Kept apart from the base binding's target, so each level clears only its own fields.
   */
  public AudioDetailsActivity target;

  @UiThread
  public AudioDetailsActivity_ViewBinding(AudioDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // super is called last, so the base bindings are released only after this level's field has
    // been cleared.
    super.unbind();
  }
}
