/*
 * Binds the title, filter bar and search field of ResourcesSearchActivity and sends taps on cancel
 * and clear to listeners built from this binding and the activity. Only the two clickable views
 * are held here, so unbind can detach their listeners after nulling the activity's fields. A
 * second unbind throws.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.valsazo.cdq.widgets.FilterSelectView;

import unnamed.ResourcesSearchCancelClickListener;
import unnamed.ResourcesSearchClearClickListener;
import butterknife.internal.Utils;

public class ResourcesSearchActivity_ViewBinding extends MVPActivity_ViewBinding {
  public ResourcesSearchActivity target;

  public View cancelView;

  public View clearView;

  @UiThread
  public ResourcesSearchActivity_ViewBinding(final ResourcesSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.filterSelectView = Utils.findRequiredViewAsType(source, R.id.filterSelectView, "field 'filterSelectView'", FilterSelectView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Cancel and clear are looked up only for their click handlers; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new ResourcesSearchCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new ResourcesSearchClearClickListener(this, target));
  }

  @Override
  public void unbind() {
    ResourcesSearchActivity target = this.target;
    // A null target means the bindings were already released, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.filterSelectView = null;
    target.etSearch = null;

    // The stored view references let the listeners be detached even though the activity fields are
    // already null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    super.unbind();
  }
}
