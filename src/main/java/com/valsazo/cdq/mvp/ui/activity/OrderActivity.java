/*
 * Shows the user's orders from Url.order as a paged list in a RecyclerView inside a
 * SmartRefreshLayout. Listener objects for refresh, load-more and item-child clicks use the static
 * helpers to read orders, change the inherited pageNum and call loadOrders. Unlike the message
 * list, initData calls loadOrders directly instead of going through autoRefresh. Each response is
 * an OrderListBean whose records are appended on later pages or take over the list on page 1, and
 * handleError steps back a failed later page.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.OrderBean;
import com.valsazo.cdq.bean.OrderListBean;
import com.valsazo.cdq.mvp.ui.adapter.OrderAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.HttpRequest;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.OrderChildClickListener;
import unnamed.OrderErrorHandler;
import unnamed.OrderLoadMoreListener;
import unnamed.OrderRefreshListener;

public class OrderActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;
    /**
     * Order lines follow.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public OrderAdapter adapter;
    /**
     * Swapped for the response's records on a page-1 success; getOrders returns whichever list is
     * current at the time.
     */
    public List<OrderBean> orders = new ArrayList<>();

    /**
     * Raw List return type; callers get the same list object the adapter was last given.
     */
    public static List getOrders(OrderActivity activity) {
        return activity.orders;
    }

    public static void load(OrderActivity activity) {
        activity.loadOrders();
    }

    /**
     * Post-increment: returns the old page and advances by one, so with pageNum 1 it returns 1 and
     * leaves 2.
     */
    public static int nextPage(OrderActivity activity) {
        return activity.pageNum++;
    }

    public static int setPageNum(OrderActivity activity, int pageNum) {
        activity.pageNum = pageNum;
        return pageNum;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_order;
    }

    @Override
    public void initData() {
        // The first request runs with pageNum as it stands at startup and does not pass through
        // the refresh listener.
        loadOrders();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的订单");
        adapter = new OrderAdapter(orders);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OrderChildClickListener(this));

        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new OrderLoadMoreListener(this));

        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("未找到内容");
        adapter.setEmptyView(emptyView);
    }

    public final void loadOrders() {
        HttpRequest.get(Url.order)
                .param("pageNum", pageNum)
                .param("pageSize", pageSize)
                .asBean(OrderListBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(orderList -> {
                    List<OrderBean> records = orderList.getRecords();

                    // Closes the header for page 1 or below and the footer for later pages, before
                    // any data is applied.
                    if(pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                    }

                    // Null or empty records keep the current items, except on page 1, which
                    // clears them.
                    if(!ListUtils.isEmpty(records)) {
                        if(pageNum > 1) {
                            orders.addAll(records);
                            adapter.setNewData(orders);
                        } else {
                            orders = records;
                            adapter.setNewData(this.orders);
                        }
                    } else if(pageNum == 1) {
                        orders.clear();
                        adapter.setNewData(orders);
                    }
                }, new OrderErrorHandler(this));
    }

    public void handleError(ErrorInfo errorInfo) throws Exception {
        Logger.debug("jun", "errorMsg: " + errorInfo.getMessage());

        // Example: failing on page 4 leaves pageNum at 3 and closes the footer; a failed first
        // page only closes the header and keeps the current orders.
        if(pageNum > 1) {
            pageNum -= 1;//失败的页下次重新加载
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishRefresh(true);
        }
        ActivityNavigator.showError(errorInfo.getErrCode(), errorInfo.getMessage(), this);
    }
}
