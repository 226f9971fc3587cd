/*
 * Binds CourseListActivity on top of the base binding. It stores the title view in the activity
 * and sends clicks on the search layout to a listener that holds this binding and the activity.
 * unbind clears these, then hands over to the base class.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import butterknife.internal.Utils;
import unnamed.CourseListSearchClickListener;

public class CourseListActivity_ViewBinding extends MVPActivity_ViewBinding {

  public CourseListActivity target;

  public View searchView;

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClick'");
    searchView = view;
    view.setOnClickListener(new CourseListSearchClickListener(this, target));
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    // Throws on a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
