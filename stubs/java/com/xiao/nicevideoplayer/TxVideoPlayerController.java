// Replaces NiceVieoPlayer's TxVideoPlayerController (com.xiao.nicevideoplayer, with the trial-tip and listener additions the app calls).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Cover image, title, length and a play button over the player, plus an optional trial tip with a
 * button: the tip text shows before the end and the finish text once playback completed.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {
    public interface OnPlayStateChangedListener {
        void onPlayStateChanged(int playState);
    }

    public interface OnPlayButtonClickListener {
        void onPlayButtonClick();
    }

    public interface OnTipClickListener {
        void onTipClick();
    }

    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mLength;
    private final TextView mCenterStart;
    private final LinearLayout mTipLayout;
    private final TextView mTipText;
    private final TextView mTipButton;
    private CharSequence mTip;
    private CharSequence mTipFinish;
    private OnPlayStateChangedListener mOnPlayStateChangedListener;
    private OnPlayButtonClickListener mOnPlayButtonClick;
    private OnTipClickListener mOnTipClickListener;

    /**
     * Views are built in code with only a cover, title, length, play button and tip, while the
     * library's controller inflates a layout with top and bottom bars, a seek bar and a
     * full-screen button.
     */
    public TxVideoPlayerController(@NonNull Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(0xffffffff);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mLength = new TextView(context);
        mLength.setTextColor(0xffffffff);
        addView(mLength, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mCenterStart = new TextView(context);
        mCenterStart.setText("播放");
        mCenterStart.setTextColor(0xffffffff);
        mCenterStart.setBackgroundColor(0x88000000);
        addView(mCenterStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mCenterStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayButtonClick != null) mOnPlayButtonClick.onPlayButtonClick();
                if (mNiceVideoPlayer == null) return;
                // Unlike the library, whose center button only starts an idle player, this calls
                // restart for any other state, since the button also shows when paused or
                // completed.
                if (mNiceVideoPlayer.isIdle()) mNiceVideoPlayer.start();
                else mNiceVideoPlayer.restart();
            }
        });
        mTipLayout = new LinearLayout(context);
        mTipLayout.setGravity(Gravity.CENTER_VERTICAL);
        mTipLayout.setBackgroundColor(0xcc000000);
        mTipText = new TextView(context);
        mTipText.setTextColor(0xffffffff);
        mTipLayout.addView(mTipText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTipButton = new TextView(context);
        mTipButton.setTextColor(0xff333333);
        mTipButton.setBackgroundColor(0xffffe2b5);
        mTipLayout.addView(mTipButton);
        mTipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTipClickListener != null) mOnTipClickListener.onTipClick();
            }
        });
        mTipLayout.setVisibility(GONE);
        addView(mTipLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public ImageView imageView() {
        return mImage;
    }

    /** Length in milliseconds, shown as mm:ss (or h:mm:ss). */
    public void setLenght(long length) {
        long s = length / 1000;
        mLength.setText(s >= 3600 ? String.format(Locale.CHINA, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
                : String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60));
    }

    /** Trial tip text, the text after the trial ended and the button text; a null tip hides it. */
    public void setTrialTip(CharSequence tip, CharSequence tipFinish, String btnText) {
        mTip = tip;
        mTipFinish = tipFinish;
        mTipButton.setText(btnText);
        showTip(false);
    }

    private void showTip(boolean finished) {
        CharSequence text = finished ? mTipFinish : mTip;
        mTipText.setText(text);
        mTipLayout.setVisibility(mTip == null || text == null ? GONE : VISIBLE);
    }

    public void setOnPlayStateChangedListener(OnPlayStateChangedListener listener) {
        mOnPlayStateChangedListener = listener;
    }

    public void setOnPlayButtonClick(OnPlayButtonClickListener listener) {
        mOnPlayButtonClick = listener;
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // Only the play button, cover and tip follow the state here, while the library's
        // controller also shows loading, error and completed views.
        boolean idle = playState == NiceVideoPlayer.STATE_IDLE || playState == NiceVideoPlayer.STATE_PAUSED
                || playState == NiceVideoPlayer.STATE_BUFFERING_PAUSED || playState == NiceVideoPlayer.STATE_COMPLETED;
        mCenterStart.setVisibility(idle ? VISIBLE : GONE);
        mImage.setVisibility(playState == NiceVideoPlayer.STATE_IDLE || playState == NiceVideoPlayer.STATE_COMPLETED ? VISIBLE : GONE);
        showTip(playState == NiceVideoPlayer.STATE_COMPLETED);
        if (mOnPlayStateChangedListener != null) mOnPlayStateChangedListener.onPlayStateChanged(playState);
    }

    /**
     * This is left empty, while the library's controller swaps its full-screen controls here.
     */
    @Override
    protected void onPlayModeChanged(int playMode) {
    }

    /**
     * Unlike the library's reset, this cancels no timers and clears no progress, since this stub
     * keeps neither.
     */
    @Override
    protected void reset() {
        mCenterStart.setVisibility(VISIBLE);
        mImage.setVisibility(VISIBLE);
        showTip(false);
    }
}
