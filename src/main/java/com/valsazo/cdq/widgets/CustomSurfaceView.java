/*
 * Plays a looping video from a raw resource on this SurfaceView. loadRawResource must be called
 * first: it attaches a surface callback, keeps the screen on, and prepares a MediaPlayer from the
 * resource's file descriptor. play and pause act only on an existing player that is not already in
 * the requested state.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import unnamed.SurfaceHolderCallback;
import unnamed.VideoPreparedListener;

public class CustomSurfaceView extends SurfaceView {
    public MediaPlayer mediaPlayer;

    public SurfaceHolder holder;

    public CustomSurfaceView(Context context) {
        super(context);
    }

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 加载raw目录下的视频文件
     * @param resid     raw目录下的视频文件资源id
     */
    public void loadRawResource(int resid){
        holder=getHolder();
        holder.addCallback(new SurfaceHolderCallback(this));
        holder.setKeepScreenOn(true);
        mediaPlayer =new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        try {
            AssetFileDescriptor afd=getResources().openRawResourceFd(resid);
            // The offset and length select the video's bytes inside the packaged file, and the
            // descriptor is closed once the player has been given it.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.setLooping(true);
            // prepare blocks the calling thread until the player is ready; the prepared listener
            // set above was given this view.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void release(){
        // The player is released and dropped, so play or pause after release do nothing.
        if (mediaPlayer !=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void play() {
        // Calling play before loadRawResource or after release does nothing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

}
