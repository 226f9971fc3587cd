/*
 * Starts a WeChat authorization request. It gets an API object, and if the WeChat app is not
 * installed it shows a toast and returns. Otherwise it sends a SendAuth request with the listed
 * scopes and state.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatLoginHelper {

    /**
     * 登录微信
     */
    public static void loginWeChat(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // If the factory returns null for the app id, an API is created without one and the app id
        // is then registered on it.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
        // The state is returned in WeChat's response, so the response can be matched to this
        // request.
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

}
