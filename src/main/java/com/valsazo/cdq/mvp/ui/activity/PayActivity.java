/*
 * Runs a checkout screen. It reads price, title, vip flag, sale type and item id from the
 * launching intent, and a tap on the WeChat or Alipay area asks the server to create an order for
 * that payType. A WeChat order goes to the WeChat SDK, and its outcome comes back as a WXPayEvent
 * on the event bus. An Alipay order is handed to a PayRunnable on a new thread, and MainHandler
 * interprets the result map it receives. Both paths end in finishPayment, showPayCancel or
 * showPayFailure, and only a success posts PayEvent (plus MineEvent when vip) and closes the
 * screen.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.WXPayBean;
import com.valsazo.cdq.event.MineEvent;
import com.valsazo.cdq.event.PayEvent;
import com.valsazo.cdq.event.WXLoginEvent;
import com.valsazo.cdq.event.WXPayEvent;
import com.valsazo.cdq.widgets.RatioRelativeLayout;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;
import unnamed.ClassView;
import unnamed.ErrorConsumer;
import unnamed.EventBusHelper;
import unnamed.HttpRequest;
import unnamed.HttpRequestBuilder;
import unnamed.BindEventBus;
import unnamed.Logger;
import unnamed.PayRunnable;
import unnamed.PriceFormatter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;

@BindEventBus
public class PayActivity extends MVPActivity<Object> implements ClassView {
    public static final String TAG = "PayActivity";
    /**
     * Created on the first WeChat order and reused by later ones, so registerApp runs once per
     * activity instance.
     */
    public IWXAPI wxApi;

    /**
     * Initialised while the activity is constructed, so the no-argument Handler constructor binds
     * it to the Looper of the constructing thread.
     */
    public Handler mHandler = new MainHandler(this);
    public TextView tvTitle;
    public RatioRelativeLayout layoutBg;
    public TextView tvPrice;
    public long price;
    /**
     * Sent with every order request and also decides whether the plan toast appears when no
     * payment is needed; 0 when the extra is absent.
     */
    public int saleType;
    public String title;
    public int id;
    /**
     * Stays false unless the intent carries "vip"; the true default passed to getBooleanExtra only
     * applies when the key exists with a non-boolean value.
     */
    public boolean vip;

    @Override
    public int getContentView() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Each extra is read only when present, so missing ones keep the field defaults (0, null,
        // false).
        if (getIntent() != null &&
                getIntent().hasExtra("price")) {
            price = getIntent().getLongExtra("price", 0);
        }
        if (getIntent() != null &&
                getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent() != null &&
                getIntent().hasExtra("vip")) {
            vip = getIntent().getBooleanExtra("vip", true);
        }
        if (getIntent() != null &&
                getIntent().hasExtra("saleType")) {
            saleType = getIntent().getIntExtra("saleType", 0);
        }
        if (getIntent() != null &&
                getIntent().hasExtra("id")) {
            id = getIntent().getIntExtra("id", 0);
        }
        // Formatting sits inside try, so an exception from PriceFormatter or an absent optional
        // tvPrice leaves the price unset instead of aborting initView.
        try {
            tvPrice.setText(getString(R.string.RMB) + PriceFormatter.format(price));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTitle.setText(title);
        layoutBg.setRatio(1.1f);
        // The background layout is shown only for vip purchases.
        if (vip) {
            layoutBg.setVisibility(View.VISIBLE);
        } else {
            layoutBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        // WeChat maps to payType 1 and Alipay to 3; taps on any other id do nothing.
        switch (view.getId()) {
            case R.id.layout_wechat:
                createOrder(1);
                break;
            case R.id.layout_ali:
                createOrder(3);
                break;
        }
    }

    /**
     * 接收事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {
        // WeChat result codes: 0 finishes as paid, -1 is a failure, and every other code, for
        // example -2, counts as a cancel.
        if (obj instanceof WXPayEvent) {
            WXPayEvent event = (WXPayEvent) obj;
            int code = event.errCode;
            if (code == 0) {
                finishPayment("\u652f\u4ed8\u6210\u529f");
            } else if (code == -1) {
                showPayFailure();
            } else {
                showPayCancel();
            }
        } else if (obj instanceof WXLoginEvent) {
            WXLoginEvent event = (WXLoginEvent) obj;
            Logger.d(TAG, "onMessageEvent\uff0ccode\uff1a" + event.code);
        }
    }

    /**
     * 生成订单
     *
     * @param payType 1：微信
     *                3：支付宝
     */
    public final void createOrder(final int payType) {
        // The request carries the chosen payType plus saleType and id taken from the intent.
        HttpRequestBuilder request = HttpRequest.create(Url.orderCreate);
        request.put("payType", payType);
        request.put("saleType", saleType);
        request.put("id", id);
        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle; request errors go to ErrorConsumer instead of accept.
        request.execute(WXPayBean.class)
                .as(RxLife.asOnMain(PayActivity.this))
                .subscribe(new Consumer<WXPayBean>() {
                    @Override
                    public void accept(WXPayBean wxPayBean) throws Exception {
                        if (payType == 1) {
                            WXPayBean.PayInfoBean info = wxPayBean.getPayInfo();
                            // No pay info means no WeChat payment is required: a plan sale gets a
                            // toast, and the screen stays open without posting PayEvent.
                            if (info == null) {
                                if (saleType == GlobalConfig.SaleTypeEnum.plan.getType()) {
                                    ToastUtil.show("\u62a5\u540d\u6210\u529f");
                                }
                                return;
                            }
                            if (wxApi == null) {
                                wxApi = WXAPIFactory.createWXAPI(PayActivity.this, null);
                                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                            }
                            // Both checks stop before anything is sent so the user sees a toast
                            // instead; clients reporting a support level below 0x22000001 are
                            // turned away.
                            if (!wxApi.isWXAppInstalled()) {
                                ToastUtil.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                                return;
                            }
                            if (wxApi.getWXAppSupportAPI() < 0x22000001) {
                                ToastUtil.show("\u60a8\u672a\u5b89\u88c5\u6700\u65b0\u7248\u672c\u5fae\u4fe1\uff0c\u4e0d\u652f\u6301\u5fae\u4fe1\u652f\u4ed8\uff0c\u8bf7\u5b89\u88c5\u6216\u5347\u7ea7\u5fae\u4fe1\u7248\u672c");
                                return;
                            }
                            // All seven request fields are copied unchanged from the server's pay
                            // info; sendReq's outcome does not return here but arrives later as a
                            // WXPayEvent in onMessageEvent.
                            PayReq req = new PayReq();
                            req.appId = info.getAppId();
                            req.partnerId = info.getPartnerId();
                            req.prepayId = info.getPrepayId();
                            req.packageValue = info.getPackageValue();
                            req.nonceStr = info.getNonceStr();
                            req.timeStamp = info.getTimeStamp();
                            req.sign = info.getSign();
                            wxApi.sendReq(req);
                        } else if (payType == 3) {
                            String orderInfo = wxPayBean.getSign();//得到订单支付信息（一段字符串）
                            // An empty order string is treated like missing WeChat pay info: an
                            // optional plan toast and no payment.
                            if (TextUtils.isEmpty(orderInfo)) {
                                if (saleType == GlobalConfig.SaleTypeEnum.plan.getType()) {
                                    ToastUtil.show("\u62a5\u540d\u6210\u529f");
                                }
                                return;
                            }
                            // The Alipay work runs on a new plain thread outside the Rx chain, so
                            // accept returns at once; PayRunnable receives the activity and the
                            // whole response bean.
                            PayRunnable payRunnable = new PayRunnable(PayActivity.this, wxPayBean);
                            new Thread(payRunnable).start();
                        }
                    }
                }, ErrorConsumer.INSTANCE);
    }

    /**
     * 完成支付
     */
    public final void finishPayment(String text) {
        // Events are posted before finish, so subscribers such as PhoneActivity, which closes on a
        // refreshing MineEvent, are notified while this screen still runs; only vip purchases send
        // that refresh.
        ToastUtil.show(text);
        PayEvent payEvent = new PayEvent();
        payEvent.isSuccess = true;
        EventBusHelper.getInstance().post(payEvent);
        if (vip) {
            MineEvent mineEvent = new MineEvent();
            mineEvent.isRefresh = true;
            EventBusHelper.getInstance().post(mineEvent);
        }
        finish();
    }

    /**
     * 支付取消
     */
    public final void showPayCancel() {
        ToastUtil.show("\u652f\u4ed8\u53d6\u6d88");
    }

    /**
     * 支付失败
     */
    public final void showPayFailure() {
        ToastUtil.show("\u652f\u4ed8\u5931\u8d25");
    }

    /**
     * Receives the Alipay SDK's result map from PayRunnable: resultStatus 9000 is success, 6001 is
     * a cancel, anything else a failure. (Not unnamed.ProgressHandler, which drives VideoDetailsActivity.)
     */
    public static class MainHandler extends Handler {
        /**
         * Set once in the constructor; every handled message is forwarded to this activity.
         */
        public final PayActivity activity;

        public MainHandler(PayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a Map of String to String because the cast is unchecked. A missing
            // resultStatus gives null, which matches neither code and takes the failure branch; a
            // map holding "6001" calls showPayCancel.
            String status = ((java.util.Map<String, String>) msg.obj).get("resultStatus");
            if ("9000".equals(status)) {
                activity.finishPayment("\u652f\u4ed8\u6210\u529f");
            } else if ("6001".equals(status)) {
                activity.showPayCancel();
            } else {
                activity.showPayFailure();
            }
        }
    }
}
