/*
 * Shows a course or live-replay detail screen: it loads the course by id, fills the header, price
 * and buy button, builds the introduction and playlist tabs, and plays one item either in an
 * embedded video player or through MusicService. loadCourseDetail runs from initData and again
 * after a successful payment. It uses the courseId and learnRecordType that initView reads from
 * the intent, sets course and itemList, and ends in playItem, which picks the video or audio path.
 * Audio is controlled by local broadcasts: ACTION_OPT_* actions go to the service and
 * ACTION_STATUS_* replies come back to MusicStatusReceiver, with musicStatus as the activity's
 * record of playback. postProgressUpdate schedules a what-0 Handler message one second ahead when
 * playback starts, and pause, stop and onDestroy remove it.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.CourseBean;
import com.valsazo.cdq.event.PayEvent;
import com.valsazo.cdq.mvp.ui.adapter.MyFragmentPagerAdapter;
import com.valsazo.cdq.mvp.ui.fragment.DetailCourseIntroduceFragment;
import com.valsazo.cdq.mvp.ui.fragment.DetailCourseListFragment;
import com.valsazo.cdq.scrollablelayoutlib.PagerSlidingTabStrip;
import com.valsazo.cdq.scrollablelayoutlib.ScrollableLayout;
import com.valsazo.cdq.service.MusicService;
import com.valsazo.cdq.widgets.RatioRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rxjava.rxlife.RxLife;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.VideoDetailsBuyVipClickListener;
import unnamed.ClassView;
import unnamed.DensityUtils;
import unnamed.VideoRecordErrorConsumer;
import unnamed.ErrorConsumer;
import unnamed.FragmentCallback;
import unnamed.BindEventBus;
import unnamed.HttpRequest;
import unnamed.ImageLoader;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.ProgressHandler;
import unnamed.PageChangeListener;
import unnamed.VideoDetailsPlayButtonListener;
import unnamed.VideoDetailsPlayStateListener;
import unnamed.PriceFormatter;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.ScrollListener;
import unnamed.SeekBarListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TabClickListener;
import unnamed.AudioTipClickListener;
import unnamed.VideoTipClickListener;
import unnamed.UserSession;

/**
 * Public fields hold the loaded course, its item list and the current selection; each listener
 * object below is constructed with this activity as its argument.
 */
@BindEventBus
public class VideoDetailsActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;
    /**
     * Id of the item being played. It comes from the intent's itemId extra, is used to find
     * currentIndex after loading, and is overwritten by playItem for every item played.
     */
    public int itemId;
    /**
     * Id of the course or live replay. It is sent as id when loading details and as courseId or
     * liveBackId when reporting a learn record, and is 0 when the intent has no id extra.
     */
    public int courseId;

    public NiceVideoPlayer mNiceVideoPlayer;
    public TxVideoPlayerController playerController;
    public TextView tvCourseTitle;
    public TextView tvSubTitle;
    public TextView tvItemName;
    /**
     * Items from the last load: courseItemList when it is non-empty, otherwise liveBackItemList,
     * which may be null.
     */
    public List<CourseBean.CourseItemListBean> itemList;
    public ViewPager viewPager;
    /**
     * Null until the first successful load; onClick, playItem and updateTip all check for that.
     */
    public CourseBean course;
    /**
     * Position in itemList of the item to start with; it keeps 0 or its earlier value when itemId
     * is not found in the list.
     */
    public int currentIndex;
    public ScrollableLayout mScrollLayout;
    public PagerSlidingTabStrip pagerSlidingTabStrip;
    public View layoutTab;
    public TextView tvBuy;
    public TextView tvPrice;
    public TextView tvOriginalPrice;

    public boolean isAudition;
    /**
     * Compared against LearnRecordTypeEnum course and live. It decides the title, the endpoint,
     * the tabs and the report fields, and live always takes the video path.
     */
    public int learnRecordType;
    public SeekBar mSeekBar;
    public View layoutAudio;
    public ImageView ivPlayOrPause;

    public TextView tvCurrentTime;
    public TextView tvTotalTime;
    public TextView tvTip;
    public TextView tvBuyVip;

    public enum MusicStatus {
        PLAY, PAUSE, STOP, COMPLETE
    }

    /**
     * playMusic, pauseMusic and stopMusic set this before broadcasting, and the receiver sets
     * COMPLETE and PLAY. onPause and onResume skip COMPLETE, so returning to the screen does not
     * restart a finished track.
     */
    public MusicStatus musicStatus = MusicStatus.STOP;

    public View layoutTip;
    public TextView tvFinishTip;
    public SimpleDraweeView ivPic;

    public RatioRelativeLayout layoutVideo;
    public RatioRelativeLayout layoutAudioPic;
    /**
     * Messages with what 0 drive the progress refresh; postProgressUpdate keeps at most one
     * pending, and onDestroy clears the whole queue.
     */
    public Handler handler = new ProgressHandler(this);
    /**
     * A single instance, so registerMusicReceiver can unregister it before registering again and
     * onDestroy can remove it.
     */
    public MusicStatusReceiver musicReceiver = new MusicStatusReceiver();
    //音频列表
    public List<CourseBean.CourseItemListBean> playList = new ArrayList<>();

    public TextView tvLiveSignNumber;
    //已上报学习记录的课程id
    public int reportedItemId;

    /**
     * Drops only pending what-0 messages, leaving any other messages or posted runnables queued.
     */
    public final void removeProgressMessages() {
        handler.removeMessages(0);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_video_details;
    }

    @Override
    public void initData() {
        // loadCourseDetail reads courseId and learnRecordType, which initView fills from the
        // intent.
        loadCourseDetail();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each extra is read only when present, so a missing id, itemId or learnRecordType leaves
        // the field at 0.
        if (getIntent() != null && getIntent().hasExtra("id")) {
            courseId = getIntent().getIntExtra("id", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("itemId")) {
            itemId = getIntent().getIntExtra("itemId", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("learnRecordType")) {
            learnRecordType = getIntent().getIntExtra("learnRecordType", 0);
        }

        // Only the course and live types set a title; any other type leaves tvTitle unchanged.
        if (learnRecordType == GlobalConfig.LearnRecordTypeEnum.course.getType()) {
            tvTitle.setText("课程详情");
        } else if (learnRecordType == GlobalConfig.LearnRecordTypeEnum.live.getType()) {
            tvTitle.setText("直播回放");
        }

        mScrollLayout.setOnScrollListener(new ScrollListener(this));

        // Both frames get the same ratio; only one of them is made visible per item by playItem.
        layoutVideo.setRatio(0.56F);
        layoutAudioPic.setRatio(0.56F);

        mSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    /**
     * The toggle tests only for PLAY, so PAUSE, STOP and COMPLETE all lead to playMusic. The buy
     * button does nothing until the course has loaded, then passes the VIP flag, price, record
     * type and courseId to the buy screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlayOrPause:
                if (musicStatus == MusicStatus.PLAY) {
                    pauseMusic();
                } else {
                    playMusic();
                }
                break;
            case R.id.tv_buy:
                if (course == null) {
                    return;
                }
                ActivityNavigator.toBuy(this, course.getIsVipFree(), course.getPrice(), learnRecordType, courseId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Order of tear-down: release the video player, send the stop action and reset the audio
        // controls, then clear every pending handler message and runnable and unregister the
        // receiver, all before the base class finishes.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        stopMusic();
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(musicReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the audio panel is showing, leaving the screen pauses the service through a
        // broadcast. A finished track stays finished and is not paused again. Otherwise only
        // the video player is paused.
        if (layoutAudio.getVisibility() == View.VISIBLE) {
            if (musicStatus != MusicStatus.COMPLETE) {
                pauseMusic();
            }
        } else {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause. The audio path broadcasts play again unless the track finished, which
        // also restarts the one-second refresh; otherwise the video player is resumed.
        if (layoutAudio.getVisibility() == View.VISIBLE) {
            if (musicStatus != MusicStatus.COMPLETE) {
                playMusic();
            }
        } else {
            NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Only a successful PayEvent matters; the reload redraws the buy button and price and
        // plays the current item again with the course's new watch state.
        if (event instanceof PayEvent) {
            PayEvent payEvent = (PayEvent) event;
            if (payEvent.isSuccess) {
                loadCourseDetail();
            }
        }
    }


    /**
     * Turns status broadcasts from the music service into UI updates. Play and pause call
     * playMusic or pauseMusic only when musicStatus differs, and those methods set musicStatus
     * before broadcasting back, so a repeated status does not send the same action again. Duration
     * and max reset the seek bar to 0 with the given maximum; complete marks the track finished
     * and hands off to updateTip.
     */
    class MusicStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_STATUS_MUSIC_PLAY")) {
                ivPlayOrPause.setImageResource(R.mipmap.ic_audio_pause);
                int currentPosition = intent.getIntExtra("PARAM_MUSIC_CURRENT_POSITION", 0);
                mSeekBar.setProgress(currentPosition);
                if (musicStatus != MusicStatus.PLAY) {
                    playMusic();
                }
            } else if (action.equals("ACTION_STATUS_MUSIC_PAUSE")) {
                ivPlayOrPause.setImageResource(R.mipmap.ic_audio_play);
                if (musicStatus == MusicStatus.PLAY) {
                    pauseMusic();
                }
            } else if (action.equals("ACTION_STATUS_MUSIC_DURATION")) {
                int duration = intent.getIntExtra("PARAM_MUSIC_DURATION", 0);
                updateMusicDuration(duration);
            } else if (action.equals("ACTION_STATUS_MUSIC_COMPLETE")) {
                ivPlayOrPause.setImageResource(R.mipmap.ic_audio_play);
                musicStatus = MusicStatus.COMPLETE;
                // Both extras default to true when absent; updateTip receives them, while the
                // visibility of layoutTip comes from course.isWatch().
                boolean isOver = intent.getBooleanExtra("PARAM_MUSIC_IS_OVER", true);
                boolean isAudition = intent.getBooleanExtra("PARAM_MUSIC_IS_AUDITION", true);
                updateTip(isOver, isAudition);
            } else if (action.equals("ACTION_STATUS_MUSIC_SEEK_TO")) {
                int currentPosition = intent.getIntExtra("PARAM_MUSIC_DURATION", 0);
                mSeekBar.setProgress(currentPosition);
                ivPlayOrPause.setImageResource(R.mipmap.ic_audio_pause);
                musicStatus = MusicStatus.PLAY;
            } else if (action.equals("ACTION_STATUS_MUSIC_MAX")) {
                int duration = intent.getIntExtra("PARAM_MUSIC_DURATION", 0);
                setMusicDuration(duration);
            }
        }
    }

    /**
     * Sends at most one report per item. reportedItemId is set before the request, so repeated
     * calls for the same itemId send nothing, even while the first request is in flight or after
     * it fails. Course records carry courseItemId and courseId, every other type carries
     * liveBackItemId and liveBackId, and all carry learnRecordType. Because reportedItemId starts
     * at 0, an itemId of 0 is never reported.
     */
    public final void reportLearnRecord() {
        if (reportedItemId == itemId) {
            return;
        }
        reportedItemId = itemId;
        RequestBuilder requestBuilder = HttpRequest.create(Url.learnRecordAdd);
        if (learnRecordType == GlobalConfig.LearnRecordTypeEnum.course.getType()) {
            requestBuilder.add("courseItemId", itemId)
                    .add("courseId", courseId);
        } else {
            requestBuilder.add("liveBackItemId", itemId)
                    .add("liveBackId", courseId);
        }
        // The result is ignored and errors go to VideoRecordErrorConsumer. A failed report leaves no visible
        // trace and is not retried.
        requestBuilder
                .add("learnRecordType", learnRecordType)
                .execute()
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {

                }, VideoRecordErrorConsumer.INSTANCE);
    }

    /**
     * Removing first keeps a single what-0 message queued; it fires 1000 ms later, so repeated
     * calls push the next refresh back.
     */
    public final void postProgressUpdate() {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }


    /**
     * Course records get an introduction page followed by the playlist, and other types get the
     * playlist alone. The offscreen limit equals the page count, so every page stays alive. The
     * first page is cast to FragmentCallback.ScrollContainer for the scrollable header, so it must
     * implement that type.
     */
    public final void setupViewPager(String introduce, String picInfos, float ratio, float width, List<CourseBean.CourseItemListBean> itemList) {
        List fragments = new ArrayList<>();


        List<String> titles = new ArrayList<>();
        if (learnRecordType == GlobalConfig.LearnRecordTypeEnum.course.getType()) {
            fragments.add(DetailCourseIntroduceFragment.newInstance(introduce, picInfos, ratio, width));
            fragments.add(DetailCourseListFragment.newInstance(itemList, currentIndex));
            titles.add("课程介绍");
            titles.add("播放列表");
        } else {
            fragments.add(DetailCourseListFragment.newInstance(itemList, currentIndex));
            titles.add("播放列表");
        }

        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(titles.size());
        mScrollLayout.getHelper().setCurrentContainer((FragmentCallback.ScrollContainer) fragments.get(0));

        pagerSlidingTabStrip.setBackgroundColor(Color.parseColor("#FFFFFF"));
        pagerSlidingTabStrip.setViewPager(viewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(new PageChangeListener(this, fragments));
        pagerSlidingTabStrip.setOnTabClickListener(new TabClickListener(this));
        //默认选中播放列表
        viewPager.setCurrentItem(1);

    }

    /**
     * Records the item's id as itemId and shows its name. Live replays and video courses then take
     * the video path, and everything else takes the audio path. Both paths show trial tips only
     * when course.isWatch() is true, using VIP wording for VIP-free courses and purchase wording
     * otherwise. Returns without change while the course is unloaded or the item is null.
     */
    public void playItem(CourseBean.CourseItemListBean item) {
        if (course == null || item == null) {
            return;
        }
        itemId = item.getId();

        tvItemName.setText(item.getName());

        if (learnRecordType == GlobalConfig.LearnRecordTypeEnum.live.getType() || course.getCourseType() == GlobalConfig.CourseTypeEnum.video.getType()) {
            layoutVideo.setVisibility(View.VISIBLE);
            layoutAudio.setVisibility(View.GONE);

            // The video player of NiceVideoPlayerManager is paused and released before the video source is
            // switched. The call order is significant, so reorder these calls with care.
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();

            //切换视频源
            playerController = new TxVideoPlayerController(this);
            playerController.setTitle(item.getName());

            // The item duration is multiplied by 1000 for the controller, e.g. 180 becomes 180000.
            playerController.setLenght(item.getDuration() * 1000);

            if (course.isWatch()) {
                if (course.getIsVipFree() == GlobalConfig.VipFreeEnum.isFree.getType()) { //会员课
                    // Indices 9 to 14 color the five characters VIP会员 in the tip, and 16 to 21 do
                    // the same in the finish text. The purchase texts use 7 to 11 and 14 to 18 for
                    // 购买课程, so editing any of these strings means recounting the indices.
                    SpannableString tip = new SpannableString("试看3分钟，可开通VIP会员，查看全部");
                    tip.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE2B5")), 9, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    SpannableString tipFinish = new SpannableString("试看结束，本视频为付费内容。成为VIP会员可查看全部");
                    tipFinish.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE2B5")), 16, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    String btnText = "成为VIP会员";
                    playerController.setTrialTip(tip, tipFinish, btnText);
                } else {
                    SpannableString tip = new SpannableString("试看3分钟，可购买课程后，查看全部");
                    tip.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE2B5")), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    SpannableString tipFinish = new SpannableString("试看结束，本视频为付费内容。购买课程可查看全部");
                    tipFinish.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE2B5")), 14, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    String btnText = "立即购买";
                    playerController.setTrialTip(tip, tipFinish, btnText);
                }
                playerController.setOnTipClickListener(new VideoTipClickListener(this));

            } else {
                // Unrestricted courses pass null for all three tip values and get no tip click
                // listener.
                playerController.setTrialTip(null, null, null);
            }

            playerController.setOnPlayStateChangedListener(new VideoDetailsPlayStateListener(this));
            playerController.setOnPlayButtonClick(new VideoDetailsPlayButtonListener(this));
            mNiceVideoPlayer.setController(playerController);
            mNiceVideoPlayer.setPlayerType(111);

            mNiceVideoPlayer.continueFromLastPosition(false);

            //使用IjkPlayer的ijkhttphook协议播放
            mNiceVideoPlayer.setUp("ijkhttphook:" + item.getPath(), null);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_pic)//在请求数据的时候，展示一张默认加载图片
                    .fallback(R.mipmap.default_pic)//fallback：如果url为空显示的默认图
                    .error(R.mipmap.default_pic);//当请求失败时显示图片
            Glide.with(this)
                    .load(course.getCover())//load：传入图片的路径（url或者本地路径）；
                    .apply(options)
                    .into(playerController.imageView());

            // The player is only started here if isIdle() is true for it. Otherwise starting is left to
            // the user through the controller.
            if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
            }
        } else {
            layoutVideo.setVisibility(View.GONE);
            layoutAudio.setVisibility(View.VISIBLE);
            // The audio tips live in views of this layout rather than in a controller, so the 试听
            // texts with the same span indices go to tvTip, tvFinishTip and tvBuyVip.
            if (course.isWatch()) {
                tvTip.setVisibility(View.VISIBLE);
                if (course.getIsVipFree() == GlobalConfig.VipFreeEnum.isFree.getType()) { //会员课
                    SpannableString tip = new SpannableString("试听3分钟，可开通VIP会员，查看全部");
                    tip.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE2B5")), 9, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTip.setText(tip);
                    SpannableString tipFinish = new SpannableString("试听结束，本音频为付费内容。成为VIP会员可收听全部");
                    tipFinish.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE2B5")), 16, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvFinishTip.setText(tipFinish);
                    tvBuyVip.setText("成为VIP会员");
                } else {
                    SpannableString tip = new SpannableString("试听3分钟，可购买课程后，查看全部");
                    tip.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE2B5")), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTip.setText(tip);
                    SpannableString tipFinish = new SpannableString("试听结束，本音频为付费内容。购买课程可收听全部");
                    tipFinish.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE2B5")), 14, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvFinishTip.setText(tipFinish);
                    tvBuyVip.setText("立即购买");
                }
                tvTip.setOnClickListener(new AudioTipClickListener(this));
                tvBuyVip.setOnClickListener(new VideoDetailsBuyVipClickListener(this));

            } else {
                tvTip.setVisibility(View.GONE);
            }


            //设置图片
            if (course.getType() == GlobalConfig.AudioTypeEnum.course.getType()) {
                ImageLoader.getInstance(this).load(ivPic, course.getCover());
                ivPic.setPadding(0, 0, 0, 0);
            } else {
                ImageLoader.getInstance(this).loadWithPlaceholder(ivPic, course.getCover(), ResourceIds.Images.placeholder);
                ivPic.setPadding(0, DensityUtils.dp2px(20.0F), 0, DensityUtils.dp2px(20.0F));
            }

            //找到当前点击的音频
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getId() == item.getId()) {
                    sendPlayIndex(i);
                }
            }
        }
    }

    /**
     * Resets the bar to the start with the new maximum and shows the total and 00:00, e.g. 245000
     * shows 04:05.
     */
    public final void setMusicDuration(int duration) {
        mSeekBar.setProgress(0);
        mSeekBar.setMax(duration);
        tvTotalTime.setText(formatDuration(duration));
        tvCurrentTime.setText(formatDuration(0));
    }

    /**
     * Shows the finish tip layout only for watch-limited courses; it is hidden when the course is
     * unrestricted or not loaded yet.
     */
    public final void updateTip(boolean isOver, boolean isAudition) {
        boolean isWatch = course != null && course.isWatch();
        if (isWatch) {
            layoutTip.setVisibility(View.VISIBLE);
        } else {
            layoutTip.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches by courseId from courseOne for course records, otherwise from liveBackOne. On a
     * non-null result it fills the header, buy button and price, the item list and the tabs, then
     * plays the selected item. A null result changes nothing, and request errors go to
     * onLoadError. Because it also runs after payment, each step here has to cope with running
     * again.
     */
    public final void loadCourseDetail() {
        HttpRequest.create(learnRecordType == GlobalConfig.LearnRecordTypeEnum.course.getType() ? Url.courseOne : Url.liveBackOne)
                .add("id", courseId)
                .parse(CourseBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(courseBean -> {
                    if (courseBean != null) {
                        this.course = courseBean;
                        if (learnRecordType == GlobalConfig.LearnRecordTypeEnum.live.getType()) {
                            tvCourseTitle.setText(course.getName());
                            tvSubTitle.setVisibility(View.GONE);
                        } else {
                            tvCourseTitle.setText(course.getTitle());
                            tvSubTitle.setText(course.getSubTitle());
                            tvSubTitle.setVisibility(View.VISIBLE);
                        }
                        // The shown count is the sign-up number plus the virtual number, formatted
                        // together.
                        tvLiveSignNumber.setText(ActivityNavigator.formatCount(course.getSignNumber() + course.getVirtualNumber()));
                        // VIP-free courses hide the buy button for VIP users and otherwise show it
                        // as bought or as a VIP offer; paid courses always show it, as bought or
                        // as a buy offer.
                        if (course.getIsVipFree() == GlobalConfig.VipFreeEnum.isFree.getType()) { //会员课
                            if (UserSession.isVip()) {
                                tvBuy.setVisibility(View.GONE);
                            } else {
                                //根据是否已经购买分别显示
                                tvBuy.setVisibility(View.VISIBLE);
                                if (courseBean.isPurchased()) {
                                    tvBuy.setText(getString(R.string.btn_buy_finish));
                                    tvBuy.setTextColor(Color.parseColor("#666666"));
                                    tvBuy.setBackgroundColor(Color.parseColor("#EAEAEA"));
                                } else {
                                    tvBuy.setText(R.string.btn_buy_vip);
                                    tvBuy.setTextColor(Color.parseColor("#604012"));
                                    tvBuy.setBackgroundResource(R.drawable.rectangle_btn_buy_vip_bg);
                                }
                            }

                            //会员课价格后缀缩小字号显示
                            try {
                                // If formatting throws, the trace is printed and tvPrice keeps its
                                // previous text.
                                String price = getString(R.string.RMB) + PriceFormatter.format(course.getPrice());
                                String vipFree = "（" + getString(R.string.vip_free) + "）";
                                SpannableString vipTxt = new SpannableString(price + vipFree);
                                // The span starts at price.length(), so only the suffix is resized
                                // whatever the price's length.
                                vipTxt.setSpan(new AbsoluteSizeSpan(12, true), price.length(), (price + vipFree).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvPrice.setText(vipTxt);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tvOriginalPrice.setVisibility(View.GONE);
                        } else {
                            tvBuy.setVisibility(View.VISIBLE);
                            if (courseBean.isPurchased()) {
                                tvBuy.setText(R.string.btn_buy_finish);
                                tvBuy.setTextColor(Color.parseColor("#666666"));
                                tvBuy.setBackgroundColor(Color.parseColor("#EAEAEA"));
                            } else {
                                tvBuy.setText(R.string.btn_buy);
                                tvBuy.setTextColor(Color.parseColor("#ffffff"));
                                tvBuy.setBackgroundColor(Color.parseColor("#E86E1F"));
                            }

                            try {
                                tvPrice.setText(getString(R.string.RMB) + PriceFormatter.formatValue(course.getPrice()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                tvOriginalPrice.setText(getString(R.string.RMB) + PriceFormatter.formatValue(course.getOriginalPrice()));
                                // setFlags replaces all the paint's flags with strikethrough plus
                                // anti-aliasing, which strikes through the original price.
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        // Course items are preferred and live-replay items are the fallback; both
                        // may be empty or null.
                        if (ListUtils.isEmpty(courseBean.getCourseItemList())) {
                            itemList = courseBean.getLiveBackItemList();
                        } else {
                            itemList = courseBean.getCourseItemList();
                        }
                        setupViewPager(courseBean.getIntroduction(), courseBean.getPicIntroduction(), courseBean.getPicHeight(), courseBean.getPicWidth(), itemList);
                        // Stops at the first item whose id equals itemId; the null test covers a
                        // missing live-replay list.
                        for (int i = 0; itemList != null && i < itemList.size(); i++) {
                            if (itemId == itemList.get(i).getId()) {
                                currentIndex = i;
                                break;
                            }
                        }

                        // For an empty or null list the tabs are still built but nothing plays and
                        // the service is not started.
                        if (!ListUtils.isEmpty(itemList)) {
                            playItem(itemList.get(currentIndex));

                            //启动音频服务
                            if (learnRecordType != GlobalConfig.LearnRecordTypeEnum.live.getType() && courseBean.getCourseType() != GlobalConfig.CourseTypeEnum.video.getType()) {
                                // Receiver registration only happens on the audio path. Each
                                // reload, for example after payment, restarts the service and
                                // registers the receiver anew.
                                startMusicService(itemList);
                                registerMusicReceiver();
                            }
                        }
                    }
                }, (OnError) this::onLoadError);
    }

    /**
     * Covers the six status actions the receiver handles. Unregistering first leaves exactly one
     * registration after a reload; LocalBroadcastManager ignores the unregister when the receiver
     * is not registered.
     */
    public final void registerMusicReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_STATUS_MUSIC_PLAY");
        intentFilter.addAction("ACTION_STATUS_MUSIC_PAUSE");
        intentFilter.addAction("ACTION_STATUS_MUSIC_DURATION");
        intentFilter.addAction("ACTION_STATUS_MUSIC_COMPLETE");
        intentFilter.addAction("ACTION_STATUS_MUSIC_SEEK_TO");
        intentFilter.addAction("ACTION_STATUS_MUSIC_MAX");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(musicReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(musicReceiver, intentFilter);
    }

    /**
     * Sends the whole item list and currentIndex to MusicService in the start intent; the list is
     * cast to Serializable for the extra, and playList keeps the same reference.
     */
    public final void startMusicService(List<CourseBean.CourseItemListBean> itemList) {
        playList = itemList;
        Intent startIntent = new Intent(this, MusicService.class);
        startIntent.putExtra("PARAM_MUSIC_LIST", (Serializable) playList);
        startIntent.putExtra("PARAM_CURRENT_INDEX", currentIndex);
        startService(startIntent);
    }

    /**
     * Logs the message, then passes the error code and message to ActivityNavigator.handleError.
     */
    public void onLoadError(ErrorInfo error) throws Exception {
        Logger.log("rowan", "errorMsg: " + error.getMessage());
        ActivityNavigator.handleError(error.getErrCode(), error.getMessage(), this);
    }

    //上报学习记录失败时不做处理
    public static void ignoreError(ErrorInfo error) throws Exception {
    }

    //开始播放
    public final void playMusic() {
        // Setting PLAY before the broadcast means a PLAY status sent back by the service finds it
        // already PLAY and does not call this again; the progress refresh starts one second later.
        musicStatus = MusicStatus.PLAY;
        sendMusicAction("ACTION_OPT_MUSIC_PLAY");
        postProgressUpdate();
    }

    //停止播放
    public final void stopMusic() {
        // Besides sending the stop action, this resets the icon, bar and current time, so the
        // audio panel reads 00:00 after stopping.
        musicStatus = MusicStatus.STOP;
        removeProgressMessages();
        sendMusicAction("ACTION_OPT_MUSIC_STOP");
        ivPlayOrPause.setImageResource(R.mipmap.ic_audio_play);
        mSeekBar.setProgress(0);
        tvCurrentTime.setText(formatDuration(0));
    }

    //暂停播放
    public final void pauseMusic() {
        // The seek bar and time keep their values; only the pending refresh is cancelled.
        musicStatus = MusicStatus.PAUSE;
        sendMusicAction("ACTION_OPT_MUSIC_PAUSE");
        removeProgressMessages();
    }

    //发送音乐控制广播
    public final void sendMusicAction(String action) {
        // Sent through LocalBroadcastManager, so only receivers registered there in this process
        // get it.
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Uses the same action as playMusic plus PARAM_CURRENT_INDEX, but leaves musicStatus and the
     * refresh untouched.
     */
    public final void sendPlayIndex(int index) {
        Intent intent = new Intent("ACTION_OPT_MUSIC_PLAY");
        intent.putExtra("PARAM_CURRENT_INDEX", index);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Converts milliseconds to mm:ss with integer division, dropping leftover milliseconds: 125999
     * gives 125 s and then 02:05. Minutes are not wrapped into hours, so 6000000 gives 100:00.
     */
    public final String formatDuration(int duration) {
        int secondsTotal = duration / 1000;
        int minutes = secondsTotal / 60;
        int seconds = secondsTotal % 60;
        StringBuilder builder = new StringBuilder();
        builder.append((minutes < 10 ? "0" + minutes : minutes + "")).append(":");
        builder.append(seconds < 10 ? "0" + seconds : seconds + "");
        return builder.toString();
    }

    /**
     * Broadcasts the target position under PARAM_MUSIC_SEEK_TO.
     */
    public final void seekMusic(int progress) {
        Intent intent = new Intent("ACTION_OPT_MUSIC_SEEK_TO");
        intent.putExtra("PARAM_MUSIC_SEEK_TO", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Handles the DURATION status with the same reset that setMusicDuration does for MAX: bar at
     * 0, new maximum, total time and 00:00 shown.
     */
    public final void updateMusicDuration(int duration) {
        mSeekBar.setProgress(0);
        mSeekBar.setMax(duration);
        tvTotalTime.setText(formatDuration(duration));
        tvCurrentTime.setText(formatDuration(0));
    }
}
