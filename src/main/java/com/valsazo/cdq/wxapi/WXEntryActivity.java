/*
 * Receives the WeChat SDK's callbacks for login authorization, message sharing and mini-program
 * launch, and passes the results to the rest of the app as events. onCreate builds an IWXAPI and
 * hands the launching intent to handleIntent, which calls back onReq or onResp on this same
 * object. onResp picks a branch by response type: an auth response posts a WXLoginEvent carrying
 * the code, a share response posts a WXShareEvent, and a mini-program response is only logged. The
 * activity finishes after every response.
 */
package com.valsazo.cdq.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valsazo.cdq.event.WXLoginEvent;
import com.valsazo.cdq.event.WXShareEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.EventBusHelper;
import unnamed.Logger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's checkSignature flag, passed as false here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            // handleIntent returns false when the intent is not a WeChat callback, so the activity
            // closes at once instead of staying open and empty.
            if (!api.handleIntent(getIntent(), this)){
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every case breaks without acting, so control always reaches the type checks below
        // whatever errCode holds; those checks forward errCode to subscribers.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:

                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:

                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:

                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:

                        break;
                }
                break;
        }

        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The cast holds because the type check above guarantees this is a mini-program
            // response.
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProgramResp.extMsg;
            Logger.d("devlog-----", "onResp 小程序 extraData：" + extraData);
        }
        // 第三方登录授权
        else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            String code = authResp.code;
            Logger.d("devlog------", "onResp code: " + code);
            // Subscribers get both the code and errCode, so they must read errCode to tell success
            // from denial or cancel.
            WXLoginEvent event = new WXLoginEvent();
            event.code = code;
            event.errCode = authResp.errCode;
            EventBusHelper.getInstance().post(event);
        }
        // 分享
        else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            WXShareEvent event = new WXShareEvent();
            // The result text is fixed whatever the outcome, so only errCode shows whether the
            // share succeeded.
            event.result = "分享成功";
            event.errCode = baseResp.errCode;
            EventBusHelper.getInstance().post(event);
        }

        // This runs for every response type, including ones no branch above matched.
        finish();

    }
}
