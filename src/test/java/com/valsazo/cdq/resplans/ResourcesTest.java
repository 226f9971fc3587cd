/*
 * Robolectric tests for the resources tab against the local TestServer. They cover list paging,
 * region and industry pickers that filter the list, keyword search, publishing and editing a
 * resource, the order of form checks, and the join dialog for a non-member. The server is started
 * per test, but the login is done inside each test because the member state differs between them.
 * A tapped filter or form field launches a picker. The helpers open that picker from the launched
 * intent, tap rows or chips in it, and Screens.back returns its result to the caller.
 */
package com.valsazo.cdq.resplans;

import static com.valsazo.cdq.testsupport.Screens.back;
import static com.valsazo.cdq.testsupport.Screens.follow;
import static com.valsazo.cdq.testsupport.Screens.last;
import static com.valsazo.cdq.testsupport.Screens.open;
import static com.valsazo.cdq.testsupport.Screens.row;
import static com.valsazo.cdq.testsupport.Screens.started;
import static com.valsazo.cdq.testsupport.Screens.tap;
import static com.valsazo.cdq.testsupport.Screens.text;
import static com.valsazo.cdq.testsupport.Screens.toast;
import static com.valsazo.cdq.testsupport.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.DictItemBean;
import com.valsazo.cdq.mvp.ui.activity.FlowActivity;
import com.valsazo.cdq.mvp.ui.activity.ResourcesAddActivity;
import com.valsazo.cdq.mvp.ui.activity.ResourcesSearchActivity;
import com.valsazo.cdq.mvp.ui.fragment.ResourcesFragment;
import com.valsazo.cdq.mvp.ui.fragment.ResourcesListFragment;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.TestServer;
import com.valsazo.citylibrary.CityActivity;
import com.valsazo.citylibrary.FilterAreaData;
import com.valsazo.cdq.testsupport.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import unnamed.JoinMemberDialog;

/** Issue 7: the resources tab, its pickers, search and publishing. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Rule
    public final TestRule screens = Screens.closing();

    /**
     * Fresh per test; tests read its stored tables and the request parameters it recorded.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private ResourcesListFragment list(ResourcesFragment rf, int rows) {
        // Waits for an exact row count, so after a filter it also waits out the reload to the
        // filtered size.
        until(rows + " rows", () -> rf.listFragment.adapter != null && rf.listFragment.adapter.getData().size() == rows);
        return rf.listFragment;
    }

    /** Picks province, city (and district) rows by position in the region picker. */
    private static CityActivity pickRegion(Intent request, int... rows) {
        CityActivity city = open(CityActivity.class, request);
        tap(row(city.filterRegionView.recyclerViewProvince, rows[0], 0));
        tap(row(city.filterRegionView.recyclerViewCity, rows[1], 0));
        if (rows.length > 2) tap(row(city.filterRegionView.recyclerViewArea, rows[2], 0));
        return city;
    }

    /** Taps the industry chip with this label once the list has come. */
    private static FlowActivity pickIndustry(Intent request, String label) {
        FlowActivity flow = open(FlowActivity.class, request);
        // Industry chips load asynchronously; the helper waits until all four are present.
        until("industries", () -> flow.mBGAFlowLayout.getChildCount() == 4);
        for (int i = 0; i < 4; i++) {
            TextView chip = (TextView) flow.mBGAFlowLayout.getChildAt(i);
            // Every chip whose text matches is tapped; if no chip matches, nothing is picked.
            if (label.contentEquals(chip.getText())) tap(chip);
        }
        return flow;
    }

    @Test
    public void listShowsTheRowsAndLoadsTheSecondPage() {
        TestServer.login("13800000001");
        ResourcesFragment rf = Screens.tab(1, ResourcesFragment.class);
        // A non-member sees the member tip and the add button.
        assertEquals("加入会员才可以查看更多哦", rf.tvTip.getText().toString());
        assertEquals(View.VISIBLE, rf.ivAdd.getVisibility());
        ResourcesListFragment lf = list(rf, 10);
        assertEquals("昵称：资源伙伴12", text(lf.recyclerView, 0, R.id.tv_wx_nick_name));
        assertEquals("微信号：wxid_res12", text(lf.recyclerView, 0, R.id.tv_wx_id));
        assertEquals("坐标：浙江省 宁波市", text(lf.recyclerView, 0, R.id.tv_province_city));
        assertEquals("行业：制造业", text(lf.recyclerView, 0, R.id.tv_dict_name));
        assertEquals("工厂直供，寻求渠道，欢迎交流", text(lf.recyclerView, 0, R.id.tv_introduction));
        // The expected time is formatted with the JVM's default zone rather than written as a
        // fixed string, so the check does not depend on where the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1706785200000L)), text(lf.recyclerView, 0, R.id.tv_update_time));
        assertEquals(View.GONE, row(lf.recyclerView, 0, R.id.iv_edit).getVisibility());
        Screens.failing(server, "resources", lf.refreshLayout::autoLoadMore); // asked for again below
        lf.refreshLayout.autoLoadMore();
        // Page 2 adds two rows, 10 + 2 = 12.
        list(rf, 12);
        assertEquals("2", last(server, "resources/page").get("pageNum"));
    }

    @Test
    public void regionAndIndustryPicksFilterTheList() {
        TestServer.login("13800000001");
        ResourcesFragment rf = Screens.tab(1, ResourcesFragment.class);
        list(rf, 10);
        Activity main = rf.getActivity();
        tap(rf.filterSelectView.findButton(0));
        // Tapping a filter button expands it while the picker is open; returning a pick collapses
        // it and shows the picked name.
        assertTrue(rf.filterSelectView.findButton(0).isExpanded());
        Intent request = started(CityActivity.class);
        back(main, request, pickRegion(request, 2, 1, 0)); // 广东省 深圳市 南山区
        assertEquals("南山区", rf.filterSelectView.findButton(0).nameView.getText().toString());
        assertFalse(rf.filterSelectView.findButton(0).isExpanded());
        // Province 440000 and city 440300 narrow the list to two rows.
        list(rf, 2);
        Map<String, String> sent = last(server, "resources/page");
        assertEquals("440000", sent.get("provinceCode"));
        assertEquals("440300", sent.get("cityCode"));

        tap(rf.filterSelectView.findButton(1));
        request = started(FlowActivity.class);
        back(main, request, pickIndustry(request, "互联网"));
        assertEquals("互联网", rf.filterSelectView.findButton(1).nameView.getText().toString());
        list(rf, 1);
        // The industry pick adds dictId 12 on top of the region filter, leaving one row.
        assertEquals("12", last(server, "resources/page").get("dictId"));
        assertEquals("资源伙伴10", rf.listFragment.adapter.getData().get(0).getWxNickName());

        // A cancelled pick only closes the bar's button; the filters stay.
        tap(rf.filterSelectView.findButton(0));
        // A cancelled result carries no data.
        shadowOf(main).receiveResult(started(CityActivity.class), Activity.RESULT_CANCELED, null);
        Screens.idle();
        assertFalse(rf.filterSelectView.findButton(0).isExpanded());
        // The earlier city is still held after the cancel.
        assertEquals("440300", rf.cityArray[1].getCode());
    }

    @Test
    public void searchSendsKeywordAreaAndIndustry() {
        TestServer.login("13800000001");
        ResourcesFragment rf = Screens.tab(1, ResourcesFragment.class);
        rf.onSearchClick();
        ResourcesSearchActivity s = follow(ResourcesSearchActivity.class);
        s.etSearch.setText(" 欢迎交流 ");
        s.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until("keyword rows", () -> s.listFragment.adapter != null && s.listFragment.adapter.getData().size() == 10);
        // The keyword is sent trimmed.
        assertEquals("欢迎交流", last(server, "resources/page").get("introduction"));

        tap(s.filterSelectView.findButton(0));
        Intent request = started(CityActivity.class);
        back(s, request, pickRegion(request, 3, 0, 0)); // 浙江省 杭州市 西湖区
        tap(s.filterSelectView.findButton(1));
        request = started(FlowActivity.class);
        back(s, request, pickIndustry(request, "金融"));
        // The keyword, city 330100 and dictId 13 together leave one row.
        until("filtered rows", () -> s.listFragment.adapter != null && s.listFragment.adapter.getData().size() == 1);
        Map<String, String> sent = last(server, "resources/page");
        assertEquals("欢迎交流", sent.get("introduction"));
        assertEquals("330100", sent.get("cityCode"));
        assertEquals("13", sent.get("dictId"));
        assertEquals("资源伙伴11", s.listFragment.adapter.getData().get(0).getWxNickName());

        // The clear button empties the search box, and cancel finishes the screen.
        tap(s.findViewById(R.id.iv_clear));
        assertEquals("", s.etSearch.getText().toString());
        tap(s.findViewById(R.id.tv_cancel));
        assertTrue(s.isFinishing());
    }

    @Test
    public void memberPublishesAndTheListShowsTheNewRow() {
        TestServer.makeVip("13800000002", false);
        TestServer.login("13800000002");
        ResourcesFragment rf = Screens.tab(1, ResourcesFragment.class);
        // This user gets the publish tip instead of the member tip.
        assertEquals("发布资源才可以查看更多哦", rf.tvTip.getText().toString());
        list(rf, 10);
        tap(rf.ivAdd);
        ResourcesAddActivity add = follow(ResourcesAddActivity.class);
        assertEquals("发布链接", add.tvTitle.getText().toString());
        add.etWxNickName.setText("新伙伴");
        add.etWxId.setText("wx_new");
        add.etContent.setText("做跨境电商");
        // The counter shows the length of the content, five characters here.
        assertEquals("5", add.tvInputCount.getText().toString());
        // Confirm stays disabled until region and industry are picked as well.
        assertFalse(add.tvConfirm.isEnabled());

        tap(add.tvCity);
        Intent request = started(CityActivity.class);
        // The form asks the picker to stop at city via the second extra, so only two positions are
        // tapped.
        assertTrue(request.getBooleanExtra("second", false));
        back(add, request, pickRegion(request, 3, 0)); // 浙江省 杭州市: the city ends the pick
        assertEquals("杭州市", add.tvCity.getText().toString());
        tap(add.tvDict);
        request = started(FlowActivity.class);
        back(add, request, pickIndustry(request, "教育"));
        assertTrue(add.tvConfirm.isEnabled());

        tap(add.tvConfirm);
        toast("发布成功");
        assertTrue(add.isFinishing());
        Map<String, String> sent = last(server, "resources/add");
        assertEquals("330000", sent.get("provinceCode"));
        assertEquals("杭州市", sent.get("cityName"));
        assertEquals("11", sent.get("dictId"));
        // The new resource brings the stored list to 13 entries.
        assertEquals(13, server.db().getAsJsonArray("resources").size());
        until("new row on top", () -> rf.listFragment.adapter.getData().size() > 0
                && "新伙伴".equals(rf.listFragment.adapter.getData().get(0).getWxNickName()));
        // The user's own row shows the edit icon.
        assertEquals(View.VISIBLE, row(rf.listFragment.recyclerView, 0, R.id.iv_edit).getVisibility());
        // The member's own row on top opens the search area and hides the tip and "+".
        until("search shown", () -> rf.layoutSearchParent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rf.tvTip.getVisibility());
        assertEquals(View.GONE, rf.ivAdd.getVisibility());
    }

    private static FilterAreaData area(String code) {
        // Uses the code as the name too, enough for the form to accept a region.
        FilterAreaData a = new FilterAreaData();
        a.setCode(code);
        a.setName(code);
        return a;
    }

    @Test
    public void publishChecksComeInTheFormsOrderAndEditModeLoadsTheRow() {
        TestServer.makeVip("13800000002", false);
        TestServer.login("13800000002");
        ResourcesAddActivity add = open(ResourcesAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResourcesAddActivity.class));
        // One message per form field in form order. Each pass fills one more field and expects the
        // next field's message.
        String[] messages = {"请填写微信昵称", "请填写微信号", "请选择坐标", "请选择行业", "请填写自我介绍"};
        for (int step = 0; step < messages.length; step++) {
            if (step == 1) add.etWxNickName.setText("n");
            if (step == 2) add.etWxId.setText("w");
            // Delivers the region result directly with request code 3: province, city and
            // district.
            if (step == 3) add.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("city", new FilterAreaData[]{area("110000"), area("110100"), area("110100")}));
            // An empty DictItemBean, delivered with request code 4, fills the industry field.
            if (step == 4) add.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("dictItem", new DictItemBean()));
            assertFalse(add.tvConfirm.isEnabled());
            tap(add.tvConfirm);
            assertEquals(messages[step], ShadowToast.getTextOfLatestToast());
        }
        // No failed check ever reached the server.
        assertEquals(0, server.requests("resources/add").size());

        // An id extra makes the form load resource 7 for editing.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ResourcesAddActivity.class).putExtra("id", 7);
        ResourcesAddActivity e = open(ResourcesAddActivity.class, edit);
        until("row loaded", () -> "资源伙伴7".equals(e.etWxNickName.getText().toString()));
        assertEquals("北京市", e.tvCity.getText().toString());
        assertEquals("金融", e.tvDict.getText().toString());
        assertTrue(e.tvConfirm.isEnabled());
        e.etContent.setText("只做金融");
        tap(e.tvConfirm);
        toast("编辑成功");
        // The edit goes to the same endpoint with the id, and the stored introduction changes.
        assertEquals("7", last(server, "resources/add").get("id"));
        assertEquals("只做金融", Screens.byId(server, "resources", 7).get("introduction").getAsString());
    }

    @Test
    public void nonMemberGetsTheJoinDialogInsteadOfTheForm() {
        TestServer.login("13800000001");
        ResourcesFragment rf = Screens.tab(1, ResourcesFragment.class);
        tap(rf.ivAdd);
        // For a non-member, no form is started; a join dialog shows instead, and its agree button
        // closes it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof JoinMemberDialog);
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tv_agree));
        assertFalse(dialog.isShowing());
    }
}
