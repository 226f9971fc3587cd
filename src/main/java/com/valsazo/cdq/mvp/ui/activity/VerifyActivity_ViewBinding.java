/*
 * Binds the verification layout into VerifyActivity's four view fields and attaches a click
 * listener to the resend label; the listener is built with this binding and the activity. This is
 * the listener that VerifyActivity.initData fires with performClick. unbind clears the fields and
 * the listener once and throws if called again.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.valsazo.cdq.widgets.VerificationCodeView;

import unnamed.VerifyCodeClickListener;
import butterknife.internal.Utils;

/**
 * 管理 ContentView 的 id 映射
 */
public class VerifyActivity_ViewBinding extends MVPActivity_ViewBinding
{
	public VerifyActivity target;
	
	public View verifyCodeView;
	
	@UiThread
	public VerifyActivity_ViewBinding(VerifyActivity target, View source)
	{
		super(target, source);
		
		this.target = target;
		
		//id映射
		target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'verificationCode'", VerificationCodeView.class);
		
		View view;
		//点击事件
		view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode' and method 'onVerifyCodeClick'");
		// The view already found as required is cast to TextView by looking up its own id.
		target.tvVerifyCode = Utils.findOptionalViewAsType(view, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
		verifyCodeView = view;
		view.setOnClickListener(new VerifyCodeClickListener(this, target));
		
		
		target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		
	}
	
	@Override
	public void unbind()
	{
		final VerifyActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.verificationCode = null;
		target.tvVerifyCode = null;
		target.tvMobile = null;
		target.tvTitle = null;
		
		// Detaching the listener drops the view's reference to the activity.
		verifyCodeView.setOnClickListener(null);
		verifyCodeView = null;
		
		super.unbind();
	}
}
