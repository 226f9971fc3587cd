/*
 * Tests the material library screen and its search screen against the test server, using the same
 * start-and-login setup as the other screen tests. Both screens pair a TabLayout, whose tabs carry
 * a custom view with an item_name label, with a ViewPager whose FragmentAdapter gives one
 * WisdomListFragment per tab; page and tabText read these back. The library test pages the first
 * tab, switches to tab 1, and taps a file to check that only one download is queued. The search
 * test checks that the keyword reaches the current tab and any tab shown after it.
 */
package com.valsazo.cdq.home;

import static com.valsazo.cdq.testsupport.Screens.open;
import static com.valsazo.cdq.testsupport.Screens.row;
import static com.valsazo.cdq.testsupport.Screens.rows;
import static com.valsazo.cdq.testsupport.Screens.started;
import static com.valsazo.cdq.testsupport.Screens.tap;
import static com.valsazo.cdq.testsupport.Screens.toast;
import static com.valsazo.cdq.testsupport.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valsazo.baselibrary.base.FragmentAdapter;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.WisdomBean;
import com.valsazo.cdq.mvp.ui.activity.WisdomListActivity;
import com.valsazo.cdq.mvp.ui.activity.WisdomSearchActivity;
import com.valsazo.cdq.mvp.ui.fragment.WisdomListFragment;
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

import java.util.Map;

/** Issue 5, jobs 6 and 7: the material library's tabs and lists, a file tap, and the material search. */
@RunWith(RobolectricTestRunner.class)
public class WisdomTest {
    @Rule
    public final TestRule screens = Screens.closing();

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.login("13800000001");
    }

    /**
     * Page i of the pager's FragmentAdapter, cast to WisdomListFragment; any other page type fails
     * the cast.
     */
    private static WisdomListFragment page(android.support.v4.view.ViewPager pager, int i) {
        return (WisdomListFragment) ((FragmentAdapter) pager.getAdapter()).getItem(i);
    }

    /**
     * Reads the label from the tab's custom view; a tab without a custom view would throw here.
     */
    private static String tabText(android.support.design.widget.TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.item_name)).getText().toString();
    }

    @Test
    public void libraryTabsPageAndATapFetchesTheFile() {
        // The total number of file rows on the server, the size the first tab must reach after it
        // loads more.
        int files = server.db().getAsJsonArray("wisdomFiles").size();
        WisdomListActivity a = open(WisdomListActivity.class, new Intent(RuntimeEnvironment.getApplication(), WisdomListActivity.class));
        // The tabs are built after an asynchronous load, so the test waits for all four before
        // reading them.
        until("tabs", () -> a.mTabLayout.getTabCount() == 4);
        assertEquals("全部", tabText(a.mTabLayout, 0));
        assertEquals("政策文件", tabText(a.mTabLayout, 1));
        WisdomListFragment all = page(a.mViewPager, 0);
        assertEquals(10, rows(all.refreshLayout, all.adapter, 10));
        all.refreshLayout.autoLoadMore();
        assertEquals(files, rows(all.refreshLayout, all.adapter, files));

        // Selecting tab 1 sets the activity's pageIndex and loads that page with dictId 1; index 2
        // in the log follows the first tab's two page requests.
        a.mTabLayout.getTabAt(1).select();
        Screens.idle();
        assertEquals(1, a.pageIndex);
        WisdomListFragment policy = page(a.mViewPager, 1);
        until("policy files", () -> policy.adapter != null && !policy.adapter.getData().isEmpty());
        // Every row on that page must carry dictId 1.
        for (WisdomBean file : policy.adapter.getData()) assertEquals(1, file.getDictId());
        assertEquals("1", server.requests("wisdomFile/page").get(2).get("dictId"));
        TextView selected = a.mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.item_name);
        // The selected tab's label takes the highlight colour, compared as an ARGB int.
        assertEquals(0xff1A8C84, selected.getCurrentTextColor());

        // No viewer app is installed here, so a tap fetches the file into Downloads, once.
        WisdomBean file = policy.adapter.getData().get(0);
        tap(row(policy.recyclerView, 0, R.id.layout_item));
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager counts enqueued requests. After the first tap there is one,
        // the row is marked downloaded and the start toast names the file; a second tap leaves the
        // count at one.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(file.isDownload());
        toast("开始下载：" + file.getFileName());
        tap(row(policy.recyclerView, 0, R.id.layout_item));
        assertEquals(1, shadowOf(downloads).getRequestCount());

        tap(a.findViewById(R.id.layout_search));
        // The search link passes the current tab index as pageIndex.
        assertEquals(1, started(WisdomSearchActivity.class).getIntExtra("pageIndex", 0));
    }

    @Test
    public void materialSearchSendsTheKeywordToTheCurrentTab() {
        // pageIndex 1 must open the search screen already on tab 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdomSearchActivity.class).putExtra("pageIndex", 1);
        WisdomSearchActivity s = open(WisdomSearchActivity.class, intent);
        until("tabs", () -> s.mTabLayout.getTabCount() == 4);
        assertEquals(1, s.mViewPager.getCurrentItem());
        WisdomListFragment policy = page(s.mViewPager, 1);
        until("first page", () -> policy.adapter != null && !policy.adapter.getData().isEmpty());

        s.etSearch.setText("政策");
        s.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Finding the request by its fileName parameter does not depend on how many tab loads were
        // logged before it.
        until("search", () -> server.requests("wisdomFile/page").stream().anyMatch(p -> "政策".equals(p.get("fileName"))));
        Map<String, String> sent = server.requests("wisdomFile/page").stream().filter(p -> "政策".equals(p.get("fileName"))).findFirst().get();
        assertEquals("1", sent.get("dictId"));
        // Waits until every shown row contains the keyword; the next assertion rules out an empty
        // list passing this check.
        until("matches", () -> policy.adapter.getData().stream().allMatch(f -> f.getFileName().contains("政策")));
        assertFalse(policy.adapter.getData().isEmpty());

        // The other tab gets the same keyword when it is shown.
        s.mTabLayout.getTabAt(0).select();
        WisdomListFragment all = page(s.mViewPager, 0);
        until("all tab searched", () -> all.adapter != null && !all.adapter.getData().isEmpty()
                && all.adapter.getData().stream().allMatch(f -> f.getFileName().contains("政策")));
        // The tab's first load already carries the keyword.
        assertTrue(server.requests("wisdomFile/page").stream().noneMatch(p -> p.get("fileName") == null && p.get("dictId") == null));
    }
}
