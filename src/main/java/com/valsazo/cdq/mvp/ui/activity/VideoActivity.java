/*
 * Plays one video chosen by the id extra. initData reads the id and asks the VideoPresenter to
 * load it, and the lifecycle callbacks suspend, resume and release the player through
 * NiceVideoPlayerManager. The error layout's buttons either go back or retry with the same id.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import unnamed.VideoPresenter;
import unnamed.VideoView;

public class VideoActivity extends MVPActivity<VideoPresenter> implements VideoView
{
	
	public NiceVideoPlayer mNiceVideoPlayer;
	public View            layoutError;
	public View            layoutContent;
	/**
	 * Stays 0 when the id extra is absent, and that value is still passed to loadVideo.
	 */
	public int videoId;
	
	// The presenter must exist before MVPActivity.onCreate attaches it.
	{ presenter = new VideoPresenter(); }
	
	@Override
	public void initData()
	{
		if (getIntent() != null && getIntent().hasExtra("id"))
		{
			videoId = getIntent().getIntExtra("id", 0);
		}
		
		//加载视频
		presenter.loadVideo(videoId);
	}
	
	@Override
	public int getContentView()
	{
		return R.layout.activity_video;
	}
	
	@Override
	public void initView(Bundle savedInstanceState)
	{
	
	}
	
	@Override
	public void onBackPressedSupport()
	{
		// The player manager gets the first chance to handle back. When it returns true, the
		// activity stays open.
		if (NiceVideoPlayerManager.instance().onBackPressd())
		{
			return;
		}
		super.onBackPressedSupport();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Releases the player held by the manager when the screen is destroyed.
		NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
	}
	
	public void onErrorClick(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_back_error:
				onBackPressedSupport();
				break;
			// Retries with the id read in initData.
			case R.id.iv_refresh_error:
				//重新加载
				presenter.loadVideo(videoId);
				break;
		}
	}
}
