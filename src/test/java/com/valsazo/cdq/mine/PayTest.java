/*
 * Opens PayActivity through the app's navigator and pays over WeChat. The test then delivers
 * failure, cancel and success results to WXPayEntryActivity and checks each toast, whether the pay
 * screen closes, and that a successful PayEvent is posted. The test registers itself on the event
 * bus only for the result phase and always unregisters. A second test opens a zero-price plan and
 * checks that both payment channels sign up directly without closing the screen.
 */
package com.valsazo.cdq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valsazo.cdq.R;
import com.valsazo.cdq.event.PayEvent;
import com.valsazo.cdq.mvp.ui.activity.PayActivity;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.EventBusHelper;

/** Job 2: buying through PayActivity, with WeChat's results delivered to WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public final TestRule screens = Screens.closing();

    /**
     * Filled by onEvent with every event posted while this test is registered; its Object
     * parameter makes the bus deliver all event types to it.
     */
    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    static PayActivity openPay(int isVipFree, long price, int saleType, int id) {
        // A plain Activity serves only as the starting point for the navigator's intent, which
        // follow then opens as PayActivity.
        Activity host = MineScreens.open(Activity.class, null);
        ActivityNavigator.toBuy(host, isVipFree, price, saleType, id);
        return MineScreens.follow(PayActivity.class);
    }

    @Test
    public void wechatOrderThenFailureCancelAndSuccess() {
        ApiServer server = TestServer.start();
        TestServer.login("13800000001");
        PayActivity pay = openPay(0, 10900, 1, 2);
        // A price of 10900 is shown as ¥109, so the price shown is the argument divided by 100.
        assertEquals("¥109", pay.tvPrice.getText().toString());

        pay.findViewById(R.id.layout_wechat).performClick();
        Screens.until("order created", () -> server.requests("order/create").size() == 1);
        Map<String, String> sent = server.requests("order/create").get(0);
        // The WeChat tap sends payType "1", and saleType and id pass through from the openPay
        // arguments (1 and 2).
        assertEquals("1", sent.get("payType"));
        assertEquals("1", sent.get("saleType"));
        assertEquals("2", sent.get("id"));
        // The server's payInfo reaches the WeChat SDK, which finds no WeChat on this machine.
        Screens.until("no WeChat", () -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        // The test registers only now, so it captures the events from the results below; the
        // finally block unregisters it even if an assertion fails.
        EventBusHelper.getInstance().register(this);
        try {
            MineScreens.payResult(-1);
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            MineScreens.payResult(-2);
            assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
            // Neither the -1 failure nor the -2 cancel result closes the pay screen.
            assertFalse(pay.isFinishing());

            MineScreens.payResult(0);
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            assertTrue(pay.isFinishing());
            // Success must also have posted a PayEvent with isSuccess set.
            assertTrue(events.stream().anyMatch(e -> e instanceof PayEvent && ((PayEvent) e).isSuccess));
        } finally {
            EventBusHelper.getInstance().unregister(this);
        }
        // Nothing on the client side pays: the order stays unpaid.
        assertEquals(0, server.db().getAsJsonArray("orders").get(server.db().getAsJsonArray("orders").size() - 1)
                .getAsJsonObject().get("orderState").getAsInt());
    }

    @Test
    public void aFreePlanSignsUpWithoutPayingOnEitherChannel() {
        ApiServer server = TestServer.start();
        TestServer.login("13800000001");
        // A price of 0 makes this a free plan with sale type 3 and id 3.
        PayActivity pay = openPay(0, 0, 3, 3);
        pay.findViewById(R.id.layout_wechat).performClick();
        Screens.until("signed up (WeChat)", () -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts keeps the second wait from matching the first sign-up's toast.
        ShadowToast.reset();
        pay.findViewById(R.id.layout_ali).performClick();
        Screens.until("signed up (Alipay)", () -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.requests("order/create").size());
        // Request 1 is the Alipay tap's, and it carries payType "3".
        assertEquals("3", server.requests("order/create").get(1).get("payType"));
        assertFalse(pay.isFinishing());
    }
}
