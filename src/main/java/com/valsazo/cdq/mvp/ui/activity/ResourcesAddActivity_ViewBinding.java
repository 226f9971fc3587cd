/*
 * Binds the views of ResourcesAddActivity by id into its public fields and sends clicks on
 * confirm, city and industry to listeners built from this binding and the activity. The three
 * clickable views are also kept here so that unbind can detach their listeners. unbind nulls every
 * bound field, and calling it a second time throws.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.valsazo.cdq.widgets.ShadowContainer;

import unnamed.ResourcesAddCityClickListener;
import unnamed.ResourcesAddConfirmClickListener;
import unnamed.ResourcesAddDictClickListener;
import butterknife.internal.Utils;

public class ResourcesAddActivity_ViewBinding extends MVPActivity_ViewBinding {
  public ResourcesAddActivity target;

  public View confirmView;

  public View cityView;

  public View dictView;

  @UiThread
  public ResourcesAddActivity_ViewBinding(final ResourcesAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etWxNickName = Utils.findRequiredViewAsType(source, R.id.et_wx_nick_name, "field 'etWxNickName'", EditText.class);
    target.etWxId = Utils.findRequiredViewAsType(source, R.id.et_wx_id, "field 'etWxId'", EditText.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvInputCount'", TextView.class);
    // The confirm, city and industry views are each fetched once, cast into the activity field and
    // stored in confirmView, cityView and dictView so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new ResourcesAddConfirmClickListener(this, target));
    target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layout_confirm, "field 'layoutConfirm'", ShadowContainer.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new ResourcesAddCityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_dict, "field 'tvDict' and method 'onClick'");
    target.tvDict = Utils.castView(view, R.id.tv_dict, "field 'tvDict'", TextView.class);
    dictView = view;
    view.setOnClickListener(new ResourcesAddDictClickListener(this, target));
  }

  @Override
  public void unbind() {
    ResourcesAddActivity target = this.target;
    // A null target means unbind already ran; clearing it first makes any later call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.etWxNickName = null;
    target.etWxId = null;
    target.tvInputCount = null;
    target.tvConfirm = null;
    target.layoutConfirm = null;
    target.tvCity = null;
    target.tvDict = null;

    // The stored view references are the only way to reach these views here, because the activity
    // fields are already null.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    dictView.setOnClickListener(null);
    dictView = null;

    // The superclass unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
