/*
 * Binds the profile screen's views into the fragment and attaches click listeners to the buy-VIP
 * label and the four menu rows. Each listener is built with this binding and the fragment. The
 * clickable views are kept in fields so unbind can detach their listeners and then clear them
 * together with the fragment's view fields. Every lookup is required, so a missing or wrongly
 * typed view fails at bind time.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valsazo.cdq.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import unnamed.BuyVipClickListener;
import unnamed.FeedbackClickListener;
import unnamed.LearningClickListener;
import unnamed.OrderClickListener;
import unnamed.SettingClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {

  public MineFragment target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  public View buyVipView;

  public View learningView;

  public View orderView;

  public View feedbackView;

  public View settingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", QMUIRadiusImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvWxNickName = Utils.findRequiredViewAsType(source, R.id.tv_wx_nick_name, "field 'tvWxNickName'", TextView.class);
    target.tvExpirationTime = Utils.findRequiredViewAsType(source, R.id.tv_expiration_time, "field 'tvExpirationTime'", TextView.class);
    target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", QMUIRadiusImageView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    // The buy-VIP label is found once and used both as the fragment's tvBuyVip field and as a
    // click target.
    View view = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'tvBuyVip' and method 'onClick'");
    target.tvBuyVip = Utils.castView(view, R.id.tv_buy_vip, "field 'tvBuyVip'", TextView.class);
    buyVipView = view;
    buyVipView.setOnClickListener(new BuyVipClickListener(this, target));
    // The menu rows are click targets only; none of them is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.layout_learning, "method 'onClick'");
    learningView = view;
    learningView.setOnClickListener(new LearningClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'onClick'");
    orderView = view;
    orderView.setOnClickListener(new OrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
    feedbackView = view;
    feedbackView.setOnClickListener(new FeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onClick'");
    settingView = view;
    settingView.setOnClickListener(new SettingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws rather than running the clean-up again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivHead = null;
    target.tvMobile = null;
    target.tvWxNickName = null;
    target.tvExpirationTime = null;
    target.ivVipBg = null;
    target.tvVipType = null;
    target.tvBuyVip = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the binding or the fragment.
    buyVipView.setOnClickListener(null);
    buyVipView = null;
    learningView.setOnClickListener(null);
    learningView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
