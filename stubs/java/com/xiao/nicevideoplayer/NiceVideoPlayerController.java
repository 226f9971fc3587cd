// Replaces NiceVieoPlayer (com.xiao.nicevideoplayer), which has no served build here.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

/** Controls drawn over the player; the player reports each state and mode change to it. */
public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(@NonNull Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    protected abstract void onPlayStateChanged(int playState);

    protected abstract void onPlayModeChanged(int playMode);

    protected abstract void reset();
}
