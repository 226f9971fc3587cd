/*
 * Binds the ten view fields of LiveDetailsActivity from the layout root and sends taps on the buy
 * view to a BuyClickListener. unbind nulls those fields, removes that listener and then calls the
 * base class. If a required id is missing, the Utils lookups fail, and the error message names the
 * field.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.valsazo.cdq.widgets.RatioRelativeLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import unnamed.BuyClickListener;
import butterknife.internal.Utils;

public class LiveDetailsActivity_ViewBinding extends MVPActivity_ViewBinding {
  public LiveDetailsActivity target;

  public View tvBuyView;

  @UiThread
  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvLiveSignNumber = Utils.findRequiredViewAsType(source, R.id.tv_live_sign_number, "field 'tvLiveSignNumber'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RatioRelativeLayout.class);
    // tv_buy is both a field and a click target. It is looked up once, cast into tvBuy, and kept
    // in tvBuyView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // LiveDetailsActivity replaces this listener whenever a successful fetch sets its own listener
    // on tvBuy, or null for a finished or VIP state. This listener therefore stays only while no
    // fetch has set the button up.
    view.setOnClickListener(new BuyClickListener(this, target));
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveDetailsActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvItemName = null;
    target.tvLiveSignNumber = null;
    target.tvCourseTitle = null;
    target.tvSubTitle = null;
    target.mNiceVideoPlayer = null;
    target.layoutVideo = null;
    target.tvBuy = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;

    // tvBuyView still points to the view after target.tvBuy is nulled, so the listener can still
    // be removed here.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;

    super.unbind();
  }
}
