/*
 * Binds the splash layout's timer label into SplashActivity.tvTimer and clears it again on unbind,
 * which throws if called a second time.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * 管理 ContentView 的 id 映射
 */
public class SplashActivity_ViewBinding extends MVPActivity_ViewBinding
{
	public SplashActivity target;
	
	@UiThread
	public SplashActivity_ViewBinding(SplashActivity target, View source)
	{
		super(target, source);
		
		this.target = target;
		//id映射
		target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);

	}
	
	@Override
	public void unbind()
	{
		// The null check makes unbind single-use. The binding's own reference is cleared before
		// the activity's view field.
		final SplashActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.tvTimer = null;
		super.unbind();
	}
}
