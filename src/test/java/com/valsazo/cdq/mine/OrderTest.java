/*
 * Opens my orders from the mine tab and checks paging and refresh, one row layout per sale type,
 * and the details of a tapped order. Rows are built and bound off-screen through the adapter,
 * which also lets the first test rebind one holder from a live order to a VIP order, imitating
 * RecyclerView recycling. The second test taps a real laid-out row, then checks that the details
 * screen received the order's id and shows its fields. Both tests expect the server to be started
 * before openOrders runs.
 */
package com.valsazo.cdq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.OrderBean;
import com.valsazo.cdq.mvp.ui.activity.OrderActivity;
import com.valsazo.cdq.mvp.ui.activity.OrderDetailsActivity;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: my orders from the "mine" tab (pages, refresh, a row per sale type) and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Rule
    public final TestRule screens = Screens.closing();

    /**
     * Logs in, opens the list from the mine tab, and returns only once the first page of 10 orders
     * is in.
     */
    static OrderActivity openOrders() {
        TestServer.login("13800000001");
        MineScreens.openMine().getView().findViewById(R.id.layout_order).performClick();
        OrderActivity orders = MineScreens.follow(OrderActivity.class);
        Screens.until("first page", () -> orders.adapter.getData().size() == 10);
        return orders;
    }

    /**
     * Each call creates and binds a new holder for the position's view type and returns the text
     * of view `id`, so no state carries over between calls.
     */
    static String row(OrderActivity orders, int position, int id) {
        BaseViewHolder row = orders.adapter.createViewHolder(orders.recyclerView, orders.adapter.getItemViewType(position));
        orders.adapter.bindViewHolder(row, position);
        return ((TextView) row.getView(id)).getText().toString();
    }

    @Test
    public void ordersPageRefreshAndShowEachSaleType() {
        ApiServer server = TestServer.start();
        OrderActivity orders = openOrders();
        assertEquals("我的订单", orders.tvTitle.getText().toString());

        orders.refreshLayout.autoLoadMore();
        // 12 is the 10 orders of page 1 plus the 2 of page 2, which was request 1.
        Screens.until("second page", () -> orders.adapter.getData().size() == 12);
        assertEquals("2", server.requests("order/page").get(1).get("pageNum"));
        // Pulling down starts again at page 1.
        orders.refreshLayout.autoRefresh();
        Screens.until("refreshed", () -> orders.adapter.getData().size() == 10);
        // The refresh is request 2 and asks for page 1 again, replacing the 12 rows with 10.
        assertEquals("1", server.requests("order/page").get(2).get("pageNum"));

        orders.refreshLayout.autoLoadMore();
        Screens.until("second page again", () -> orders.adapter.getData().size() == 12);
        // Indexed directly by sale type, so only types 0 to 4 fit; a larger type would throw.
        boolean[] seen = new boolean[5];
        for (int i = 0; i < orders.adapter.getData().size(); i++) {
            int type = orders.adapter.getData().get(i).getSaleType();
            seen[type] = true;
            String detail = row(orders, i, R.id.tv_course_item_size);
            // Type 1 rows end with a lesson count, type 3 rows start with the captain label, and
            // type 4 rows carry the membership-expiry subtitle.
            if (type == 1) assertTrue(detail, detail.endsWith("节课"));
            if (type == 3) assertTrue(detail, detail.startsWith("船长："));
            if (type == 4) assertEquals("会员有效期：", row(orders, i, R.id.tv_sub_title));
            assertTrue(row(orders, i, R.id.tv_price).startsWith("¥"));
        }
        // All four sale types must occur among the 12 orders.
        assertTrue(seen[1] && seen[2] && seen[3] && seen[4]);

        // A VIP order bound into a row that last showed a live order shows its expiry date.
        int live = 0, vip = 0;
        // The loop keeps the last index of a type 2 (live) order and of a type 4 (VIP) order.
        for (int i = 0; i < orders.adapter.getData().size(); i++) {
            if (orders.adapter.getData().get(i).getSaleType() == 2) live = i;
            if (orders.adapter.getData().get(i).getSaleType() == 4) vip = i;
        }
        BaseViewHolder recycled = orders.adapter.createViewHolder(orders.recyclerView, orders.adapter.getItemViewType(live));
        orders.adapter.bindViewHolder(recycled, live);
        orders.adapter.bindViewHolder(recycled, vip);
        // The VIP bind must make the line visible itself rather than keep whatever the live bind
        // left on this holder.
        assertEquals(View.VISIBLE, recycled.getView(R.id.tv_course_item_size).getVisibility());
    }

    @Test
    public void tappingAnOrderOpensItsDetails() {
        TestServer.start();
        OrderActivity orders = openOrders();
        // Scrolling and waiting for layout makes a real holder exist at position 2, so the click
        // goes through the row's own listener.
        orders.recyclerView.scrollToPosition(2);
        Screens.until("rows laid out", () -> orders.recyclerView.findViewHolderForAdapterPosition(2) != null);
        OrderBean order = orders.adapter.getData().get(2);
        // Position 2 of the seeded first page is a VIP order, which the expiry check at the end
        // relies on.
        assertEquals(4, order.getSaleType()); // a VIP order
        orders.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_item).performClick();

        OrderDetailsActivity details = MineScreens.follow(OrderDetailsActivity.class);
        assertEquals(order.getId(), details.id);
        Screens.until("order loaded", () -> details.tvOrderNo.getText().length() > 0);
        assertEquals("订单编号：" + order.getOrderNo(), details.tvOrderNo.getText().toString());
        assertEquals(order.getTitle(), details.tvOrderTitle.getText().toString());
        assertEquals("支付方式：" + order.getPaymentDes(), details.tvPayment.getText().toString());
        assertEquals("下单时间：" + order.getCreateTime(), details.tvCreateTime.getText().toString());
        String shown = details.tvSubTitle.getText() + "|" + details.tvInfo.getText();
        // split with limit -1 counts occurrences: "会员有效期：x|y" gives 2 parts, so 1 occurrence. The
        // label must appear exactly once across subtitle and info together.
        assertEquals(shown, 1, shown.split("会员有效期：", -1).length - 1);
    }
}
