/*
 * Robolectric tests for the share dialog, the WeChat callback activity, two list adapters and the
 * banner's auto-advance. Each test opens a DefaultActivity as host through the Screens helpers and
 * builds the widget under test inside it. It then drives the main looper, with idle() or with
 * shadow-looper time, and asserts on views, posted events or reported positions. ShareResults
 * collects WXShareEvent posts from the default EventBus. listIn attaches an adapter to a laid-out
 * list, so row lookups by position work.
 */
package com.valsazo.cdq.misc;

import static com.valsazo.cdq.testsupport.Screens.idle;
import static com.valsazo.cdq.testsupport.Screens.open;
import static com.valsazo.cdq.testsupport.Screens.row;
import static com.valsazo.cdq.testsupport.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.valsazo.baselibrary.widget.SViewPager;
import com.valsazo.baselibrary.widget.banner.BannerView;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.ImageBean;
import com.valsazo.cdq.bean.ShareEntity;
import com.valsazo.cdq.dialog.ShareDialog;
import com.valsazo.cdq.event.WXShareEvent;
import com.valsazo.cdq.mvp.ui.activity.DefaultActivity;
import com.valsazo.cdq.mvp.ui.adapter.FindAdapter;
import com.valsazo.cdq.mvp.ui.adapter.FriendsCircleAdapter;
import com.valsazo.cdq.widgets.FriendsCircleImageLayout;
import com.valsazo.cdq.wxapi.WXEntryActivity;
import com.valsazo.cdq.testsupport.Screens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 10, jobs 4 to 6: the share dialog and its WeChat result, the demo adapters, the banner's auto-scroll. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndWidgetsTest {
    @Rule
    public final TestRule screens = Screens.closing();

    public static class ShareResults {
        final List<WXShareEvent> events = new ArrayList<>();
        @Subscribe public void on(WXShareEvent e) { events.add(e); }
    }

    /**
     * Builds a vertical list for the adapter and adds it to the activity's content frame, so it
     * gets measured and laid out. Without addView there is no layout pass and no rows are bound.
     */
    private static RecyclerView listIn(DefaultActivity a, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(adapter);
        ((ViewGroup) a.findViewById(android.R.id.content)).addView(list);
        // Runs the pending layout so the rows exist before the caller looks them up with row().
        idle();
        return list;
    }

    @Test
    public void shareDialogReportsTheTappedItemAndWeChatIsMissing() {
        DefaultActivity a = open(DefaultActivity.class, null);
        ShareEntity page = new ShareEntity();
        page.title = "课程";
        page.url = "https://example.org/course/1";
        List<ShareDialog.ShareItem> tapped = new ArrayList<>();
        ShareDialog dialog = new ShareDialog(a, page, tapped::add);
        dialog.show();
        idle();
        // Relies on the dialog's content frame holding the share grid as its first child; a
        // different root layout would break this cast.
        RecyclerView grid = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("微信", ((TextView) row(grid, 0, R.id.tvShareName)).getText().toString());
        tap(row(grid, 0, R.id.layoutShare));
        assertEquals(R.string.share_wechat, tapped.get(0).nameRes);
        // Expects the toast asking for the client to be installed. Together with the next assert,
        // it covers the missing-WeChat path: the tapped item is still reported, and then the
        // dialog closes.
        Screens.toast("请先安装微信客户端");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aShareResultFromWeChatIsPostedAsWXShareEvent() {
        ShareResults results = new ShareResults();
        // Registered before the entry activity is created, so the event posted while it handles
        // the response is caught. The finally block unregisters it so it does not leak into later
        // tests on the default bus.
        EventBus.getDefault().register(results);
        try {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            // Zero is the WeChat SDK's success code; the entry activity turns it into the success
            // text asserted below.
            resp.errCode = 0;
            WXEntryActivity entry = Screens.wechat(resp, WXEntryActivity.class);
            assertEquals(1, results.events.size());
            assertEquals(0, results.events.get(0).errCode);
            assertEquals("分享成功", results.events.get(0).result);
            assertTrue(entry.isFinishing());
        } finally {
            EventBus.getDefault().unregister(results);
        }
    }

    @Test
    public void demoAdaptersBindTheirRowsInAPlainScreen() {
        DefaultActivity a = open(DefaultActivity.class, null);
        RecyclerView circle = listIn(a, new FriendsCircleAdapter(a));
        // Row 4 may be below the fold, so the list is scrolled before row() looks it up by adapter
        // position.
        circle.scrollToPosition(4);
        View post = row(circle, 4, 0);
        assertEquals("张三", ((TextView) post.findViewById(R.id.friends_circle_item_name_tv)).getText().toString());
        FriendsCircleImageLayout grid = post.findViewById(R.id.friends_circle_item_image_layout);
        assertEquals(4, grid.getChildCount()); // row 4 shows 4 pictures: three on the first line, one below
        // Equal tops for pictures 0 and 2 mean the first three share one line.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(3).getLeft());
        // The fourth picture starts at or below the first one's bottom, so the second line does
        // not overlap the first.
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(0).getBottom() - 1);
        ((ViewGroup) circle.getParent()).removeView(circle);

        FindAdapter find = new FindAdapter() { };
        find.setNewData(Arrays.asList(new ImageBean(), new ImageBean()));
        // A one-slot array lets the lambda write the result, since captured locals must be
        // effectively final; -1 means nothing was tapped.
        int[] tappedAt = {-1};
        find.setOnItemChildClickListener((ad, v, position) -> tappedAt[0] = position);
        RecyclerView found = listIn(a, find);
        tap(row(found, 1, R.id.layout_item));
        assertEquals(1, tappedAt[0]);
    }

    @Test
    public void bannerTurnsToTheNextPageEveryFiveSecondsAndWraps() {
        DefaultActivity a = open(DefaultActivity.class, null);
        BannerView banner = new BannerView(a);
        ((ViewGroup) a.findViewById(android.R.id.content)).addView(banner, 600, 300);
        SViewPager pager = BannerView.getPager(banner);
        // Three blank pages. Each page's view is its own key, so isViewFromObject compares by
        // identity.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View v, Object o) { return v == o; }
            @Override public Object instantiateItem(ViewGroup c, int i) { View v = new View(a); c.addView(v); return v; }
            @Override public void destroyItem(ViewGroup c, int i, Object o) { c.removeView((View) o); }
        });
        idle();
        pager.setCurrentItem(1);
        // Timing trace from page 1: after 4 s it is still on 1, at 5 s it is on 2, and 5 s later
        // it wraps from the last page, 2, back to 0. So the interval lies above 4 s and at most 5
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, pager.getCurrentItem());
    }
}
