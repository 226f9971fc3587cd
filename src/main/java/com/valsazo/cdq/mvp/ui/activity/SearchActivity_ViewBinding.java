/*
 * Binds the title and search field of SearchActivity and attaches click listeners for cancel and
 * clear, built from this binding and the activity. unbind nulls both fields, detaches and drops
 * the two listener views, then calls the superclass; calling it twice throws.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import unnamed.SearchCancelClickListener;
import unnamed.SearchClearClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding extends MVPActivity_ViewBinding {
  public SearchActivity target;

  public View cancelView;

  public View clearView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Cancel and clear are kept only as views for their listeners; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new SearchCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new SearchClearClickListener(this, target));
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind already ran, so a second call throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    super.unbind();
  }
}
