// Replaces NiceVieoPlayer (com.xiao.nicevideoplayer), which has no served build here.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for the video view: it keeps the URL, play state and mode, and
 * hosts the controller, which it tells about every change. It decodes and draws no video, so a
 * started player stays in STATE_PREPARING until paused or released.
 */
public class NiceVideoPlayer extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;
    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;

    private int mCurrentState = STATE_IDLE;
    private int mCurrentMode = MODE_NORMAL;
    private String mUrl;
    private NiceVideoPlayerController mController;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
    }

    /**
     * Only the URL is kept and the headers are ignored, whereas the library hands them to its
     * media player.
     */
    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        mController.reset();
        mController.setNiceVideoPlayer(this);
        addView(mController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * This has no effect here, but the library chooses its media player type from it.
     */
    public void setPlayerType(int playerType) {
    }

    /**
     * This has no effect here, but the library uses the flag to resume from a saved position.
     */
    public void continueFromLastPosition(boolean continueFromLastPosition) {
    }

    public void start() {
        if (mCurrentState == STATE_IDLE) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            setState(STATE_PREPARING);
        }
    }

    public void restart() {
        if (mCurrentState == STATE_PAUSED) setState(STATE_PLAYING);
        else if (mCurrentState == STATE_BUFFERING_PAUSED) setState(STATE_BUFFERING_PLAYING);
        else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) setState(STATE_PREPARING);
    }

    public void pause() {
        if (mCurrentState == STATE_PLAYING) setState(STATE_PAUSED);
        else if (mCurrentState == STATE_BUFFERING_PLAYING) setState(STATE_BUFFERING_PAUSED);
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) mController.onPlayStateChanged(state);
    }

    public boolean isIdle() { return mCurrentState == STATE_IDLE; }
    public boolean isPlaying() { return mCurrentState == STATE_PLAYING; }
    public boolean isPaused() { return mCurrentState == STATE_PAUSED; }
    public boolean isBufferingPlaying() { return mCurrentState == STATE_BUFFERING_PLAYING; }
    public boolean isBufferingPaused() { return mCurrentState == STATE_BUFFERING_PAUSED; }
    public boolean isFullScreen() { return mCurrentMode == MODE_FULL_SCREEN; }

    /**
     * Nothing in this stub enters full screen, so the mode stays MODE_NORMAL and this always
     * returns false.
     */
    public boolean exitFullScreen() {
        if (mCurrentMode != MODE_FULL_SCREEN) return false;
        mCurrentMode = MODE_NORMAL;
        if (mController != null) mController.onPlayModeChanged(mCurrentMode);
        return true;
    }

    /** Back to idle; the URL and controller stay. */
    public void release() {
        exitFullScreen();
        mCurrentState = STATE_IDLE;
        if (mController != null) mController.reset();
    }
}
