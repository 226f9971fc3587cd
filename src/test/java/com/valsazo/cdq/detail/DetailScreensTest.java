/*
 * Tests the course, audio and live-replay detail screens, the buy bar and the other player screens
 * against the seeded server, as the logged-in user with mobile 13800000001. details() opens
 * VideoDetailsActivity with the "id" and "learnRecordType" extras and waits for the course; pages
 * and playlist reach the pager's fragments, the playlist being the last page. records waits for
 * learnRecord/add requests and returns them in the order the server recorded them. Audio tests
 * feed ShadowMediaPlayer media info for every item and build MusicService from the intent the
 * screen started, so the service's player can prepare and play.
 */
package com.valsazo.cdq.detail;

import static com.valsazo.cdq.testsupport.Screens.byId;
import static com.valsazo.cdq.testsupport.Screens.idle;
import static com.valsazo.cdq.testsupport.Screens.num;
import static com.valsazo.cdq.testsupport.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.CourseBean;
import com.valsazo.cdq.event.PayEvent;
import com.valsazo.cdq.mvp.ui.activity.AudioDetailsActivity;
import com.valsazo.cdq.mvp.ui.activity.ListenListActivity;
import com.valsazo.cdq.mvp.ui.activity.LiveDetailsActivity;
import com.valsazo.cdq.mvp.ui.activity.PayActivity;
import com.valsazo.cdq.mvp.ui.activity.VideoActivity;
import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.valsazo.cdq.mvp.ui.adapter.MyFragmentPagerAdapter;
import com.valsazo.cdq.mvp.ui.fragment.ClassFragment;
import com.valsazo.cdq.mvp.ui.fragment.CourseListFragment;
import com.valsazo.cdq.mvp.ui.fragment.DetailCourseIntroduceFragment;
import com.valsazo.cdq.mvp.ui.fragment.DetailCourseListFragment;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.service.MusicService;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import unnamed.ClickListener;
import unnamed.EventBusHelper;
import unnamed.PriceFormatter;
import unnamed.UserSession;

/** Issue 6: course, audio and live-replay detail screens, the buy bar, and the other player screens. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    @Rule
    public final TestRule screens = Screens.closing();

    private ApiServer server;

    @Before
    public void setUp() {
        // A freshly seeded server per test; the login below needs it running.
        server = TestServer.start();
        // Set again before some clicks further down; the audio test does so before each play/pause
        // tap.
        ClickListener.ready = true;
        TestServer.login("13800000001");
    }

    /** Opens the detail screen as the home page and the lists do: "id" and "learnRecordType". */
    static VideoDetailsActivity details(int id, int learnRecordType) {
        // In the tests learnRecordType 1 opens a course and 2 a live replay.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("id", id).putExtra("learnRecordType", learnRecordType);
        VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        // The course arrives after setup, so callers get the screen only once course is set.
        until("the detail", () -> a.course != null);
        return a;
    }

    static List pages(VideoDetailsActivity a) {
        // Page 0 is the introduction; the playlist is the last page, which for a replay with a
        // single page is also page 0.
        return ((MyFragmentPagerAdapter) a.viewPager.getAdapter()).fragments;
    }

    static DetailCourseListFragment playlist(VideoDetailsActivity a) {
        List pages = pages(a);
        DetailCourseListFragment list = (DetailCourseListFragment) pages.get(pages.size() - 1);
        // The list fragment creates its adapter after loading, so the helper waits for it.
        until("the playlist", () -> list.courseAdapter != null);
        return list;
    }

    List<Map<String, String>> records(int count) {
        // Waits for at least count records and returns them all, so records(2).get(1) is the
        // second one sent.
        until(count + " learning records", () -> server.requests("learnRecord/add").size() >= count);
        return server.requests("learnRecord/add");
    }

    /**
     * Depth-first search that checks the view before its children and returns the first TextView
     * whose text starts with prefix, or null if none does.
     */
    static TextView text(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void videoCourseListsItsItemsPlaysTheTappedOneAndRecordsEachItemOnce() {
        VideoDetailsActivity a = details(1, 1);
        assertEquals("课程详情", a.tvTitle.getText().toString());
        assertEquals(byId(server, "courses", 1).get("title").getAsString(), a.tvCourseTitle.getText().toString());
        // The shown sign-up count is the sum of the course's signNumber and virtualNumber.
        assertEquals(String.valueOf(num(byId(server, "courses", 1), "signNumber") + num(byId(server, "courses", 1), "virtualNumber")), a.tvLiveSignNumber.getText().toString());
        assertEquals(View.VISIBLE, a.layoutVideo.getVisibility());
        DetailCourseIntroduceFragment intro = (DetailCourseIntroduceFragment) pages(a).get(0);
        assertEquals(byId(server, "courses", 1).get("introduction").getAsString(), intro.tvIntroduction.getText().toString());
        DetailCourseListFragment list = playlist(a);
        assertEquals(3, list.courseAdapter.getData().size());
        // The pager opens on the playlist page, index 1.
        assertEquals(1, a.viewPager.getCurrentItem());

        // The first item starts on its own and is recorded; pressing play again records nothing more.
        assertTrue(a.mNiceVideoPlayer.getUrl().endsWith("/c1_1.mp4"));
        assertEquals("11", records(1).get(0).get("courseItemId"));
        // If this extra play press were recorded, the second record below would be item 11 again,
        // not 12.
        text(a.playerController, "播放").performClick();

        idle();
        // Taps the second row of the playlist; the idle calls let the click and the new item's
        // loading run first.
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(a.mNiceVideoPlayer.getUrl().endsWith("/c1_2.mp4"));
        assertEquals("方法", a.tvItemName.getText().toString());
        assertEquals(1, list.courseAdapter.selectedPosition);
        // The second record carries the new item's id with the same course and record type.
        Map<String, String> second = records(2).get(1);
        assertEquals("12", second.get("courseItemId"));
        assertEquals("1", second.get("courseId"));
        assertEquals("1", second.get("learnRecordType"));
    }

    @Test
    public void audioCoursePlaysThroughMusicServiceAndRecordsAtTheNinthSecond() {
        // Opens the home tab and waits for its audio section to load before tapping the first
        // card.
        ClassFragment home = Screens.tab(0, ClassFragment.class);
        until("home", () -> home.listen0 != null);
        Screens.tap(home.layoutListenContent0); // the home tab's first audio card
        VideoDetailsActivity a = Screens.follow(VideoDetailsActivity.class);
        until("the detail", () -> a.course != null);
        // The first audio card on the home tab is course 12, shown with the audio layout instead
        // of the video one.
        assertEquals(12, a.course.getId());
        assertEquals(View.VISIBLE, a.layoutAudio.getVisibility());
        assertEquals(View.GONE, a.layoutVideo.getVisibility());
        DetailCourseListFragment list = playlist(a);
        assertEquals(3, list.courseAdapter.getData().size());
        for (CourseBean.CourseItemListBean item : a.itemList) {
            // ShadowMediaPlayer can only set a data source it has media info for; each item gets
            // 60000 ms, which the screen later shows as 01:00.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // Robolectric records started services without running them, so the test takes the intent
        // and builds MusicService itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MusicService.class.getName(), start.getComponent().getClassName());
        MusicService service = Robolectric.buildService(MusicService.class, start).create().startCommand(0, 1).get();
        idle();
        assertEquals("01:00", a.tvTotalTime.getText().toString());

        // The second item, tapped before play is ever pressed, is the one that plays and is recorded.
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        MediaPlayer player = service.player;
        assertPlaying(a, service, 1);
        // Eight one-second steps reach 00:08 with no record sent; one more second sends it, so the
        // record goes out at the ninth second.
        for (int second = 1; second <= 8; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("00:08", a.tvCurrentTime.getText().toString());
        assertTrue(server.requests("learnRecord/add").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Map<String, String> record = records(1).get(0);
        // The record names item 1, the one tapped, not the first item.
        assertEquals(String.valueOf(a.itemList.get(1).getId()), record.get("courseItemId"));
        assertEquals("12", record.get("courseId"));

        // Pause then play resumes the same item where it was.
        ClickListener.ready = true;
        // First tap pauses; the player stops and the screen's state becomes PAUSE.
        a.ivPlayOrPause.performClick();
        idle();
        assertFalse(player.isPlaying());
        assertEquals(VideoDetailsActivity.MusicStatus.PAUSE, a.musicStatus);
        ClickListener.ready = true;
        a.ivPlayOrPause.performClick();
        idle();
        assertPlaying(a, service, 1);
        // Resuming continues past the nine seconds already played instead of starting over.
        assertTrue(player.getCurrentPosition() >= 9000);

        // Tapping another item while paused switches to it.
        ClickListener.ready = true;
        // Pauses again, then taps item 0 while paused.
        a.ivPlayOrPause.performClick();
        idle();
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertPlaying(a, service, 0);
        // The new item starts near its beginning, under one second in.
        assertTrue(player.getCurrentPosition() < 1000);
        // Ten more seconds pass the nine-second mark on the new item, so a second record follows
        // for item 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(String.valueOf(a.itemList.get(0).getId()), records(2).get(1).get("courseItemId"));
    }

    @Test
    public void courseWithoutItemsOpensWithAnEmptyPlaylist() {
        // With courseItemList removed from the seeded course 1, the detail has no items.
        byId(server, "courses", 1).remove("courseItemList");
        VideoDetailsActivity a = details(1, 1);
        assertEquals(0, playlist(a).courseAdapter.getData().size());
        idle();
        // No log under the tag "rowan" may start with "errorMsg", so the empty list must not end
        // in a reported error.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("rowan")) assertFalse(log.msg, log.msg.startsWith("errorMsg"));
    }

    @Test
    public void audioCourseOpenedAtItsSecondItemHandsThatItemToTheService() {
        // "itemId" 122 selects the second item of course 12, whose name the screen shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("id", 12).putExtra("learnRecordType", 1).putExtra("itemId", 122);
        VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        until("the detail", () -> a.course != null);
        assertEquals("方法", a.tvItemName.getText().toString());
        for (CourseBean.CourseItemListBean item : a.itemList) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        MusicService service = Robolectric.buildService(MusicService.class, start).create().startCommand(0, 1).get();
        // Without any tap, the service starts at index 1 with that item's path as its data source.
        assertEquals(1, service.currentIndex);
        assertEquals(DataSource.toDataSource(a.itemList.get(1).getPath()), shadowOf(service.player).getDataSource());
    }

    /** The player, the service and the screen all name item {@code index}, and it is playing. */
    static void assertPlaying(VideoDetailsActivity a, MusicService service, int index) {
        // Checks that the service's data source, its playing state and currentIndex, the shown
        // item name and the screen's status all agree on one item.
        CourseBean.CourseItemListBean item = a.itemList.get(index);
        assertEquals(DataSource.toDataSource(item.getPath()), shadowOf(service.player).getDataSource());
        assertTrue(service.player.isPlaying());
        assertEquals(index, service.currentIndex);
        assertEquals(item.getName(), a.tvItemName.getText().toString());
        assertEquals(VideoDetailsActivity.MusicStatus.PLAY, a.musicStatus);
    }

    @Test
    public void liveReplayPlaysItsPartsOnBothReplayScreensAndRecordsThem() {
        // learnRecordType 2 shows the replay layout: the replay title, no subtitle and a pager
        // with only the playlist page.
        VideoDetailsActivity a = details(1, 2);
        assertEquals("直播回放", a.tvTitle.getText().toString());
        assertEquals(View.GONE, a.tvSubTitle.getVisibility());
        assertEquals(1, pages(a).size());
        assertEquals(2, playlist(a).courseAdapter.getData().size());
        assertTrue(a.mNiceVideoPlayer.getUrl().endsWith("/l1_1.mp4"));
        // Replay records use liveBackItemId and liveBackId in place of the course ids, with record
        // type 2.
        Map<String, String> record = records(1).get(0);
        assertEquals("11", record.get("liveBackItemId"));
        assertEquals("1", record.get("liveBackId"));
        assertEquals("2", record.get("learnRecordType"));

        // LiveDetailsActivity opens replay 2 by "id" and waits for its data before checking it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", 2);
        LiveDetailsActivity live = Robolectric.buildActivity(LiveDetailsActivity.class, intent).setup().get();
        until("the replay", () -> live.liveBean != null);
        assertEquals("回放详情", live.tvTitle.getText().toString());
        assertEquals(byId(server, "liveBacks", 2).get("name").getAsString(), live.tvCourseTitle.getText().toString());
        assertTrue(live.mNiceVideoPlayer.getUrl().endsWith("/l2_1.mp4"));
        assertEquals("开通VIP", live.tvBuy.getText().toString());
        // Its playback adds a second record, for replay 2.
        Map<String, String> liveRecord = records(2).get(1);
        assertEquals("2", liveRecord.get("liveBackId"));
        assertEquals("2", liveRecord.get("learnRecordType"));
    }

    @Test
    public void buyBarShowsToBuyThenPurchasedAfterPaymentAndHidesForVipOnVipFreeCourse() {
        // Course 2 is a paid course the user has not bought.
        VideoDetailsActivity a = details(2, 1);
        assertEquals("购买", a.tvBuy.getText().toString());
        // Price and original price are formatted by PriceFormatter behind a ¥ sign; the original
        // price is struck through.
        assertEquals("¥" + PriceFormatter.format(num(byId(server, "courses", 2), "price")), a.tvPrice.getText().toString());
        assertEquals("¥" + PriceFormatter.format(num(byId(server, "courses", 2), "originalPrice")), a.tvOriginalPrice.getText().toString());
        assertTrue((a.tvOriginalPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The trial tip lives inside the player controller, found by its text prefix.
        TextView tip = text(a.playerController, "试看3分钟，可购买课程后");
        assertTrue(tip.isShown());
        text(a.playerController, "立即购买").performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets saleType 1 and the course id 2.
        assertEquals(1, pay.getIntExtra("saleType", 0));
        assertEquals(2, pay.getIntExtra("id", 0));

        // Only the test makes the course paid; the payment result reloads the screen.
        TestServer.markPaid(1, 2, "13800000001");
        PayEvent paid = new PayEvent();
        paid.isSuccess = true;
        // The payment result arrives as a successful PayEvent.
        EventBusHelper.getDefault().post(paid);
        // contentEquals compares the CharSequence from getText without building a String.
        until("the purchase", () -> "已购买".contentEquals(a.tvBuy.getText()));
        assertFalse(a.course.isWatch());

        // Course 1 shows the VIP button to a user who is not VIP.
        VideoDetailsActivity vipFree = details(1, 1);
        assertEquals("开通VIP", vipFree.tvBuy.getText().toString());
        assertEquals(View.VISIBLE, vipFree.tvBuy.getVisibility());

        // The user is made VIP on the server, then logged in again so the session reflects it
        // before course 1 is reopened.
        TestServer.makeVip("13800000001", false);
        TestServer.login("13800000001");
        assertTrue(UserSession.isVip());
        VideoDetailsActivity vip = details(1, 1);
        assertEquals(View.GONE, vip.tvBuy.getVisibility());
        assertFalse(vip.course.isWatch());
    }

    @Test
    public void failedDetailToastsAndTheOtherPlayerScreensOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("id", 999).putExtra("learnRecordType", 1);
        // Id 999 is not in the seed, so the detail toasts and course stays null.
        VideoDetailsActivity missing = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        until("the error toast", () -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(missing.course);

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("id", 1)).setup().get();
        // VideoActivity loads course 1 and plays its first item without showing the error layout.
        until("the video", () -> video.mNiceVideoPlayer.getUrl() != null);
        assertTrue(video.mNiceVideoPlayer.getUrl().endsWith("/c1_1.mp4"));
        assertEquals(View.GONE, video.layoutError.getVisibility());

        VideoActivity broken = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("id", 999)).setup().get();
        until("the error view", () -> broken.layoutError.getVisibility() == View.VISIBLE);
        // Counts course/one requests before tapping refresh, so the wait below needs exactly one
        // more.
        int tries = server.requests("course/one").size();
        broken.findViewById(R.id.iv_refresh_error).performClick();
        until("the retry", () -> server.requests("course/one").size() == tries + 1);
        // Set again right before the back tap on the error layout.
        ClickListener.ready = true;
        broken.findViewById(R.id.iv_back_error).performClick();
        assertTrue(broken.isFinishing());

        // Both screens are opened without extras and checked by their titles; the listen list
        // hosts a CourseListFragment.
        AudioDetailsActivity audio = Robolectric.buildActivity(AudioDetailsActivity.class).setup().get();
        assertEquals("音频详情", audio.tvTitle.getText().toString());
        ListenListActivity listen = Robolectric.buildActivity(ListenListActivity.class).setup().get();
        assertEquals("听读", listen.tvTitle.getText().toString());
        assertTrue(listen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CourseListFragment);
    }
}
