/*
 * Shows one sailing plan fetched by the id passed in the intent, using one RecyclerView whose
 * adapter holds the plan's files plus a header with plan, captain, crew and QR-code views and,
 * when the server allows it, a footer with an exit button. loadPlan is the single refresh path: it
 * runs from initData, again after a successful PayEvent, and again after a successful exitPlan
 * call. Each response overwrites mPlan and both lists, then sets visibility on the file section,
 * crew section, purchase area, footer and QR code. Its handler uses the header views found in
 * initView, so those must exist before any response arrives.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.DefaultEntity;
import com.valsazo.cdq.bean.PlanBean;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.bean.WisdomBean;
import com.valsazo.cdq.event.PayEvent;
import com.valsazo.cdq.mvp.ui.adapter.UserAdapter;
import com.valsazo.cdq.mvp.ui.adapter.WisdomFileAdapter;
import com.valsazo.cdq.widgets.ShadowContainer;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindEventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ListUtils;
import unnamed.JsonUtils;
import unnamed.ClassView;
import unnamed.Logger;
import unnamed.ToastUtil;
import unnamed.HttpRequest;
import unnamed.PriceFormatter;
import unnamed.UserSession;
import unnamed.ActivityNavigator;
import unnamed.SailingFileClickListener;
import unnamed.QrCodeClickListener;
import unnamed.UserMoreClickListener;
import unnamed.ExitPlanClickListener;
import unnamed.PlanLoadErrorListener;
import unnamed.ExitPlanErrorListener;

/**
 *  航海计划详情
 */
@BindEventBus
public class PlanDetailsActivity extends MVPActivity<Object> implements ClassView {

    public RecyclerView recyclerView;
    public TextView tvTitle;
    public View layoutEnter;
    public ImageView mIvQrCode;
    public TextView tvPrice;
    public TextView tvOriginalPrice;

    public WisdomFileAdapter mSailingFileAdapter;
    /**
     * Starts empty for the adapter, then is replaced on each load by the list from the response,
     * which is also passed to the adapter through setNewData.
     */
    public List<WisdomBean> mSailingFiles = new ArrayList<>();
    public PlanBean mPlan;
    /**
     * Plan id read from the "id" extra, or 0 when the extra is absent; it is sent as "id" by
     * loadPlan and exitPlan and is passed to the pay screen.
     */
    public int mId;
    /**
     * Holds the full crew list from the last response, while the header grid shows at most its
     * first eight entries.
     */
    public List<UserBean> mUserList = new ArrayList<>();
    public UserAdapter mUserAdapter;
    public RecyclerView mRecyclerViewHeader;
    public TextView mTvName;
    public TextView mTvIntroduction;
    public TextView mTvCaptainName;
    public TextView mTvCaptainWx;
    public TextView mTvCaptainIntroduction;
    public TextView mTvSailingPlan;
    public TextView mTvCrewRecruit;
    public View mLayoutUserMore;
    public View mLayoutUserList;
    public View mLayoutFile;

    @Override
    public int getContentView() {
        return R.layout.activity_plan_details;
    }

    @Override
    public void initData() {
        loadPlan();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // When there is no intent or no "id" extra, mId keeps its default of 0 and that value is
        // what the requests send.
        if (getIntent() != null) {
            if (getIntent().hasExtra("id")) {
                mId = getIntent().getIntExtra("id", 0);
            }
        }

        tvTitle.setText("航海计划详情");
        //航海档案
        mSailingFileAdapter = new WisdomFileAdapter(mSailingFiles);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mSailingFileAdapter);
        mSailingFileAdapter.setOnItemChildClickListener(new SailingFileClickListener(this));

        // Inflated with no parent because it is attached through addHeaderView below, after its
        // child views have been looked up.
        View headerView = View.inflate(this, R.layout.layout_plan_detail_header, null);
        //用户列表
        mRecyclerViewHeader = headerView.findViewById(R.id.recyclerViewHeader);
        // Four columns; with the eight-user cap in loadPlan the header grid shows at most two
        // rows.
        LinearLayoutManager headerLayoutManager = new GridLayoutManager(this, 4);
        headerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewHeader.setLayoutManager(headerLayoutManager);
        mUserAdapter = new UserAdapter(mUserList);
        mRecyclerViewHeader.setAdapter(mUserAdapter);

        mLayoutUserList = headerView.findViewById(R.id.layout_user_list);
        mLayoutFile = headerView.findViewById(R.id.layout_file);
        mLayoutUserMore = headerView.findViewById(R.id.layout_user_more);

        mTvName = headerView.findViewById(R.id.tv_name);
        mTvIntroduction = headerView.findViewById(R.id.tv_introduction);

        mTvCaptainName = headerView.findViewById(R.id.tv_captain_name);
        mTvCaptainWx = headerView.findViewById(R.id.tv_captain_wx);
        mTvCaptainIntroduction = headerView.findViewById(R.id.tv_captain_introduction);
        mTvSailingPlan = headerView.findViewById(R.id.tv_sailing_plan);
        mTvCrewRecruit = headerView.findViewById(R.id.tv_crew_recruit);

        mIvQrCode = headerView.findViewById(R.id.iv_qr_code);
        mIvQrCode.setOnClickListener(new QrCodeClickListener(this));

        // The header goes into the file adapter, so the plan details scroll together with the file
        // list in one RecyclerView.
        mSailingFileAdapter.addHeaderView(headerView);
        mSailingFileAdapter.setHeaderAndEmpty(true);

        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("未找到内容");

        mLayoutUserMore.setOnClickListener(new UserMoreClickListener(this));
    }

    /**
     * Reached from the tv_buy click set up by the view binding; before the first load succeeds
     * mPlan is null and the click does nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_buy) {
            if (mPlan == null) {
                return;
            }
            // 购买
            ActivityNavigator.toPay(this, mPlan.getIsVipFree(), mPlan.getPrice(), GlobalConfig.SaleTypeEnum.plan.getType(), mId);
        }
    }

    /**
     * Only a successful payment triggers a reload, so the response can hide the purchase area and
     * show the QR code once the plan is marked purchased.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final Object event) {
        if (event instanceof PayEvent) {
            if (((PayEvent) event).isSuccess) {
                //购买成功
                loadPlan();
            }
        }
    }


    public final void exitPlan() {
        // Sends the plan id and the session user's id, or 0 when there is no user; RxLife.asOnMain
        // delivers the result on the main thread and ties the subscription to this activity's
        // lifecycle.
        HttpRequest
            .request(Url.sailingPlanExit)
            .add("id", mId)
            .add("userId", UserSession.getUser() != null ? UserSession.getUser().getId() : 0)
            .asString()

            .as(RxLife.asOnMain(this))
            .subscribe(response -> {
                // A response that does not parse to a DefaultEntity gives null, and then nothing
                // is shown and no reload happens.
                DefaultEntity result = JsonUtils.fromJson(response, DefaultEntity.class);
                if (result != null) {
                    // Status 1 means success and triggers a reload so the footer and purchase area
                    // match the new state; any other status shows the server's error code and
                    // message.
                    if (result.getStatus() == 1) {
                        ToastUtil.show("退出计划成功");
                        loadPlan();
                    } else {
                       //退出计划失败
                        ActivityNavigator.showError(result.getErrCode(), result.getMessage());
                    }
                }
            },  ExitPlanErrorListener.INSTANCE);
    }

    /**
     * Requests the plan by mId and maps the response straight to a PlanBean; failures go to
     * PlanLoadErrorListener instead of this handler.
     */
    public final void loadPlan() {
        HttpRequest
            .request(Url.sailingPlanOne)
            .add("id", mId)
            .asObject(PlanBean.class)
            .as(RxLife.asOnMain(this))
            .subscribe(planBean -> {
                if (planBean != null) {
                    mPlan = planBean;
                    mSailingFiles = planBean.getSailingFileList();
                    // The file section header is shown only when the plan has at least one file;
                    // the adapter gets the new list in both cases.
                    if (!ListUtils.isEmpty(mSailingFiles)) {
                        mLayoutFile.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutFile.setVisibility(View.GONE);
                    }
                    mSailingFileAdapter.setNewData(mSailingFiles);

                    mUserList = planBean.getUserList();
                    if (!ListUtils.isEmpty(mUserList)) {
                        // Caps the header grid at eight users, so a plan with 11 users shows users
                        // 0 to 7; subList is a view of mUserList rather than a separate copy.
                        if (mUserList.size() > 8) {
                            mUserAdapter.setNewData(mUserList.subList(0, 8));
                        } else {
                            mUserAdapter.setNewData(mUserList);
                        }
                        mLayoutUserList.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutUserList.setVisibility(View.GONE);
                    }

                    mTvName.setText(planBean.getName());
                    mTvIntroduction.setText(planBean.getIntroduction());
                    // The captain labels are prefixed here, and the second one is filled from the
                    // captain mobile value.
                    mTvCaptainName.setText("船长姓名：" + planBean.getCaptainName());
                    mTvCaptainWx.setText("船长微信：" + planBean.getCaptainMobile());
                    mTvCaptainIntroduction.setText(planBean.getCaptainIntroduction());
                    mTvSailingPlan.setText(planBean.getSailingPlan());
                    mTvCrewRecruit.setText(planBean.getCrewRecruit());


                    // 判断支付状态,及船员总数是否未满
                    if (!planBean.isPurchased() && planBean.getSignNumber() != planBean.getMaxNumber()) {
                        // The purchase area shows only while the plan is unpaid and signNumber
                        // differs from maxNumber, so 5 of 10 shows it and 10 of 10 hides it.
                        layoutEnter.setVisibility(View.VISIBLE);
                        // 是否免费
                        if (planBean.getIsVipFree() == GlobalConfig.VipFreeEnum.isFree.getType()) {
                            // 显示价格 + VIP免费
                            try {
                                // The VIP-free case shows price and VIP note in one TextView; the
                                // size span runs from the end of priceStr to the end of the text,
                                // so with a 5-character price and a 6-character note the span
                                // covers indices 5 to 11 at 12dp.
                                String priceStr = getString(R.string.RMB) + PriceFormatter.format(planBean.getPrice());
                                String vipFreeStr = "（" + getString(R.string.vip_free) + "）";
                                SpannableString spannableString = new SpannableString(priceStr + vipFreeStr);
                                spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                                        priceStr.length(), (priceStr + vipFreeStr).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                tvPrice.setText(spannableString);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // The original price is hidden only in the VIP-free branch; the other
                            // branch fills it.
                            tvOriginalPrice.setVisibility(View.GONE);
                        } else {
                            // 显示现价和原价
                            try {
                                // Current and original price are each in their own try block, so a
                                // failure formatting one still lets the other be set.
                                tvPrice.setText(getString(R.string.RMB) + PriceFormatter.formatValue(Long.valueOf(planBean.getPrice())));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                tvOriginalPrice.setText(getString(R.string.RMB) + PriceFormatter.formatValue(Long.valueOf(planBean.getOriginalPrice())));
                                // setFlags replaces all paint flags, so anti-aliasing is passed
                                // together with strike-through to keep smooth text on the
                                // crossed-out original price.
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        layoutEnter.setVisibility(View.GONE);
                        // Both this branch and the exit-footer branch below call removeAllFooterView(). Keep these
                        // adapter calls in step if the footer handling changes.
                        mSailingFileAdapter.removeAllFooterView();
                    }

                    //退出计划
                    if (planBean.getIsShow() == 1) {
                        // When isShow is 1 the footer with the exit button is inflated and added;
                        // its click goes to ExitPlanClickListener, which holds this activity.
                        View footer = View.inflate(this, R.layout.layout_plan_detail_footer, null);
                        ShadowContainer layoutExit = footer.findViewById(R.id.layout_exit);
                        layoutExit.setOnClickListener(new ExitPlanClickListener(this));
                        mSailingFileAdapter.addFooterView(footer);
                    } else {
                        mSailingFileAdapter.removeAllFooterView();
                    }

                    //显示二维码
                    if (planBean.isPurchased() && !TextUtils.isEmpty(planBean.getQrCode())) {
                        // The QR code view shows only when the plan is purchased and has a
                        // non-empty QR code string.
                        mIvQrCode.setVisibility(View.VISIBLE);
                    } else {
                        mIvQrCode.setVisibility(View.GONE);
                    }
                }
            }, new PlanLoadErrorListener(this));
    }


    /**
     * Logs the message, then passes the error code, message and this activity to
     * ActivityNavigator.handleError.
     */
    public void onError(ErrorInfo errorInfo) throws Exception {
        Logger.log("liang", "errorMsg: " + errorInfo.getMessage());
        ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), this);
    }

    // 退出计划请求出错时不做处理
    public static void onExitPlanError(ErrorInfo errorInfo) throws Exception {
    }
}
