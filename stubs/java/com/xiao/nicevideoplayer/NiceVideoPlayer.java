// Replaces NiceVieoPlayer (com.xiao.nicevideoplayer), which has no served build here.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for the video view: it keeps the URL, headers, player type, play state and mode, and
 * hosts the controller, which it tells about every change. It decodes and draws no video, so a
 * started player stays in STATE_PREPARING until paused or released.
 */
public class NiceVideoPlayer extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;
    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;
    public static final int MODE_TINY_WINDOW = 12;
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private int mPlayerType = TYPE_IJK;
    private int mCurrentState = STATE_IDLE;
    private int mCurrentMode = MODE_NORMAL;
    private String mUrl;
    private Map<String, String> mHeaders;
    private boolean continueFromLastPosition = true;
    private NiceVideoPlayerController mController;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        mController.reset();
        mController.setNiceVideoPlayer(this);
        addView(mController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public NiceVideoPlayerController getController() {
        return mController;
    }

    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public int getPlayerType() {
        return mPlayerType;
    }

    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    public boolean isContinueFromLastPosition() {
        return continueFromLastPosition;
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
    public boolean isPreparing() { return mCurrentState == STATE_PREPARING; }
    public boolean isPlaying() { return mCurrentState == STATE_PLAYING; }
    public boolean isPaused() { return mCurrentState == STATE_PAUSED; }
    public boolean isBufferingPlaying() { return mCurrentState == STATE_BUFFERING_PLAYING; }
    public boolean isBufferingPaused() { return mCurrentState == STATE_BUFFERING_PAUSED; }
    public boolean isCompleted() { return mCurrentState == STATE_COMPLETED; }
    public boolean isError() { return mCurrentState == STATE_ERROR; }
    public boolean isFullScreen() { return mCurrentMode == MODE_FULL_SCREEN; }
    public boolean isNormal() { return mCurrentMode == MODE_NORMAL; }

    public void enterFullScreen() {
        if (mCurrentMode == MODE_FULL_SCREEN) return;
        mCurrentMode = MODE_FULL_SCREEN;
        if (mController != null) mController.onPlayModeChanged(mCurrentMode);
    }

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
