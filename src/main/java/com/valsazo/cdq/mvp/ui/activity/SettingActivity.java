/*
 * Shows the account settings screen: loadUser fetches the current user, saves it in UserSession
 * and fills the labels, and onClick routes each tapped view to another screen, a WeChat login or a
 * confirm dialog. Some click branches read back the label text that loadUser wrote, so those
 * labels also act as the screen's state. Two main-thread subscribers accept every posted event and
 * filter by type: a refreshing MineEvent reloads the user, and a successful WXLoginEvent passes
 * its code to bindWechat, which saves the returned user and reloads. Failed requests go to
 * consumer objects built with this activity, and handleLoadError and handleError log and forward
 * the error code and message to ActivityNavigator.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.event.MineEvent;
import com.valsazo.cdq.event.WXLoginEvent;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindErrorConsumer;
import unnamed.CallListener;
import unnamed.ClassView;
import unnamed.ConfirmDialog;
import unnamed.DensityUtils;
import unnamed.HttpRequest;
import unnamed.HttpRequestBuilder;
import unnamed.BindEventBus;
import unnamed.LoadErrorConsumer;
import unnamed.LogoutListener;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import unnamed.UserSession;
import unnamed.ActivityNavigator;
import unnamed.WechatLoginHelper;

@BindEventBus
public class SettingActivity extends MVPActivity<Object> implements ClassView
{
	public static final String TAG = "SettingActivity";
	
	public TextView tvTitle;
	public TextView tvMobile;
	public TextView tvBtnChangeMobile;
	public TextView tvBtnChangePwd;
	public TextView tvLoginMethod;
	public TextView tvWxBind;
	/**
	 * The request is tied to this activity's lifecycle by RxLife and delivers on the main thread,
	 * so the callback can touch views directly. It runs at start, on a refresh event and after a
	 * WeChat bind.
	 */
	public final void loadUser()
	{
		HttpRequest.get(Url.userOne)
				   .asClass(UserBean.class)
				   .as(RxLife.asOnMain(this))
				   .subscribe(user -> {
					   UserSession.save(user);
					   tvMobile.setText(user.getMobile());
					   
					   // The text is read back from the label on every load and recoloured from
					   // index 4 to its end, so the label must be at least four characters long or
					   // setSpan throws. For example, a six-character label gets its last two
					   // characters coloured. Because toString drops earlier spans, repeated loads
					   // do not stack them.
					   String btnMobileStr = tvBtnChangeMobile.getText().toString();
					   SpannableString ss  = new SpannableString(btnMobileStr);
					   ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#38C7A7"));
					   ss.setSpan(span, 4, btnMobileStr.length(), 0);
					   tvBtnChangeMobile.setText(ss);
					   
					   tvLoginMethod.setText("你已使用 " + user.getLoginMethod());
					   // An empty or null password picks the set-password label. onClick later
					   // compares against this exact text to choose the screen.
					   if (TextUtils.isEmpty(user.getPassword()))
					   {
						   tvBtnChangePwd.setText("设置密码");
					   }
					   else
					   {
						   tvBtnChangePwd.setText("修改密码");
					   }
					   
					   // With no unionId, the label offers binding with an arrow icon 10 dp from
					   // the text. onClick only starts a WeChat login while this text is shown.
					   if (TextUtils.isEmpty(user.getUnionId()))
					   {
						   tvWxBind.setText("绑定");
						   Drawable drawable = getResources().getDrawable(R.mipmap.ic_right_enter);
						   tvWxBind.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
						   tvWxBind.setCompoundDrawablePadding(DensityUtils.dp2px(10.0F));
					   }
					   else
					   {
						   // The drawable must be cleared because the same view may still show the
						   // arrow from an earlier load.
						   tvWxBind.setText("已绑定");
						   tvWxBind.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					   }
				   }, new LoadErrorConsumer(this));
	}
	
	@Override
	public void initData()
	{
		loadUser();
	}
	
	@Override
	public int getContentView()
	{
		return R.layout.activity_setting;
	}
	
	@Override
	public void initView(Bundle savedInstanceState)
	{
		tvTitle.setText("设置");
	}
	
	public void onClick(View view)
	{
		switch (view.getId())
		{
			// Needs a user already saved in UserSession, such as the one loadUser stores, or
			// getMobile has nothing to read.
			case R.id.tv_btn_change_mobile:
				Intent intent = new Intent(SettingActivity.this, VerifyActivity.class);
				intent.putExtra("type", GlobalConfig.SmsTypeEnum.checkPhone.getType());
				intent.putExtra("mobile", UserSession.getUser().getMobile());
				startActivity(intent);
				break;
			case R.id.tv_btn_change_pwd:
				// The branch is chosen by the label text, so before loadUser fills it the outcome
				// depends on the layout's default text.
				if ("修改密码".equals(tvBtnChangePwd.getText().toString()))
				{
					startActivity(new Intent(this, PasswordChangeActivity.class));
				}
				else
				{
					startActivity(new Intent(this, PasswordActivity.class));
				}
				break;
			case R.id.tv_wx_bind:
				// Taps while the label shows the bound text do nothing.
				if ("绑定".equals(tvWxBind.getText().toString()))
				{
					WechatLoginHelper.loginWeChat(this);
				}
				break;
			// Both documents are bundled assets, opened through WebViewActivity's url extra.
			case R.id.layout_agreement:
				Intent agreementIntent = new Intent(this, WebViewActivity.class);
				agreementIntent.putExtra("url", "file:///android_asset/www/agreement.html");
				startActivity(agreementIntent);
				break;
			case R.id.layout_privacy:
				Intent privacyIntent = new Intent(this, WebViewActivity.class);
				privacyIntent.putExtra("url", "file:///android_asset/www/privacy.html");
				startActivity(privacyIntent);
				break;
			case R.id.tv_logout:
				String msgLogout = "确定退出登录吗？";
				// Logging out runs in LogoutListener when the positive button is pressed. No
				// negative listener is set here.
				ConfirmDialog.Builder logoutDialog = new ConfirmDialog.Builder(this);
				logoutDialog.setPositiveText("确定");
				logoutDialog.setMessage(msgLogout);
				logoutDialog.setNegativeText("取消");
				logoutDialog.setNegativeColor(Color.parseColor("#2EC5A3"));
				logoutDialog.setPositiveListener(new LogoutListener(SettingActivity.this));
				logoutDialog.build().show();
				break;
			case R.id.tv_customer:
				// The same string feeds both the prompt and CallListener, so changing it here
				// keeps the two in step.
				String phone = "010-00000000";
				String phoneMsg = "确定拨打客服电话" + phone + "吗？";
				ConfirmDialog.Builder callDialog = new ConfirmDialog.Builder(this);
				callDialog.setPositiveText("确定");
				callDialog.setMessage(phoneMsg);
				callDialog.setNegativeText("取消");
				callDialog.setNegativeColor(Color.parseColor("#2EC5A3"));
				callDialog.setPositiveListener(new CallListener(SettingActivity.this, phone));
				callDialog.build().show();
				break;
		}
	}
	
	/**
	 * Declared for Object, so every event posted on the bus arrives here and is filtered by type.
	 * Only a MineEvent with isRefresh set triggers a reload.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(Object event)
	{
		if (event instanceof MineEvent)
		{
			if (((MineEvent) event).isRefresh)
			{
				loadUser();
			}
		}
	}
	
	/**
	 * Also receives every event. Only a WXLoginEvent whose errCode is ERR_OK leads to a bind, so
	 * cancelled or failed logins are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Object event)
	{
		if (event instanceof WXLoginEvent)
		{
			WXLoginEvent wxLoginEvent = (WXLoginEvent) event;
			Logger.debug(TAG, "onMessageEvent，code：" + wxLoginEvent.code);
			if (wxLoginEvent.errCode == BaseResp.ErrCode.ERR_OK)
			{
				bindWechat(wxLoginEvent.code);
			}
		}
	}
	
	/**
	 * Logs the message under the tag "dev", then lets ActivityNavigator present the error by its
	 * code and message.
	 */
	public void handleLoadError(ErrorInfo error) throws Exception
	{
		Logger.debug("dev", "errorMsg: " + error.getMessage());
		ActivityNavigator.showError(error.getErrCode(), error.getMessage(), this);
	}
	
	public void handleError(ErrorInfo error) throws Exception
	{
		Logger.debug("dev", "errorMsg: " + error.getMessage());
		ActivityNavigator.showError(error.getErrCode(), error.getMessage(), this);
	}
	
	/**
	 * Sends the login code as the code parameter. On success the returned user is saved, and
	 * loadUser fetches it again so the WeChat label switches to the bound state.
	 */
	public final void bindWechat(String code)
	{
		HttpRequestBuilder request = HttpRequest.post(Url.bindWechat);
		request.param("code", code);
		request.asClass(UserBean.class)
			   .as(RxLife.asOnMain(this))
			   .subscribe(user -> {
				   ToastUtil.show("绑定微信成功");
				   UserSession.save(user);
				   loadUser();
			   }, new BindErrorConsumer(this));
	}
}
