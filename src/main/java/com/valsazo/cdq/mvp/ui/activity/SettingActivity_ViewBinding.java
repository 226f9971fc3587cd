/*
 * Binds the settings layout to SettingActivity. The constructor looks up views by id, stores six
 * TextViews into the activity's fields and attaches a click listener to seven tappable views; each
 * listener is built with this binding and the activity. The tappable views are also kept here so
 * unbind can detach their listeners. unbind may run once; a second call throws.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import unnamed.AgreementClickListener;
import unnamed.ChangeMobileClickListener;
import unnamed.ChangePwdClickListener;
import unnamed.CustomerClickListener;
import unnamed.LogoutClickListener;
import unnamed.PrivacyClickListener;
import butterknife.internal.Utils;
import unnamed.WxBindClickListener;

/**
 * 管理 ContentView 的 id 映射
 */
public class SettingActivity_ViewBinding extends MVPActivity_ViewBinding
{
	/**
	 * unbind sets this to null, which is how a second unbind is detected.
	 */
	public SettingActivity target;
	
	/**
	 * Held only so unbind can remove the listeners. The agreement, privacy, logout and customer
	 * entries have no field in the activity.
	 */
	public View changeMobileView;
	public View changePwdView;
	public View wxBindView;
	public View agreementLayoutView;
	public View privacyLayoutView;
	public View logoutView;
	public View customerView;
	
	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target, View source)
	{
		super(target, source);
		
		this.target = target;
		
		//id映射
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
		
		View view;
		//点击事件
		view = Utils.findRequiredView(source, R.id.tv_btn_change_mobile, "field 'tvBtnChangeMobile' and method 'onClick'");
		// Casts the already-required view to TextView. Looking up a view's own id on itself
		// returns that view, so this lookup finds the same view.
		target.tvBtnChangeMobile = Utils.findOptionalViewAsType(view, R.id.tv_btn_change_mobile, "field 'tvBtnChangeMobile'", TextView.class);
		changeMobileView = view;
		view.setOnClickListener(new ChangeMobileClickListener(this, target));
	
		view = Utils.findRequiredView(source, R.id.tv_btn_change_pwd, "field 'tvBtnChangePwd' and method 'onClick'");
		target.tvBtnChangePwd = Utils.findOptionalViewAsType(view, R.id.tv_btn_change_pwd, "field 'tvBtnChangePwd'", TextView.class);
		changePwdView = view;
		view.setOnClickListener(new ChangePwdClickListener(this, target));
		
		
		// A plain label looked up between the click bindings, so it gets no listener.
		target.tvLoginMethod = Utils.findRequiredViewAsType(source, R.id.tv_login_method, "field 'tvLoginMethod'", TextView.class);
		
		view = Utils.findRequiredView(source, R.id.tv_wx_bind, "field 'tvWxBind' and method 'onClick'");
		target.tvWxBind = Utils.findOptionalViewAsType(view, R.id.tv_wx_bind, "field 'tvWxBind'", TextView.class);
		wxBindView = view;
		view.setOnClickListener(new WxBindClickListener(this, target));
		
		// Layout rows are clickable only. The description string is the text used in the exception
		// if the view is missing.
		view = Utils.findRequiredView(source, R.id.layout_agreement, "method 'onClick'");
		agreementLayoutView = view;
		view.setOnClickListener(new AgreementClickListener(this, target));
		
		view = Utils.findRequiredView(source, R.id.layout_privacy, "method 'onClick'");
		privacyLayoutView = view;
		view.setOnClickListener(new PrivacyClickListener(this, target));
		
		view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
		logoutView = view;
		view.setOnClickListener(new LogoutClickListener(this, target));
	
		view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
		customerView = view;
		view.setOnClickListener(new CustomerClickListener(this, target));
	}
	
	@Override
	public void unbind()
	{
		// Copies the target before clearing the field so the activity's view references can still
		// be nulled below.
		final SettingActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		// Drops the activity's references to the layout's views.
		target.tvTitle = null;
		target.tvMobile = null;
		target.tvBtnChangeMobile = null;
		target.tvBtnChangePwd = null;
		target.tvLoginMethod = null;
		target.tvWxBind = null;
	
		
		// Each listener holds the activity and this binding, so detaching it removes that
		// reference from the view.
		changeMobileView.setOnClickListener(null);
		changeMobileView = null;
		changePwdView.setOnClickListener(null);
		changePwdView = null;
		wxBindView.setOnClickListener(null);
		wxBindView = null;
		
		agreementLayoutView.setOnClickListener(null);
		agreementLayoutView = null;
		privacyLayoutView.setOnClickListener(null);
		privacyLayoutView = null;
		logoutView.setOnClickListener(null);
		logoutView = null;
		customerView.setOnClickListener(null);
		customerView = null;
		
		// The base class is unbound last, after this class's own fields and listeners.
		super.unbind();
	}
}
