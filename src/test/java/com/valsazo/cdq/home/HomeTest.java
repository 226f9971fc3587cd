/*
 * Drives the main screen under Robolectric against the test server. Each test starts the server,
 * logs the test user in, builds MainActivity and idles the main looper, then reads widgets
 * straight off the activity and its first page fragment. Expected values come from the server's
 * own tables through rows, so the assertions follow whatever data the server holds rather than
 * fixed strings. The error test corrupts the courses table before the screen is built so the home
 * request fails, then removes the bad row and refreshes to check that the screen recovers.
 */
package com.valsazo.cdq.home;

import static com.valsazo.cdq.testsupport.Screens.num;
import static com.valsazo.cdq.testsupport.Screens.started;
import static com.valsazo.cdq.testsupport.Screens.tap;
import static com.valsazo.cdq.testsupport.Screens.toast;
import static com.valsazo.cdq.testsupport.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valsazo.baselibrary.base.FragmentAdapter;
import com.valsazo.cdq.MainActivity;
import com.valsazo.cdq.mvp.ui.activity.CourseListActivity;
import com.valsazo.cdq.mvp.ui.activity.LiveListActivity;
import com.valsazo.cdq.mvp.ui.activity.MessageListActivity;
import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.valsazo.cdq.mvp.ui.activity.WisdomListActivity;
import com.valsazo.cdq.mvp.ui.fragment.ClassFragment;
import com.valsazo.cdq.mvp.ui.fragment.MineFragment;
import com.valsazo.cdq.mvp.ui.fragment.PlanFragment;
import com.valsazo.cdq.mvp.ui.fragment.ResourcesFragment;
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

import java.util.ArrayList;
import java.util.List;

/** Issue 5, jobs 1 and 2: the main screen's tabs and the home tab against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Declared as a rule so JUnit runs what Screens.closing() returns around each test in this
     * class.
     */
    @Rule
    public final TestRule screens = Screens.closing();

    /**
     * Handle on the running test server: it gives the in-memory db() tables and the requests it
     * logged per endpoint.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // Done before each test so every screen built afterwards fetches from this server as the
        // logged-in test user.
        server = TestServer.start();
        TestServer.login("13800000001");
    }

    private MainActivity main() {
        // setup() drives create, start and resume; idling the main looper then lets posted work
        // run before the test reads any view.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        return a;
    }

    /**
     * Filters one table of the server's JSON db. A null key returns every row and ignores value;
     * otherwise only rows whose key field, read as an int, equals value are kept, in table order.
     * Example: rows(server, "courses", "type", 2) keeps only the rows with type 2. A row without
     * that key would make o.get(key) return null and throw.
     */
    private static List<JsonObject> rows(ApiServer server, String table, String key, int value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : server.db().getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            if (key == null || o.get(key).getAsInt() == value) l.add(o);
        }
        return l;
    }

    @Test
    public void mainScreenHasFourTabsAndTappingOneShowsItsPage() {
        MainActivity a = main();
        FragmentAdapter pages = (FragmentAdapter) a.mPager.getAdapter();
        // Parallel arrays: index i gives the label and the fragment class expected for page i.
        String[] labels = {"大师课堂", "资源链接", "航海计划", "我的"};
        Class<?>[] fragments = {ClassFragment.class, ResourcesFragment.class, PlanFragment.class, MineFragment.class};
        assertEquals(4, pages.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], a.mTabSegment.getTab(i).getText().toString());
            assertEquals(fragments[i], pages.getItem(i).getClass());
        }
        assertEquals(0, a.mPager.getCurrentItem());
        // Tapping the third child of the tab strip must move the pager to page 2 and select tab 2.
        tap(((ViewGroup) a.mTabSegment).getChildAt(2));
        assertEquals(2, a.mPager.getCurrentItem());
        assertEquals(2, a.mTabSegment.getSelectedIndex());
        // The reverse direction: moving the pager directly, without animation, must move the tab
        // selection with it.
        a.mPager.setCurrentItem(3, false);
        Screens.idle();
        assertEquals(3, a.mTabSegment.getSelectedIndex());
    }

    @Test
    public void homeShowsTheServersCardsRefreshesAndOpensThem() {
        MainActivity a = main();
        ClassFragment f = (ClassFragment) ((FragmentAdapter) a.mPager.getAdapter()).getItem(0);
        // Course rows have type 1 and audio rows type 2; the home cards are compared against these
        // lists by position.
        List<JsonObject> courses = rows(server, "courses", "type", 1);
        List<JsonObject> listens = rows(server, "courses", "type", 2);
        JsonObject live = rows(server, "liveBacks", null, 0).get(0);
        // Home data loads asynchronously, so nothing is read until the first course title is
        // filled.
        until("home data", () -> f.tvCourseTitle0.getText().length() > 0);

        assertEquals("学习中心", f.tvTitle.getText().toString());
        assertEquals(courses.get(0).get("title").getAsString(), f.tvCourseTitle0.getText().toString());
        assertEquals(courses.get(5).get("title").getAsString(), f.tvCourseTitle5.getText().toString());
        assertEquals(View.VISIBLE, f.layoutCourseContent5.getVisibility());
        JsonObject c0 = courses.get(0);
        // The shown count is signNumber plus virtualNumber; for example 12 and 30 give "42".
        assertEquals(String.valueOf(num(c0, "signNumber") + num(c0, "virtualNumber")), f.tvCourseNumber0.getText().toString());
        assertEquals(listens.get(2).get("title").getAsString(), f.tvListenTitle2.getText().toString());
        assertEquals(live.get("name").getAsString(), f.tvLiveName.getText().toString());
        assertEquals(View.VISIBLE, f.layoutWisdom.getVisibility());
        assertTrue(f.bannerView.banners.size() > 1);

        // Pull to refresh asks the server again and ends the spinner.
        f.refreshLayout.autoRefresh();
        // Two home/course requests (first load plus refresh) and the layout back in state None
        // together show that the refresh reached the server and finished.
        until("refresh", () -> server.requests("home/course").size() == 2 && f.refreshLayout.getState() == RefreshState.None);

        // The banner's first child holds its pages; page 0 must open video details for id 1 as a
        // course record (learnRecordType 1).
        ViewGroup pages = (ViewGroup) f.bannerView.banner.getChildAt(0);
        tap(pages.getChildAt(0)); // a banner's action names the screen it opens (ActivityNavigator.navigate)
        Intent banner = started(VideoDetailsActivity.class);
        assertEquals(1, banner.getIntExtra("id", 0));
        assertEquals(1, banner.getIntExtra("learnRecordType", 0));

        // Course and audio cards open video details with their row's id and learnRecordType 1; the
        // live card uses 2.
        tap(f.layoutCourseContent0);
        Intent course = started(VideoDetailsActivity.class);
        assertEquals(num(c0, "id"), course.getIntExtra("id", 0));
        assertEquals(1, course.getIntExtra("learnRecordType", 0));
        tap(f.layoutListenContent0);
        assertEquals(listens.get(0).get("id").getAsInt(), started(VideoDetailsActivity.class).getIntExtra("id", 0));
        tap(a.findViewById(com.valsazo.cdq.R.id.layout_live_content));
        Intent liveIntent = started(VideoDetailsActivity.class);
        assertEquals(live.get("id").getAsInt(), liveIntent.getIntExtra("id", 0));
        assertEquals(2, liveIntent.getIntExtra("learnRecordType", 0));
        tap(f.tvRight);
        started(MessageListActivity.class);
        tap(a.findViewById(com.valsazo.cdq.R.id.layout_listen_more));
        // The audio "more" link opens the course list with type 2, the same type the audio rows
        // carry.
        assertEquals(2, started(CourseListActivity.class).getIntExtra("type", 0));
        tap(a.findViewById(com.valsazo.cdq.R.id.layout_live_more));
        started(LiveListActivity.class);
        tap(f.layoutWisdom);
        started(WisdomListActivity.class);
    }

    @Test
    public void homeServerErrorShowsItsMessage() {
        server.db().getAsJsonArray("courses").add("broken"); // a row the server cannot read: it answers 500
        MainActivity a = main();
        ClassFragment f = (ClassFragment) ((FragmentAdapter) a.mPager.getAdapter()).getItem(0);
        // On failure the toast shows the server's message, the refresh layout is back in state
        // None and no course title is filled.
        toast("服务器内部错误");
        assertEquals(RefreshState.None, f.refreshLayout.getState());
        assertEquals(0, f.tvCourseTitle0.getText().length());

        // Nothing loaded: the live card is not shown, so a user can't tap it; after a good load it opens its replay.
        View liveCard = a.findViewById(com.valsazo.cdq.R.id.layout_live_content);
        assertFalse(liveCard.isShown());
        // Removing the last row drops the string appended above, so the next refresh succeeds.
        JsonArray courses = server.db().getAsJsonArray("courses");
        courses.remove(courses.size() - 1);
        f.refreshLayout.autoRefresh();
        until("home data", () -> liveCard.isShown());
        tap(liveCard);
        // After that good load, the live card opens the id of the first live replay row.
        assertEquals(rows(server, "liveBacks", null, 0).get(0).get("id").getAsInt(), started(VideoDetailsActivity.class).getIntExtra("id", 0));
    }
}
