/*
 * Shows the signed-in user's profile screen: avatar, phone, nickname and VIP state, plus entries
 * to other screens. loadUserInfo fetches the user from the server, saves it through UserSession,
 * and then fills the views; it runs from initData and again when a MineEvent asks for a refresh.
 * onClick switches on the clicked view's id, and those clicks are wired by the matching
 * view-binding class. Failed loads are only logged and passed on, so the views keep their previous
 * contents.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPFragment;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.event.MineEvent;
import com.valsazo.cdq.mvp.ui.activity.FeedbackActivity;
import com.valsazo.cdq.mvp.ui.activity.LearningActivity;
import com.valsazo.cdq.mvp.ui.activity.OrderActivity;
import com.valsazo.cdq.mvp.ui.activity.SettingActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.BindEventBus;
import unnamed.ClassView;
import unnamed.DensityUtils;
import unnamed.HttpRequest;
import unnamed.Logger;
import unnamed.MineErrorHandler;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserSession;

/**
 * The Subscribe method below handles events of every type and filters for MineEvent itself.
 */
@BindEventBus
public class MineFragment  extends MVPFragment<Object> implements ClassView {

    public TextView tvTitle;
    public ImageView ivBack;

    public QMUIRadiusImageView ivHead;
    public TextView tvMobile;
    public TextView tvWxNickName;
    public TextView tvExpirationTime;

    public QMUIRadiusImageView ivVipBg;
    public TextView tvVipType;
    public TextView tvBuyVip;

    public String TAG = "MineFragment";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("我的");
        tvTitle.setTextSize(19);
        ivBack.setVisibility(View.GONE);

        // The title and back button are set up before the request so the header is right even if
        // the load fails.
        loadUserInfo();
    }

    public final void loadUserInfo() {
        HttpRequest.create(Url.userOne)
                .parse(UserBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(userBean -> {
                    // The user is saved before any view is filled, so the stored session updates
                    // even if a later view step throws.
                    UserSession.save(userBean);
                    //加载头像
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .fallback(R.mipmap.default_head)
                            .error(R.mipmap.default_head);
                    Glide.with(this).load(userBean.getHeadPortrait()).apply(options).into(ivHead);

                    tvMobile.setText(userBean.getMobile());
                    // TextUtils.isEmpty treats null and "" alike, so a missing nickname shows the
                    // phone number instead.
                    tvWxNickName.setText(TextUtils.isEmpty(userBean.getWxNickName()) ? userBean.getMobile() : userBean.getWxNickName());
                    // Users who never had VIP and those whose VIP was deactivated get the same
                    // plain look with no expiry line.
                    if(userBean.getType() == GlobalConfig.UserVipTypeEnum.isNotVip.getType()
                            || userBean.getType() == GlobalConfig.UserVipTypeEnum.isDeactivateVip.getType()) { //没有VIP
                        ivVipBg.setImageResource(R.mipmap.bg_mine_vip_2);
                        tvVipType.setText("普通用户");
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_mine_vip_2);
                        tvVipType.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null,null);
                        // Six dp is converted to pixels for the current screen density before
                        // being used as icon spacing.
                        tvVipType.setCompoundDrawablePadding(DensityUtils.dp2px(6.0F));
                        tvExpirationTime.setVisibility(View.GONE);
                        tvBuyVip.setText("成为VIP会员");
                    }else if(userBean.getType() == GlobalConfig.UserVipTypeEnum.isVip.getType()) { //VIP
                        ivVipBg.setImageResource(R.mipmap.bg_mine_vip);
                        tvVipType.setText("VIP会员");
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_mine_vip);
                        tvVipType.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null,null);
                        tvVipType.setCompoundDrawablePadding(DensityUtils.dp2px(6.0F));
                        tvExpirationTime.setText(userBean.getExpirationTime());
                        tvExpirationTime.setVisibility(View.VISIBLE);
                        tvBuyVip.setText("续费");
                    }else if(userBean.getType() == GlobalConfig.UserVipTypeEnum.isOverdueVip.getType()) { //VIP过期
                        ivVipBg.setImageResource(R.mipmap.bg_mine_vip_2);
                        tvVipType.setText("普通用户");
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_mine_vip_2);
                        tvVipType.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null,null);
                        tvVipType.setCompoundDrawablePadding(DensityUtils.dp2px(6.0F));
                        tvExpirationTime.setText("VIP会员已过期");
                        tvExpirationTime.setVisibility(View.VISIBLE);
                        // A type matching none of these branches changes none of the VIP views, so
                        // they keep the layout defaults or the last load's state.
                        tvBuyVip.setText("续费");
                    }

                }, new MineErrorHandler(this));
    }

    /**
     * Ids not listed here fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_vip:
                ActivityNavigator.toBuyVip(getContext());
                break;
            case R.id.layout_learning:
                startActivity(new Intent(getContext(), LearningActivity.class));
                break;
            case R.id.layout_order:
                startActivity(new Intent(getContext(), OrderActivity.class));
                break;
            case R.id.layout_feedback:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        // Other event types are ignored, and a MineEvent with isRefresh false causes no reload.
        if(object instanceof MineEvent) {
            if(((MineEvent) object).isRefresh) {
                loadUserInfo();
            }
        }
    }

    public void onUserInfoError(ErrorInfo errorInfo) throws Exception {
        Logger.log("dev", "errorMsg: " + errorInfo.getMessage());
        // Error code and message go on to the shared error handling with the host activity.
        ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
    }
}
