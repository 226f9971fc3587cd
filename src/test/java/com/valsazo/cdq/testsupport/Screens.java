package com.valsazo.cdq.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valsazo.cdq.MainActivity;
import com.valsazo.cdq.server.ApiServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.ClickListener;

/** Shared test steps: idle the main looper while the server answers, open and follow screens, tap, read rows. */
public final class Screens {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the request's answer has arrived). */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Every test class's rule: after each test, destroys the screens it created that are still open, so the
     * requests they sent (tied to them by RxLife) are disposed and no answer lands in a later test.
     */
    public static TestRule closing() {
        List<Activity> created = new ArrayList<>();
        return new ExternalResource() {
            @Override
            protected void before() {
                RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityCreated(Activity a, Bundle state) { created.add(a); }
                    @Override public void onActivityStarted(Activity a) { }
                    @Override public void onActivityResumed(Activity a) { }
                    @Override public void onActivityPaused(Activity a) { }
                    @Override public void onActivityStopped(Activity a) { }
                    @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
                    @Override public void onActivityDestroyed(Activity a) { }
                });
            }

            @Override
            protected void after() {
                for (int i = created.size() - 1; i >= 0; i--) {
                    Activity a = created.get(i);
                    if (!a.isDestroyed()) shadowOf(Looper.getMainLooper()).runPaused(() -> ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(a));
                }
            }
        };
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
        idle();
        return a;
    }

    /** The next screen the app starts, waited for. */
    public static Intent started() {
        Intent[] next = new Intent[1];
        until("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen the app starts; it must be cls. */
    public static Intent started(Class<?> cls) {
        Intent next = started();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next started screen, which must be cls, opened as the system would. */
    public static <T extends Activity> T follow(Class<T> cls) {
        return open(cls, started(cls));
    }

    /** MainActivity with the given tab shown; returns that tab's fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(int index, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mPager.setCurrentItem(index, false);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Hands the result a finished picker set back to the screen that started it. */
    public static void back(Activity caller, Intent request, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    public static void tap(View v) {
        ClickListener.ready = true;
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    public static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The view id (0: the whole row) in the row at position, laid out by the RecyclerView. */
    public static View row(RecyclerView list, int position, int id) {
        idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** Waits for a page load to end with the expected row count. */
    public static int rows(SmartRefreshLayout refresh, BaseQuickAdapter adapter, int expected) {
        until(expected + " rows", () -> refresh.getState() == RefreshState.None && adapter.getData().size() == expected);
        return adapter.getData().size();
    }

    public static void toast(String text) {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A WeChat answer, sent to the app's entry screen the way WeChat sends it (through the SDK's channel). */
    public static <T extends Activity> T wechat(BaseResp resp, Class<T> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return follow(entry);
    }

    /** Runs a step whose request fails: the table holds a broken row (the server answers 500) until the error shows. */
    public static void failing(ApiServer server, String table, Runnable step) {
        ShadowToast.reset();
        server.db().getAsJsonArray(table).add("broken");
        step.run();
        toast("服务器内部错误");
        server.db().getAsJsonArray(table).remove(server.db().getAsJsonArray(table).size() - 1);
    }

    public static Map<String, String> last(ApiServer server, String path) {
        return server.requests(path).get(server.requests(path).size() - 1);
    }

    /** A row of the server's data, e.g. the course whose screen is open. */
    public static JsonObject byId(ApiServer server, String table, int id) {
        for (JsonElement e : server.db().getAsJsonArray(table))
            if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw new AssertionError("no " + table + " " + id);
    }

    public static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
