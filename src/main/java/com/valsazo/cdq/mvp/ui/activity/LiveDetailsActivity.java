/*
 * Shows one live replay. initView reads the replay id from the "id" extra, and loadLiveDetail,
 * started from initData, fetches that replay's LiveBean from Url.liveBackOne. On success it fills
 * the texts, buy button and price labels and passes the bean to bindLive, which sets up the video
 * player. The player follows the activity through the shared NiceVideoPlayerManager: it is
 * suspended in onPause, resumed in onResume and released in onDestroy. addLearnRecord reports
 * viewing for each replay id, and recordLearnProgress calls it from outside.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.LiveBean;
import com.valsazo.cdq.widgets.RatioRelativeLayout;
import com.rxjava.rxlife.RxLife;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import unnamed.ActivityNavigator;
import unnamed.LiveBuyClickListener;
import unnamed.ClassView;
import unnamed.EmptyErrorConsumer;
import unnamed.HttpRequest;
import unnamed.Logger;
import unnamed.LiveErrorHandler;
import unnamed.LiveDetailsPlayButtonListener;
import unnamed.LiveDetailsPlayStateListener;
import unnamed.PriceFormatter;
import unnamed.UserSession;
import unnamed.VipBuyClickListener;

public class LiveDetailsActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;
    public TextView tvItemName;
    public TextView tvLiveSignNumber;
    public TextView tvCourseTitle;
    public TextView tvSubTitle;
    public NiceVideoPlayer mNiceVideoPlayer;
    public RatioRelativeLayout layoutVideo;
    public TextView tvBuy;
    public TextView tvPrice;
    public TextView tvOriginalPrice;

    /**
     * 控制器
     */
    public TxVideoPlayerController playerController;

    /**
     * 回放id
     */
    public int liveId;

    /**
     * This is the last non-null bean a detail fetch returned. It stays null until then, and
     * onClick checks it before starting a purchase.
     */
    public LiveBean liveBean;

    @Override
    public int getContentView() {
        return R.layout.activity_live_details;
    }

    @Override
    public void initData() {
        loadLiveDetail();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // When there is no "id" extra, liveId keeps its default of 0, and 0 is then the id that is
        // fetched and reported.
        if (getIntent() != null && getIntent().hasExtra("id")) {
            liveId = getIntent().getIntExtra("id", 0);
        }
        tvTitle.setText("回放详情");
        layoutVideo.setRatio(0.56F);
    }

    public void onClick(View v) {
        // Only the tv_buy id is handled. A tap that comes before a successful fetch does nothing,
        // because liveBean is still null. A purchase is started with the VIP-free flag, the price,
        // the live sale type and the replay id.
        if (v.getId() == R.id.tv_buy) {
            if (liveBean != null)
                ActivityNavigator.startPurchase(this, liveBean.getIsVipFree(), liveBean.getPrice(), GlobalConfig.SaleTypeEnum.live.getType(), liveId);
        }
    }

    public final void loadLiveDetail() {
        HttpRequest.get(Url.liveBackOne)
                .add("id", liveId)
                .asObject(LiveBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(live -> {
                    // A null result leaves every view as it was.
                    if (live != null) {
                        liveBean = live;
                        tvCourseTitle.setText(live.getName());
                        tvSubTitle.setVisibility(View.GONE);
                        // The count shown is the real sign number plus the virtual number. For
                        // example, 120 + 30 gives 150, which is then passed to formatCount.
                        tvLiveSignNumber.setText(ActivityNavigator.formatCount(live.getSignNumber() + live.getVirtualNumber()));
                        bindLive(live);

                        // VIP-free replay: a VIP user gets no buy button at all. Anyone else gets
                        // either a finished label with no click action or a VIP purchase button.
                        // The price gets the vip_free suffix, and the original price is hidden.
                        if (live.getIsVipFree() == GlobalConfig.VipFreeEnum.isFree.getType()) {
                            if (UserSession.isVip()) {
                                tvBuy.setVisibility(View.GONE);
                            } else {
                                tvBuy.setVisibility(View.VISIBLE);
                                if (live.isPurchased()) {
                                    tvBuy.setText(getString(R.string.btn_buy_finish));
                                    tvBuy.setBackgroundColor(Color.parseColor("#38C7A7"));
                                    tvBuy.setOnClickListener(null);
                                } else {
                                    tvBuy.setText(R.string.btn_buy_vip);
                                    tvBuy.setBackgroundColor(Color.parseColor("#38C7A7"));
                                    tvBuy.setOnClickListener(new VipBuyClickListener(this, live));
                                }
                            }

                            // A formatting failure is printed and skipped, so tvPrice keeps its
                            // earlier text and the other labels are still updated.
                            try {
                                tvPrice.setText(getString(R.string.RMB) + PriceFormatter.format(live.getPrice()) + " " + getString(R.string.vip_free));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tvOriginalPrice.setVisibility(View.GONE);
                        } else {
                            tvBuy.setVisibility(View.VISIBLE);
                            if (live.isPurchased()) {
                                tvBuy.setText(R.string.btn_buy_finish);
                                tvBuy.setBackgroundColor(Color.parseColor("#38C7A7"));
                                tvBuy.setOnClickListener(null);
                            } else {
                                tvBuy.setText(R.string.btn_buy);
                                tvBuy.setBackgroundColor(Color.parseColor("#E86E1F"));
                                tvBuy.setOnClickListener(new LiveBuyClickListener(this, live));
                            }

                            try {
                                tvPrice.setText(getString(R.string.RMB) + PriceFormatter.format(live.getPrice()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                tvOriginalPrice.setText(getString(R.string.RMB) + PriceFormatter.format(live.getOriginalPrice()));
                                // setFlags replaces all of the paint's flags with strike-through
                                // plus anti-aliasing. It runs only after the original price text
                                // was set without an exception.
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new LiveErrorHandler(this));
    }

    /** 已上报学习记录的回放id **/
    public int recordedLiveId;
    /**
     * recordedLiveId holds the last id that was reported, so repeated calls for the same replay
     * return here without a request. It is set before the request is sent, so a failed request is
     * not sent again for that id. Errors go to EmptyErrorConsumer, and the result is ignored. Both
     * ids start at 0, so for liveId 0 nothing is ever sent.
     */
    public final void addLearnRecord() {
        if (recordedLiveId == liveId) {
            return;
        }
        recordedLiveId = liveId;
        HttpRequest.get(Url.learnRecordAdd)
                .add("learnRecordType", GlobalConfig.LearnRecordTypeEnum.live.getType())
                .add("liveBackId", liveId)
                .asResult()
                .as(RxLife.asOnMain(this))
                .subscribe(r -> {
                }, EmptyErrorConsumer.INSTANCE);
    }

    /**
     * Rebuilds the player for a replay. The manager's current player is suspended, released and
     * resumed first. Then a new controller gets the title, length, listeners and cover image, and
     * playback starts only if the player is idle.
     */
    public void bindLive(LiveBean live) {
        if (live == null) return;

        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();

        tvItemName.setText(live.getName());
        playerController = new TxVideoPlayerController(this);
        playerController.setTitle(live.getName());
        // The duration is multiplied by 1000 before it reaches setLenght; for example, 90 becomes
        // 90000.
        playerController.setLenght(live.getDuration() * 1000);
        playerController.setOnPlayStateChangedListener(new LiveDetailsPlayStateListener(this));
        playerController.setOnPlayButtonClick(new LiveDetailsPlayButtonListener(this));
        mNiceVideoPlayer.setController(playerController);
        mNiceVideoPlayer.setPlayerType(111);
        mNiceVideoPlayer.continueFromLastPosition(false);
        String param = "ijkhttphook:";
        // The stream address is the fixed prefix followed by the path, and null is passed as the
        // second argument.
        mNiceVideoPlayer.setUp(param + live.getPath(), null);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_pic)
                .fallback(R.mipmap.default_pic)
                .error(R.mipmap.default_pic);
        // Glide shows default_pic while the cover loads, when the cover is null, and when loading
        // fails.
        Glide.with(this).load(live.getCover()).apply(options).into(playerController.imageView());
        if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
        }
    }

    /**
     * 返回当前回放id
     */
    public static int getLiveId(LiveDetailsActivity activity) {
        return activity.liveId;
    }

    /**
     * This static entry point goes through addLearnRecord, so the once-per-id check also applies
     * to outside callers.
     */
    public static void recordLearnProgress(LiveDetailsActivity activity) {
        activity.addLearnRecord();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    public void onLoadError(ErrorInfo errorInfo) throws Exception {
        Logger.log("mira", "errorMsg: " + errorInfo.getMessage());
        // Passes the server's error code and message, with this activity, to
        // ActivityNavigator.handleError after logging the message.
        ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), this);
    }

    /**
     * The error passed in is ignored.
     */
    public static void onIgnoredError(ErrorInfo errorInfo) throws Exception {
    }

}
