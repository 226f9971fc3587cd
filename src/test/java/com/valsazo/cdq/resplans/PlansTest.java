/*
 * Robolectric tests for the plans screens against the local TestServer. They cover list paging,
 * how plan details change with purchase state, leaving a plan, the crew list, saving a picture
 * under the storage permission, and the tabbed plan list. Before each test, setUp starts the
 * server and logs in the first seed user. The helpers open screens and wait until their
 * asynchronous loads land. Tests change server data through byId or TestServer.markPaid, then
 * check the requests the screens sent with last or server.requests.
 */
package com.valsazo.cdq.resplans;

import static com.valsazo.cdq.testsupport.Screens.byId;
import static com.valsazo.cdq.testsupport.Screens.last;
import static com.valsazo.cdq.testsupport.Screens.open;
import static com.valsazo.cdq.testsupport.Screens.row;
import static com.valsazo.cdq.testsupport.Screens.started;
import static com.valsazo.cdq.testsupport.Screens.tap;
import static com.valsazo.cdq.testsupport.Screens.text;
import static com.valsazo.cdq.testsupport.Screens.toast;
import static com.valsazo.cdq.testsupport.Screens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.event.PayEvent;
import com.valsazo.cdq.mvp.ui.activity.PayActivity;
import com.valsazo.cdq.mvp.ui.activity.PhotoActivity;
import com.valsazo.cdq.mvp.ui.activity.PlanDetailsActivity;
import com.valsazo.cdq.mvp.ui.activity.PlanUserListActivity;
import com.valsazo.cdq.mvp.ui.activity.SearchActivity;
import com.valsazo.cdq.mvp.ui.fragment.ClassFragment;
import com.valsazo.cdq.mvp.ui.fragment.PlanFragment;
import com.valsazo.cdq.mvp.ui.fragment.PlanListFragment;
import com.valsazo.cdq.mvp.ui.fragment.TestFragment;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.EventBusHelper;

/** Issue 8: the plans tab, plan details with crew, QR code and exit, the picture viewer, the tabbed list. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {
    @Rule
    public final TestRule screens = Screens.closing();

    /**
     * Backend started fresh for each test; helpers read its stored tables and its recorded
     * requests.
     */
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Login comes before any screen opens; the list test later expects userId 1 in the sent
        // request.
        TestServer.login("13800000001");
    }

    private PlanDetailsActivity details(int id) {
        PlanDetailsActivity d = open(PlanDetailsActivity.class, new Intent(app, PlanDetailsActivity.class).putExtra("id", id));
        // Loading is asynchronous, so this waits until the loaded plan carries the requested id
        // and not just any plan.
        until("plan " + id, () -> d.mPlan != null && d.mPlan.getId() == id);
        return d;
    }

    /** Home as a user sees it: the banners are swiped to the one that opens a plan, which is tapped. */
    private PlanDetailsActivity planFromHomeBanner() {
        ClassFragment home = Screens.tab(0, ClassFragment.class);
        until("banners", () -> home.bannerView.banners != null);
        int index = 0;
        while (!home.bannerView.banners.get(index).getAction().contains("PlanDetailsActivity")) index++;
        ViewPager pager = (ViewPager) home.bannerView.banner.getChildAt(0);
        // Moves forward by index pages from where the banner rests, without animation, so the page
        // is in place after one idle.
        pager.setCurrentItem(pager.getCurrentItem() + index, false);
        Screens.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the child whose left edge matches the scroll offset is the page on screen, so
            // only that page is tapped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) tap(pager.getChildAt(i));
        }
        // started returns the intent the tap launched; it is reopened as a real activity because
        // launching alone creates nothing.
        Intent plan = started(PlanDetailsActivity.class);
        PlanDetailsActivity d = open(PlanDetailsActivity.class, plan);
        until("plan", () -> d.mPlan != null);
        return d;
    }

    /** The label the crew lists show for a seed user: the last four digits of the mobile the server holds. */
    private String crewLabel(UserBean member) {
        String mobile = byId(server, "users", member.getId()).get("mobile").getAsString();
        // Keeps the last four characters, e.g. "13800000001" gives "0001". A mobile shorter than
        // four characters would throw.
        return mobile.substring(mobile.length() - 4);
    }

    private static View exitButton(PlanDetailsActivity d) {
        // The exit row is at the last adapter position. Scrolling there and idling binds it, so
        // findViewById on the list can reach it.
        d.recyclerView.scrollToPosition(d.mSailingFileAdapter.getItemCount() - 1);
        Screens.idle();
        return d.recyclerView.findViewById(R.id.layout_exit);
    }

    @Test
    public void planListShowsRowsAndLoadsTheSecondPage() {
        PlanFragment pf = Screens.tab(2, PlanFragment.class);
        PlanListFragment lf = null;
        // Takes the PlanListFragment child of the plans tab. lf is reassigned in the loop, so the
        // final copy list is what the lambdas capture.
        for (Fragment f : pf.getChildFragmentManager().getFragments()) if (f instanceof PlanListFragment) lf = (PlanListFragment) f;
        PlanListFragment list = lf;
        // A first page is ten rows; the wait ends only when all ten are in.
        until("page 1", () -> list.adapter != null && list.adapter.getData().size() == 10);
        assertEquals("航海计划·启航", text(list.recyclerView, 0, R.id.tv_name));
        assertEquals("2/30", text(list.recyclerView, 0, R.id.tv_sign_number));
        assertEquals("¥299", text(list.recyclerView, 0, R.id.tv_price));
        // The max badge is hidden on the priced plan in row 0 and shown on the VIP-free plan in
        // row 1.
        assertEquals(View.GONE, row(list.recyclerView, 0, R.id.iv_max).getVisibility());
        assertEquals("VIP免费", text(list.recyclerView, 1, R.id.tv_price));
        assertEquals(View.VISIBLE, row(list.recyclerView, 1, R.id.iv_max).getVisibility());
        assertEquals("1", last(server, "sailingPlan/page").get("userId"));
        Screens.failing(server, "plans", list.refreshLayout::autoLoadMore); // asked for again below
        list.refreshLayout.autoLoadMore();
        // One more row on page 2, 10 + 1 = 11, and the request carries pageNum 2.
        until("page 2", () -> list.adapter.getData().size() == 11);
        assertEquals("2", last(server, "sailingPlan/page").get("pageNum"));
        tap(pf.getView().findViewById(R.id.layout_search));
        // The plans tab opens search with type 4.
        assertEquals(4, started(SearchActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void detailsShowBuyBarQrCodeAndCrewByState() {
        PlanDetailsActivity d = planFromHomeBanner();
        assertEquals(1, d.mPlan.getId());
        assertEquals(View.VISIBLE, d.layoutEnter.getVisibility());
        assertEquals("¥299", d.tvPrice.getText().toString());
        assertEquals("¥399", d.tvOriginalPrice.getText().toString());
        // The original price is drawn struck through.
        assertTrue((d.tvOriginalPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The QR code stays hidden until the plan is bought.
        assertEquals(View.GONE, d.mIvQrCode.getVisibility());
        assertEquals("船长姓名：船长启", d.mTvCaptainName.getText().toString());
        assertEquals(2, d.mUserAdapter.getData().size());
        // Each crew header row shows the last four digits of that member's mobile as stored on the
        // server.
        for (int i = 0; i < 2; i++) assertEquals(crewLabel(d.mUserAdapter.getData().get(i)), text(d.mRecyclerViewHeader, i, R.id.tv_name));
        assertEquals(2, d.mSailingFileAdapter.getData().size());
        // An unbought plan has no footer on the file list; the bought plan below has exactly one.
        assertEquals(0, d.mSailingFileAdapter.getFooterLayoutCount());
        tap(d.findViewById(R.id.tv_buy));
        Intent pay = started(PayActivity.class);
        // Buying a plan opens payment with saleType 3 and the plan's id.
        assertEquals(3, pay.getIntExtra("saleType", 0));
        assertEquals(1, pay.getIntExtra("id", 0));
        tap(d.mLayoutUserMore);
        started(PlanUserListActivity.class);

        assertEquals(View.GONE, details(2).layoutEnter.getVisibility()); // full: 3 of 3

        byId(server, "orders", 12).addProperty("orderState", 1); // plan 9 paid, in the test only
        PlanDetailsActivity bought = details(9);
        // Once bought, the buy bar hides, and the QR code and footer appear.
        assertEquals(View.GONE, bought.layoutEnter.getVisibility());
        assertEquals(View.VISIBLE, bought.mIvQrCode.getVisibility());
        assertEquals(1, bought.mSailingFileAdapter.getFooterLayoutCount());
        tap(bought.mIvQrCode);
        // Tapping the QR code opens the picture viewer on that plan's QR image.
        assertTrue(started(PhotoActivity.class).getStringExtra("url").endsWith("qr9.png"));
    }

    @Test
    public void exitLeavesThePlanAndReloadsIt() {
        TestServer.markPaid(3, 10, "13800000001");
        PlanDetailsActivity d = details(10);
        assertEquals(View.VISIBLE, d.mIvQrCode.getVisibility());
        // The exit row is at the end of the file list, so the helper scrolls there first.
        tap(exitButton(d));
        toast("退出计划成功");
        assertEquals("10", last(server, "sailingPlan/exit").get("id"));
        assertEquals("1", last(server, "sailingPlan/exit").get("userId"));
        // Exit triggers a reload; the wait ends when the reloaded plan is no longer purchased.
        until("reloaded", () -> !d.mPlan.isPurchased());
        assertEquals(View.VISIBLE, d.layoutEnter.getVisibility());
        assertEquals(View.GONE, d.mIvQrCode.getVisibility());
        assertEquals(0, d.mSailingFileAdapter.getFooterLayoutCount());
        // After the exit, the sign count reads 2.
        assertEquals(2, d.mPlan.getSignNumber());

        // Records how many plan loads have happened so far. A successful PayEvent on
        // EventBusHelper must cause exactly one more.
        int loads = server.requests("sailingPlan/one").size();
        PayEvent paid = new PayEvent();
        paid.isSuccess = true;
        EventBusHelper.getDefault().post(paid);
        until("reload after payment", () -> server.requests("sailingPlan/one").size() == loads + 1);
    }

    @Test
    public void crewListNamesEachUser() {
        byId(server, "users", 6).addProperty("name", "张船员"); // a named member, in the test only
        PlanDetailsActivity d = details(1);
        tap(d.mLayoutUserMore);
        PlanUserListActivity a = Screens.follow(PlanUserListActivity.class);
        assertEquals("船员介绍", a.tvTitle.getText().toString());
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        // A member with a name shows that name.
        assertEquals("张船员", text(a.recyclerView, 0, R.id.tv_name));
        // A member without a name falls back to the four-digit label, and their mobile line is
        // hidden.
        assertEquals(crewLabel(d.mPlan.getUserList().get(1)), text(a.recyclerView, 1, R.id.tv_name));
        assertEquals(View.GONE, row(a.recyclerView, 1, R.id.tv_mobile).getVisibility());
    }

    @Test
    public void pictureIsSavedWithThePermissionAndDeniedOtherwise() throws Exception {
        File png = File.createTempFile("qrcode", ".png");
        // Four bytes, the start of the PNG signature. The file is never decoded; the save is
        // checked to copy these bytes unchanged.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G'};
        Files.write(png.toPath(), bytes);
        Intent intent = new Intent(app, PhotoActivity.class).putExtra("url", png.toURI().toString());

        PhotoActivity denied = open(PhotoActivity.class, intent);
        tap(denied.findViewById(R.id.tv_save));
        ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Answers the permission request with a denial for every requested permission.
        int[] no = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, no);
        Intent settings = shadowOf(app).getNextStartedActivity();
        // After a denial, the app-details settings screen for this package is opened, and no
        // success toast appears.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        assertNotEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Fixes the row id of the next insert, so the image URI the activity writes to is known in
        // advance. The stream registered for that URI captures the written bytes.
        shadowOf(app.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        PhotoActivity granted = open(PhotoActivity.class, intent);
        tap(granted.findViewById(R.id.tv_save));
        toast("图片已保存到相册");
        assertArrayEquals(bytes, saved.toByteArray());
        // The gallery entry is named after the source file.
        assertEquals(png.getName(), shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        tap(granted.findViewById(R.id.layout_blank_space));
        // Tapping the blank area around the picture finishes the viewer.
        assertTrue(granted.isFinishing());
    }

    @Test
    public void tabbedListLoadsTagsPlansAndAPickedTag() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestFragment f = new TestFragment();
        // commitNow attaches the fragment synchronously, so its loads start before the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        until("plans", () -> f.adapter != null && f.adapter.getData().size() == 10);
        assertEquals(4, f.mTabLayout.getTabCount());
        assertEquals(0, f.mTabLayout.getSelectedTabPosition());
        until("tags", () -> f.dictItems != null);
        // Tags are requested with label fileType.
        assertEquals("fileType", last(server, "common/dictitem/list").get("label"));
        assertEquals(12, f.dictItems.size()); // three entries, doubled twice
        assertEquals(12, f.mBGAFlowLayout.getChildCount());

        // Tapping the second tag selects it: it takes the select colour, and the first tag does
        // not.
        tap(f.mBGAFlowLayout.getChildAt(1));
        assertEquals("学习资料", f.selectedDict.getDesc());
        int picked = f.getResources().getColor(R.color.select_color);
        assertEquals(picked, ((TextView) f.mBGAFlowLayout.getChildAt(1)).getCurrentTextColor());
        assertNotEquals(picked, ((TextView) f.mBGAFlowLayout.getChildAt(0)).getCurrentTextColor());

        tap(f.getView().findViewById(R.id.iv_more));
        assertTrue(f.filterPopup.isShowing());
        View popupTags = f.filterPopup.getContentView().findViewById(R.id.mBGAFlowLayout);
        // The popup holds only the tags not shown in the bar's first row, 12 minus that row's
        // child count.
        assertEquals(12 - f.mBGAFlowLayout.getRowChild().size(), ((android.view.ViewGroup) popupTags).getChildCount());

        f.refreshLayout.autoLoadMore();
        // Ten rows plus one on page 2 make 11.
        until("page 2", () -> f.adapter.getData().size() == 11);
        tap(row(f.recyclerView, 0, R.id.layout_item));
        // The first row opens plan details for plan 1.
        assertEquals(1, started(PlanDetailsActivity.class).getIntExtra("id", 0));
    }
}
