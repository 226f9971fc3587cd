/*
 * Shows a paged list of system messages from Url.test in a RecyclerView inside a
 * SmartRefreshLayout. Pull-to-refresh, load-more and item-child clicks go to separate listener
 * objects, which reach this activity's inherited pageNum and loadMessages through the static
 * helpers. initData starts an automatic refresh. loadMessages then uses pageNum to decide whether
 * a response replaces the list on page 1 or is appended on later pages, and handleError steps
 * pageNum back after a failed later page.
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
import com.valsazo.cdq.bean.ListBean;
import com.valsazo.cdq.mvp.ui.adapter.ListAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.HttpRequest;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.MessageChildClickListener;
import unnamed.MessageErrorHandler;
import unnamed.MessageLoadMoreListener;
import unnamed.MessageRefreshListener;

public class MessageListActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Replaced by the response list on a page-1 success, so this field and the adapter then share
     * that list.
     */
    public List<ListBean> messages = new ArrayList<>();
    public ListAdapter adapter;

    /**
     * Returns the value it stored.
     */
    public static int setPageNum(MessageListActivity activity, int pageNum) {
        activity.pageNum = pageNum;
        return pageNum;
    }

    /**
     * Post-increment: with pageNum 2 it returns 2 and leaves pageNum at 3.
     */
    public static int nextPage(MessageListActivity activity) {
        return activity.pageNum++;
    }

    public static void load(MessageListActivity activity) {
        activity.loadMessages();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initData() {
        // Relies on refreshLayout and its refresh listener being set up in initView, since
        // autoRefresh goes through that listener.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("系统消息");
        adapter = new ListAdapter(messages);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new MessageChildClickListener(this));

        refreshLayout.setOnLoadMoreListener(new MessageLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));

        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("未找到内容");
        // The adapter shows this view when it holds no items, such as after an empty first page.
        adapter.setEmptyView(emptyView);
    }

    public final void loadMessages() {
        HttpRequest.get(Url.test)
                .param("pageNum", pageNum)
                .param("pageSize", pageSize)
                .asList(ListBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    Logger.debug("jun", "list: " + list);

                    // Page 1 or below closes the refresh header and later pages close the
                    // load-more footer, whether or not data came back.
                    if(pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                    }

                    // An empty later page leaves the list unchanged; an empty first page clears it.
                    if(!ListUtils.isEmpty(list)) {
                        if(pageNum > 1) {
                            messages.addAll(list);
                            adapter.setNewData(messages);
                        } else {
                            messages = list;
                            adapter.setNewData(messages);
                        }

                    } else if(pageNum == 1) {
                        messages.clear();
                        adapter.setNewData(messages);
                    }

                }, new MessageErrorHandler(this));

    }

    public void handleError(ErrorInfo errorInfo) throws Exception {
        Logger.debug("jun", "errorMsg: " + errorInfo.getMessage());
        // Example: a failure while pageNum is 3 sets it to 2 and closes the footer; a page-1
        // failure leaves pageNum and the list unchanged.
        if(pageNum > 1) {
            pageNum -= 1;//失败的页下次重新加载
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishRefresh(true);
        }
        // The error is shown only after the refresh layout has been closed.
        ActivityNavigator.showError(errorInfo.getErrCode(), errorInfo.getMessage(), this);
    }
}
