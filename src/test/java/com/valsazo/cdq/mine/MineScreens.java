package com.valsazo.cdq.mine;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valsazo.cdq.MainActivity;
import com.valsazo.cdq.mvp.ui.fragment.MineFragment;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.wxapi.WXPayEntryActivity;

import org.robolectric.Robolectric;

/** Opens the "mine" tab as the app shows it and follows the screens it starts (Screens.closing destroys them). */
final class MineScreens {

    private MineScreens() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** MainActivity with its fourth tab ("我的") selected, once the profile has loaded. */
    static MineFragment openMine() {
        MainActivity main = open(MainActivity.class, null);
        main.mPager.setCurrentItem(3);
        Screens.idle();
        MineFragment mine = null;
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        MineFragment m = mine;
        Screens.until("profile loaded", () -> m != null && m.tvMobile.getText().length() > 0);
        return m;
    }

    /** The screen the last click started, launched with that intent. */
    static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, Screens.started(screen));
    }

    /** Sends a WeChat Pay result to WXPayEntryActivity through the SDK's own message channel. */
    static void payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Screens.wechat(resp, WXPayEntryActivity.class);
    }
}
