package com.valsazo.cdq.resplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsazo.cdq.MainActivity;
import com.valsazo.cdq.server.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.ClickListener;

/** Shared steps of the resources and plans tests. */
final class Steps {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** MainActivity with the given tab shown; returns that tab's fragment. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(int index, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mPager.setCurrentItem(index, false);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen started; it must be cls. */
    static Intent started(Class<?> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Follows the next started screen, which must be cls. */
    static <T extends Activity> T follow(Class<T> cls) {
        return open(cls, started(cls));
    }

    /** Hands the result a finished picker set back to the screen that started it. */
    static void back(Activity caller, Intent request, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    static void tap(View view) {
        ClickListener.ready = true;
        view.performClick();
        idle();
    }

    static View row(RecyclerView list, int position, int id) {
        idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    static void toast(String expected) {
        until("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Map<String, String> last(ApiServer server, String path) {
        return server.requests(path).get(server.requests(path).size() - 1);
    }

    static JsonObject byId(ApiServer server, String table, int id) {
        for (JsonElement e : server.db().getAsJsonArray(table))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new AssertionError("no " + table + " " + id);
    }
}
