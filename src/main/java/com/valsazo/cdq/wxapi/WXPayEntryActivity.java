/*
 * Receives the WeChat Pay result callback and forwards its errCode to subscribers as a WXPayEvent
 * through EventBusHelper. onCreate handles the launching intent and onNewIntent handles any intent
 * delivered to an already running instance, so both routes reach onResp. Only a pay response posts
 * the event and closes the activity.
 */
package com.valsazo.cdq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valsazo.cdq.event.WXPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.EventBusHelper;
import unnamed.Logger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + baseResp.errCode);

        // A response of any other type posts nothing and leaves the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPayEvent event = new WXPayEvent();
            event.errCode = baseResp.errCode;
            EventBusHelper.getInstance().post(event);
            finish();
        }
    }

}
