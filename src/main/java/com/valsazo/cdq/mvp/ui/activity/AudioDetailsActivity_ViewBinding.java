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
  public AudioDetailsActivity target3;

  @UiThread
  public AudioDetailsActivity_ViewBinding(AudioDetailsActivity target3, View source) {
    super(target3, source);

    this.target3 = target3;

    target3.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioDetailsActivity target3 = this.target3;
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.tvTitle = null;

    // super is called last, so the base bindings are released only after this level's field has
    // been cleared.
    super.unbind();
  }
}
