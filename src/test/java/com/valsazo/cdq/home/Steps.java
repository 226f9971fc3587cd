package com.valsazo.cdq.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import unnamed.ClickListener;

/** Shared steps of the home tests: wait for answers while idling the main looper, tap, read rows. */
final class Steps {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen the app starts; it must be cls. */
    static Intent started(Class<?> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    static void tap(View view) {
        ClickListener.ready = true;
        view.performClick();
        idle();
    }

    /** Waits for a page load to end and returns the adapter's row count. */
    static int rows(SmartRefreshLayout refresh, BaseQuickAdapter adapter, int expected) {
        until(expected + " rows", () -> refresh.getState() == RefreshState.None && adapter.getData().size() == expected);
        return adapter.getData().size();
    }

    /** The text of a view in the row at position (laid out by the RecyclerView). */
    static String rowText(RecyclerView list, int position, int id) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    static void tapRow(RecyclerView list, int position, int id) {
        idle();
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    static void toast(String expected) {
        until("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }
}
