package com.valsazo.cdq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valsazo.cdq.MainActivity;
import com.valsazo.cdq.mvp.ui.fragment.MineFragment;
import com.valsazo.cdq.wxapi.WXPayEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Opens the "mine" tab as the app shows it and follows the screens it starts. */
final class MineScreens {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private MineScreens() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** Destroys the screens a test opened, so none stays subscribed to the event bus. */
    static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        opened.clear();
    }

    /** Runs the main looper until done holds (requests answer on OkHttp's threads). */
    static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** MainActivity with its fourth tab ("我的") selected, once the profile has loaded. */
    static MineFragment openMine() {
        MainActivity main = open(MainActivity.class, null);
        main.mPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = null;
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        MineFragment m = mine;
        waitFor("profile loaded", () -> m != null && m.tvMobile.getText().length() > 0);
        return m;
    }

    /** The screen the last click started, launched with that intent. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Sends a WeChat Pay result to WXPayEntryActivity through the SDK's own message channel. */
    static void payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        follow(WXPayEntryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
