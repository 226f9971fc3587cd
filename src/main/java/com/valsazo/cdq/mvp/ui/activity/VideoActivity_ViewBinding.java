/*
 * Binds the video layout into VideoActivity: the player, the error layout and the content layout
 * become fields. The back and refresh buttons of the error layout each get their own
 * VideoErrorClickListener. unbind clears the fields and detaches both listeners, and throws if it
 * runs twice.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import unnamed.VideoErrorClickListener;
import butterknife.internal.Utils;

/**
 * 管理 ContentView 的 id 映射
 */
public class VideoActivity_ViewBinding extends MVPActivity_ViewBinding
{
	public VideoActivity target;
	
	public View errorBackView;
	public View errorRefreshView;
	
	@UiThread
	public VideoActivity_ViewBinding(VideoActivity target, View source)
	{
		super(target, source);
		
		this.target = target;
		
		//id映射
		target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
		// Fetched as a plain View with no cast, so any view type with this id fits.
		target.layoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
		target.layoutContent = Utils.findRequiredView(source, R.id.layout_video, "field 'layoutContent'");
		
		
		View view;
		//点击事件
		view = Utils.findRequiredView(source, R.id.iv_back_error, "method 'onErrorClick'");
		errorBackView = view;
		// Both buttons get the same listener class, so the action has to be told apart by view id,
		// as onErrorClick does.
		view.setOnClickListener(new VideoErrorClickListener(this, target));
		
		
		view = Utils.findRequiredView(source, R.id.iv_refresh_error, "method 'onErrorClick'");
		errorRefreshView = view;
		view.setOnClickListener(new VideoErrorClickListener(this, target));
		
	}
	
	@Override
	public void unbind()
	{
		// The same single-use guard as the other bindings. Fields are cleared first, then
		// listeners, then the base class.
		final VideoActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.mNiceVideoPlayer = null;
		target.layoutError = null;
		target.layoutContent = null;
		
		errorBackView.setOnClickListener(null);
		errorBackView = null;
		errorRefreshView.setOnClickListener(null);
		errorRefreshView = null;
		
		super.unbind();
	}
}
