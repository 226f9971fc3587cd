/*
 * Drives a VIP purchase end to end against the in-process test server. The mine tab's button opens
 * PayActivity, and the WeChat tap creates an order. The test then marks that order paid in the
 * server's store and sends a success result to WXPayEntryActivity. The `mine` fragment opened at
 * the start is kept and polled afterwards, so it has to refresh its own profile card. The order is
 * marked paid before the result is sent because the checks that follow expect the reloaded card to
 * show VIP.
 */
package com.valsazo.cdq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.activity.PayActivity;
import com.valsazo.cdq.mvp.ui.fragment.MineFragment;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 3: "成为VIP会员" → PayActivity for the VIP at the user's vipPrice → paid → the profile reloads. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {

    @Rule
    public final TestRule screens = Screens.closing();

    @Test
    public void buyingVipReloadsTheProfileAsVip() {
        ApiServer server = TestServer.start();
        TestServer.login("13800000001");
        MineFragment mine = MineScreens.openMine();
        assertEquals("成为VIP会员", mine.tvBuyVip.getText().toString());

        mine.tvBuyVip.performClick();
        PayActivity pay = MineScreens.follow(PayActivity.class);
        assertTrue(pay.vip);
        // 4 is the sale type of a VIP purchase, and the same value must reach order/create as the
        // string "4".
        assertEquals(4, pay.saleType);
        assertEquals("¥199", pay.tvPrice.getText().toString());
        assertEquals(View.VISIBLE, pay.layoutBg.getVisibility());

        pay.findViewById(R.id.layout_wechat).performClick();
        // This toast means the order request returned and its payInfo reached the WeChat SDK, so
        // the order now exists in the server's store.
        Screens.until("order created", () -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", server.requests("order/create").get(0).get("saleType"));

        // The test, standing in for WeChat's server side, marks the new order paid.
        JsonArray orders = server.db().getAsJsonArray("orders");
        // The last entry in `orders` is taken to be the order the tap just created.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        order.addProperty("orderState", 1);
        MineScreens.payResult(0);

        assertTrue(pay.isFinishing());
        Screens.until("profile reloaded", () -> "VIP会员".equals(mine.tvVipType.getText().toString()));
        assertEquals("续费", mine.tvBuyVip.getText().toString());
        // The expiry line must show exactly the memberExpireDate stored on the paid order.
        assertEquals(order.get("memberExpireDate").getAsString(), mine.tvExpirationTime.getText().toString());
    }
}
