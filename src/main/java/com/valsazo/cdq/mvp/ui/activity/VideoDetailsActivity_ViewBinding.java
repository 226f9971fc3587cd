/*
 * Binds the views of a video details screen into fields of VideoDetailsActivity and wires two
 * click handlers, then undoes all of it on unbind. The constructor runs the parent binding first.
 * It then looks up each view by resource id in the given root view and stores it straight into the
 * activity's fields, so the activity can use those fields only after this constructor returns. The
 * play-or-pause and buy views are also kept on this binding so unbind can detach their listeners.
 * unbind clears the activity's fields, detaches the listeners and then hands off to the parent
 * binding; it can succeed only once.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.valsazo.cdq.scrollablelayoutlib.PagerSlidingTabStrip;
import com.valsazo.cdq.scrollablelayoutlib.ScrollableLayout;
import com.valsazo.cdq.widgets.RatioRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import butterknife.internal.Utils;
import unnamed.VideoDetailsBuyClickListener;
import unnamed.VideoDetailsPlayOrPauseClickListener;

public class VideoDetailsActivity_ViewBinding extends MVPActivity_ViewBinding {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    public VideoDetailsActivity activity;
    /**
     * The same view object as activity.ivPlayOrPause. It is kept on the binding so its click
     * listener can still be removed after the activity field has been cleared.
     */
    public View playOrPauseView;
    /**
     * The same view object as activity.tvBuy, kept for the same reason as playOrPauseView.
     */
    public View buyView;

    @UiThread
    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity activity, View view) {
        // The parent binding runs first, so any views it binds are in place before this class
        // binds its own.
        super(activity, view);
        this.activity = activity;
        // Each lookup searches the passed root view by id; the quoted string only labels which
        // field the lookup is for.
        activity.tvTitle = Utils.findOptionalViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.mScrollLayout = Utils.findOptionalViewAsType(view, R.id.scrollableLayout, "field 'mScrollLayout'", ScrollableLayout.class);
        activity.pagerSlidingTabStrip = Utils.findOptionalViewAsType(view, R.id.pagerStrip, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        activity.viewPager = Utils.findOptionalViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        activity.tvItemName = Utils.findOptionalViewAsType(view, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
        activity.tvLiveSignNumber = Utils.findOptionalViewAsType(view, R.id.tv_live_sign_number, "field 'tvLiveSignNumber'", TextView.class);
        activity.tvCourseTitle = Utils.findOptionalViewAsType(view, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        activity.tvSubTitle = Utils.findOptionalViewAsType(view, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        activity.mNiceVideoPlayer = Utils.findOptionalViewAsType(view, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
        activity.layoutVideo = Utils.findOptionalViewAsType(view, R.id.layout_video, "field 'layoutVideo'", RatioRelativeLayout.class);
        // layoutAudio, layoutTip and layoutTab are kept as plain View, so no type is requested for
        // them.
        activity.layoutAudio = Utils.findRequiredView(view, R.id.layout_audio, "field 'layoutAudio'");
        activity.layoutAudioPic = Utils.findOptionalViewAsType(view, R.id.layout_audio_pic, "field 'layoutAudioPic'", RatioRelativeLayout.class);
        activity.layoutTip = Utils.findRequiredView(view, R.id.layout_tip, "field 'layoutTip'");
        activity.tvBuyVip = Utils.findOptionalViewAsType(view, R.id.tv_buy_vip, "field 'tvBuyVip'", TextView.class);
        activity.tvTip = Utils.findOptionalViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        activity.tvFinishTip = Utils.findOptionalViewAsType(view, R.id.tv_finish_tip, "field 'tvFinishTip'", TextView.class);
        activity.ivPic = Utils.findOptionalViewAsType(view, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
        activity.mSeekBar = Utils.findOptionalViewAsType(view, R.id.musicSeekBar, "field 'mSeekBar'", SeekBar.class);
        // One lookup serves both the field and the click listener, so the two always refer to the
        // same view.
        View playOrPause = Utils.findRequiredView(view, R.id.ivPlayOrPause, "field 'ivPlayOrPause' and method 'onClick'");
        activity.ivPlayOrPause = Utils.castView(playOrPause, R.id.ivPlayOrPause, "field 'ivPlayOrPause'", ImageView.class);
        playOrPauseView = playOrPause;
        // The listener receives both this binding and the activity.
        playOrPause.setOnClickListener(new VideoDetailsPlayOrPauseClickListener(this, activity));
        activity.tvCurrentTime = Utils.findOptionalViewAsType(view, R.id.tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
        activity.tvTotalTime = Utils.findOptionalViewAsType(view, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
        View buy = Utils.findRequiredView(view, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
        activity.tvBuy = Utils.castView(buy, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        buyView = buy;
        buy.setOnClickListener(new VideoDetailsBuyClickListener(this, activity));
        activity.tvPrice = Utils.findOptionalViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        activity.tvOriginalPrice = Utils.findOptionalViewAsType(view, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        activity.layoutTab = Utils.findRequiredView(view, R.id.layout_tab, "field 'layoutTab'");
    }

    /**
     * Calling this a second time throws IllegalStateException, because the first call nulls the
     * activity reference.
     */
    @Override
    public void unbind() {
        VideoDetailsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is dropped before the fields are cleared, so the null check above
            // fails on any later call.
            this.activity = null;
            activity.tvTitle = null;
            activity.mScrollLayout = null;
            activity.pagerSlidingTabStrip = null;
            activity.viewPager = null;
            activity.tvItemName = null;
            activity.tvLiveSignNumber = null;
            activity.tvCourseTitle = null;
            activity.tvSubTitle = null;
            activity.mNiceVideoPlayer = null;
            activity.layoutVideo = null;
            activity.layoutAudio = null;
            activity.layoutAudioPic = null;
            activity.layoutTip = null;
            activity.tvBuyVip = null;
            activity.tvTip = null;
            activity.tvFinishTip = null;
            activity.ivPic = null;
            activity.mSeekBar = null;
            activity.ivPlayOrPause = null;
            activity.tvCurrentTime = null;
            activity.tvTotalTime = null;
            activity.tvBuy = null;
            activity.tvPrice = null;
            activity.tvOriginalPrice = null;
            activity.layoutTab = null;
            // Listeners are detached through the views stored on this binding, because the
            // matching activity fields were nulled just above.
            playOrPauseView.setOnClickListener(null);
            playOrPauseView = null;
            buyView.setOnClickListener(null);
            buyView = null;
            // The parent unbind runs last, after this class has released everything it bound.
            super.unbind();
        }
    }
}
