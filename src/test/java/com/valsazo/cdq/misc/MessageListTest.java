/*
 * Exercises two paged lists backed by the test server's `messages` data, both requested through
 * the "test" endpoint. One is the system-message list opened from the home tab's right icon, the
 * other the address list. The tests check page size, load-more, pull-to-refresh, a failed page
 * that is retried, a server error that leaves the list empty, and a refresh that clears all rows.
 * Every test starts a fresh server in setUp, and message(i) reads the expected row names from it.
 */
package com.valsazo.cdq.misc;

import static com.valsazo.cdq.testsupport.Screens.open;
import static com.valsazo.cdq.testsupport.Screens.row;
import static com.valsazo.cdq.testsupport.Screens.rows;
import static com.valsazo.cdq.testsupport.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valsazo.baselibrary.base.FragmentAdapter;
import com.valsazo.cdq.MainActivity;
import com.google.gson.JsonArray;
import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.activity.ListActivity;
import com.valsazo.cdq.mvp.ui.activity.MessageListActivity;
import com.valsazo.cdq.mvp.ui.fragment.ClassFragment;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 10, jobs 1 and 2: system messages (from the home tab) and the address list, paged and refreshed. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {
    @Rule
    public final TestRule screens = Screens.closing();

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private String message(int i) {
        // Name of the i-th seeded message, used as the expected text of row i.
        return server.db().getAsJsonArray("messages").get(i).getAsJsonObject().get("name").getAsString();
    }

    @Test
    public void messagesOpenFromTheHomeIconThenPageAndRefresh() {
        TestServer.login("13800000001");
        MainActivity main = open(MainActivity.class, null);
        // Item 0 of the main pager's adapter is the home tab's ClassFragment, and tvRight is the
        // icon that opens messages.
        tap(((ClassFragment) ((FragmentAdapter) main.mPager.getAdapter()).getItem(0)).tvRight);
        // getNextStartedActivity takes the intent off the queue, so the later check sees only
        // activities started after this one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        MessageListActivity a = open(MessageListActivity.class, next);

        assertEquals("系统消息", a.tvTitle.getText().toString());
        rows(a.refreshLayout, a.adapter, 10);
        assertEquals(message(0), ((TextView) row(a.recyclerView, 0, R.id.tv_name)).getText().toString());
        a.refreshLayout.autoLoadMore();
        rows(a.refreshLayout, a.adapter, 12);
        // Request 1 of the "test" endpoint is the load-more and asks for page 2; page 2 holds the
        // 2 messages after the first 10.
        assertEquals("2", server.requests("test").get(1).get("pageNum"));
        assertEquals(message(11), a.adapter.getData().get(11).getName());
        a.refreshLayout.autoRefresh();
        rows(a.refreshLayout, a.adapter, 10);
        // The refresh is request 2 and starts again at page 1, bringing the list back to 10 rows.
        assertEquals("1", server.requests("test").get(2).get("pageNum"));

        tap(row(a.recyclerView, 1, R.id.tv_name)); // a message has no page of its own
        // Null here means the row tap started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFailedMessageLoadShowsTheErrorAndEndsTheSpinner() {
        server.db().getAsJsonArray("messages").add("broken"); // the server answers 500
        MessageListActivity a = open(MessageListActivity.class, null);
        Screens.toast("服务器内部错误");
        // After the error the refresh layout must return to RefreshState.None rather than keep
        // spinning, with no rows loaded.
        Screens.until("spinner ends", () -> a.refreshLayout.getState() == RefreshState.None);
        assertEquals(0, a.adapter.getData().size());
    }

    @Test
    public void addressListPagesAndRefreshes() {
        ListActivity a = open(ListActivity.class, null);
        assertEquals("地址管理", a.tvTitle.getText().toString());
        rows(a.refreshLayout, a.adapter, 10);
        assertEquals(message(0), ((TextView) row(a.recyclerView, 0, R.id.tv_name)).getText().toString());
        Screens.failing(server, "messages", a.refreshLayout::autoLoadMore); // the failed page is asked for again
        a.refreshLayout.autoLoadMore();
        rows(a.refreshLayout, a.adapter, 12);
        // Request 0 was page 1 and request 1 the failed page 2, so the retry, request 2, must
        // still ask for page 2.
        assertEquals("2", server.requests("test").get(2).get("pageNum"));
        a.refreshLayout.autoRefresh();
        rows(a.refreshLayout, a.adapter, 10);
        // The refresh is request 3 and returns to page 1.
        assertEquals("1", server.requests("test").get(3).get("pageNum"));
        server.db().add("messages", new JsonArray()); // all gone: a refresh clears the rows
        a.refreshLayout.autoRefresh();
        // With an empty `messages` array a refresh must leave 0 rows, not keep the old ones.
        rows(a.refreshLayout, a.adapter, 0);
    }
}
