/*
 * Connects ListenListActivity to its layout. The constructor finds the title TextView and the
 * search area in the given root view, stores the title on the activity, and puts a
 * ListenListSearchClickListener on the search area. unbind undoes each of those steps and then
 * calls the base class.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import unnamed.ListenListSearchClickListener;
import butterknife.internal.Utils;

public class ListenListActivity_ViewBinding extends MVPActivity_ViewBinding {
  public ListenListActivity target;

  public View layoutSearchView;

  @UiThread
  public ListenListActivity_ViewBinding(final ListenListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The search area is held in this binding only so that unbind can remove its listener and drop
    // the reference.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClick'");
    layoutSearchView = view;
    view.setOnClickListener(new ListenListSearchClickListener(this, target));
  }

  @Override
  public void unbind() {
    ListenListActivity target = this.target;
    // A binding can be unbound once; a second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;

    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;

    super.unbind();
  }
}
