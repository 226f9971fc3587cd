/*
 * Tests the course/audio list, the live replay list and the search screen under Robolectric, each
 * against the test server that is started and logged in before the test. Screens are opened
 * through the Screens helpers, and the list fragment is taken from fragment_container. The row
 * count from rows(...) is then compared with what the server's tables predict through table and
 * price. Paging is checked on screen and through the parameters logged for each course/page or
 * liveBack/page request, indexed in call order. One test recreates activities to check that lists
 * are not added twice.
 */
package com.valsazo.cdq.home;

import static com.valsazo.cdq.testsupport.Screens.num;
import static com.valsazo.cdq.testsupport.Screens.open;
import static com.valsazo.cdq.testsupport.Screens.row;
import static com.valsazo.cdq.testsupport.Screens.rows;
import static com.valsazo.cdq.testsupport.Screens.started;
import static com.valsazo.cdq.testsupport.Screens.tap;
import static com.valsazo.cdq.testsupport.Screens.text;
import static com.valsazo.cdq.testsupport.Screens.toast;
import static com.valsazo.cdq.testsupport.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsazo.cdq.MainActivity;
import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.activity.CourseListActivity;
import com.valsazo.cdq.mvp.ui.activity.LiveListActivity;
import com.valsazo.cdq.mvp.ui.activity.SearchActivity;
import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.valsazo.cdq.mvp.ui.fragment.CourseListFragment;
import com.valsazo.cdq.mvp.ui.fragment.LiveListFragment;
import com.valsazo.cdq.mvp.ui.fragment.PlanListFragment;
import com.valsazo.cdq.mvp.ui.fragment.ResourcesListFragment;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.PriceFormatter;

/** Issue 5, jobs 3 to 5: the course/audio list, the live-replay list and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Declared as a rule so JUnit runs what Screens.closing() returns around each test.
     */
    @Rule
    public final TestRule screens = Screens.closing();

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.login("13800000001");
    }

    /**
     * Rows of a server table. A type of 0 keeps every row; any other value keeps only rows whose
     * type field equals it. Example: table("courses", 2) gives the audio rows in server order.
     */
    private List<JsonObject> table(String name, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : server.db().getAsJsonArray(name))
            if (type == 0 || e.getAsJsonObject().get("type").getAsInt() == type) l.add(e.getAsJsonObject());
        return l;
    }

    /**
     * Expected price label: a row with isVipFree 1 shows the fixed VIP label; any other row shows
     * "¥" followed by PriceFormatter's text for its price.
     */
    private static String price(JsonObject o) {
        return num(o, "isVipFree") == 1 ? "VIP免费" : "¥" + PriceFormatter.format(num(o, "price"));
    }

    /**
     * Start intent carrying one int extra, for example type 2 to open the list on audio rows.
     */
    private static Intent intent(Class<?> cls, String key, int value) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
    }

    @Test
    public void audioListPagesRefreshesAndOpensARow() {
        List<JsonObject> audio = table("courses", 2);
        // Type 2 opens the list in audio mode, whose title the next assertion checks.
        CourseListActivity a = open(CourseListActivity.class, intent(CourseListActivity.class, "type", 2));
        CourseListFragment f = (CourseListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("听读", a.tvTitle.getText().toString());
        // The first page holds 10 rows; only the first two are checked for title and price.
        assertEquals(10, rows(f.refreshLayout, f.adapter, 10));
        for (int i = 0; i < 2; i++) {
            assertEquals(audio.get(i).get("title").getAsString(), text(f.recyclerView, i, R.id.tv_title));
            assertEquals(price(audio.get(i)), text(f.recyclerView, i, R.id.tv_price));
        }

        // Loading more must fill the list up to the whole table, and the second logged course/page
        // request must ask for pageNum 2 of type 2.
        f.refreshLayout.autoLoadMore();
        assertEquals(audio.size(), rows(f.refreshLayout, f.adapter, audio.size()));
        Map<String, String> second = server.requests("course/page").get(1);
        assertEquals("2", second.get("pageNum"));
        assertEquals("2", second.get("type"));

        // A refresh returns to one page of 10 rows, sent as pageNum 1 in the third logged request.
        f.refreshLayout.autoRefresh();
        assertEquals(10, rows(f.refreshLayout, f.adapter, 10));
        assertEquals("1", server.requests("course/page").get(2).get("pageNum"));

        // Row 1 opens the details of audio row 1 as a course record (learnRecordType 1).
        tap(row(f.recyclerView, 1, R.id.layout_item));
        Intent details = started(VideoDetailsActivity.class);
        assertEquals(num(audio.get(1), "id"), details.getIntExtra("id", 0));
        assertEquals(1, details.getIntExtra("learnRecordType", 0));
    }

    @Test
    public void liveListPagesAndOpensARowAsALiveRecord() {
        // Type 0 keeps every live replay row.
        List<JsonObject> lives = table("liveBacks", 0);
        LiveListActivity a = open(LiveListActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        LiveListFragment f = (LiveListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(10, rows(f.refreshLayout, f.liveAdapter, 10));
        assertEquals(lives.get(0).get("name").getAsString(), text(f.recyclerView, 0, R.id.tv_live_name));
        assertEquals(price(lives.get(0)), text(f.recyclerView, 0, R.id.tv_price));
        // Loading more brings the list up to every live replay row in the table.
        f.refreshLayout.autoLoadMore();
        assertEquals(lives.size(), rows(f.refreshLayout, f.liveAdapter, lives.size()));

        tap(row(f.recyclerView, 0, R.id.layout_item));
        Intent details = started(VideoDetailsActivity.class);
        assertEquals(num(lives.get(0), "id"), details.getIntExtra("id", 0));
        // Live rows open details with learnRecordType 2, while course and audio rows use 1.
        assertEquals(2, details.getIntExtra("learnRecordType", 0));
    }

    @Test
    public void liveListServerErrorShowsItsMessage() {
        server.db().getAsJsonArray("liveBacks").add("broken"); // a row the server cannot read: it answers 500
        LiveListActivity a = open(LiveListActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        LiveListFragment f = (LiveListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The toast carries the server's error message, and the adapter stays empty.
        toast("服务器内部错误");
        assertEquals(0, f.liveAdapter.getData().size());
    }

    /**
     * Sets the keyword and fires the IME search action as the keyboard's search key would, then
     * idles so the work it starts can run.
     */
    private static void search(SearchActivity s, String keyword) {
        TextView box = s.etSearch;
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
    }

    /**
     * Counts the fragments in the manager that are instances of cls, subclasses included.
     */
    private static long count(FragmentManager fm, Class<?> cls) {
        return fm.getFragments().stream().filter(cls::isInstance).count();
    }

    @Test
    public void recreatedScreensKeepOneListEach() {
        // Recreating the audio list must leave exactly one CourseListFragment, so no second list
        // is added beside the one restored on recreate.
        ActivityController<CourseListActivity> list = Robolectric.buildActivity(CourseListActivity.class, intent(CourseListActivity.class, "type", 2)).setup();
        list.recreate();
        Screens.idle();
        assertEquals(1, count(list.get().getSupportFragmentManager(), CourseListFragment.class));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // For tabs 1 and 2: select the tab, recreate the activity, then select the tab again.
        // After that, no added fragment may hold more than one ResourcesListFragment and
        // PlanListFragment together among its children.
        for (int tab = 1; tab <= 2; tab++) {
            main.get().mPager.setCurrentItem(tab, false);
            Screens.idle();
            main.recreate();
            main.get().mPager.setCurrentItem(tab, false);
            Screens.idle();
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                // The fragment's toString is the failure message, so a failure names the page that
                // holds the duplicate.
                if (f.isAdded()) assertTrue(f.toString(), count(f.getChildFragmentManager(), ResourcesListFragment.class) + count(f.getChildFragmentManager(), PlanListFragment.class) <= 1);
            }
        }
    }

    @Test
    public void searchFromTheAudioListFindsAudioAndShowsTheEmptyView() {
        CourseListActivity list = open(CourseListActivity.class, intent(CourseListActivity.class, "type", 2));
        // The search entry must start SearchActivity; opening it with that same intent carries
        // over the list's type, which shows in the title.
        tap(list.findViewById(R.id.layout_search));
        Intent asked = started(SearchActivity.class);
        SearchActivity s = open(SearchActivity.class, asked);
        assertEquals("听读", s.tvTitle.getText().toString());

        // The keyword is sent trimmed, so the logged title is "论语" and type stays 2. Index 1 is
        // the request after the list screen's own first load.
        search(s, " 论语 ");
        CourseListFragment f = (CourseListFragment) s.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(1, rows(f.refreshLayout, f.adapter, 1));
        assertEquals("晨读·论语", f.adapter.getData().get(0).getTitle());
        Map<String, String> sent = server.requests("course/page").get(1);
        assertEquals("论语", sent.get("title"));
        assertEquals("2", sent.get("type"));

        // A keyword with no match gives a third request, zero rows and the adapter's empty view
        // with its message; the manager still holds a single fragment afterwards.
        search(s, "没有这门课");
        CourseListFragment empty = (CourseListFragment) s.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        until("empty answer", () -> server.requests("course/page").size() == 3);
        assertEquals(0, rows(empty.refreshLayout, empty.adapter, 0));
        View emptyView = empty.adapter.getEmptyView();
        until("empty view", () -> emptyView.isShown());
        assertEquals("未找到内容", ((TextView) emptyView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, s.getSupportFragmentManager().getFragments().size());

        // The clear icon empties the box, and cancel finishes the activity.
        tap(s.findViewById(R.id.iv_clear));
        assertEquals("", s.etSearch.getText().toString());
        tap(s.findViewById(R.id.tv_cancel));
        assertTrue(s.isFinishing());
    }

    @Test
    public void searchFromTheLiveListSearchesLiveReplays() {
        LiveListActivity list = open(LiveListActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        tap(list.findViewById(R.id.layout_search));
        // Opened with the intent the live list started, so the search goes to liveBack/page and
        // sends the keyword as its name parameter.
        SearchActivity s = open(SearchActivity.class, started(SearchActivity.class));
        search(s, "AI");
        LiveListFragment f = (LiveListFragment) s.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The null check covers a fragment whose adapter is not yet created when polling starts.
        until("live search", () -> f.liveAdapter != null && f.liveAdapter.getData().size() == 1);
        assertEquals("AI", server.requests("liveBack/page").get(1).get("name"));
    }
}
