package com.valsazo.cdq.account;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;
import com.valsazo.cdq.wxapi.WXEntryActivity;

import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.ClickListener;

/** Steps of the account tests alone: the server with the login video's media info, a WeChat sign-in. */
final class Flow {

    /** The replacement server, freshly seeded; the login screen's background video gets media info. */
    static ApiServer start() {
        ClickListener.ready = true;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        return TestServer.start();
    }

    /** A WeChat sign-in answer, sent to the app the way WeChat sends it. */
    static WXEntryActivity wechatAuth(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        return Screens.wechat(resp, WXEntryActivity.class);
    }
}
