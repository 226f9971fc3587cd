/*
 * Connects LiveListActivity to its layout. The title TextView is looked up and stored on the
 * activity, and the search area gets a SearchClickListener. unbind clears the title, removes that
 * listener and then calls the base class.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import unnamed.SearchClickListener;
import butterknife.internal.Utils;

public class LiveListActivity_ViewBinding extends MVPActivity_ViewBinding {
  public LiveListActivity target;

  public View layoutSearchView;

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The search area is kept in this binding only so that unbind can remove the listener and drop
    // the view.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClick'");
    layoutSearchView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    // unbind may run once per binding; after that, target is null and any further call throws.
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
