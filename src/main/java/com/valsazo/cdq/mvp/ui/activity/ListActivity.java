/*
 * Shows a paged list of ListBean items from Url.test under the title "地址管理". Pull-to-refresh
 * reloads page 1, and load-more appends the next page. pageNum and pageSize are inherited fields,
 * shared by both listeners and loadList. initData calls autoRefresh, which fires the refresh
 * listener set in initView, so initView must run first; the first load therefore resets pageNum to
 * 1 and shows the refresh spinner.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.ListBean;
import com.valsazo.cdq.mvp.ui.adapter.ListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.HttpRequest;
import unnamed.ListUtils;
import unnamed.Logger;

public class ListActivity extends MVPActivity<Object> implements ClassView {
    public TextView tvTitle;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public ListAdapter adapter;
    /**
     * The list the adapter shows; a successful first page replaces it with the returned list, and
     * later pages append to that list.
     */
    public List<ListBean> items = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_list;
    }

    @Override
    public void initData() {
        // Starts the refresh spinner and fires the listener below, instead of calling loadList
        // directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("地址管理");
        adapter = new ListAdapter(items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page.
                pageNum = 1;
                loadList();
            }
        });


        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before the request; a failed load rolls the page number back.
                pageNum += 1;
                loadList();
            }
        });
        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("未找到内容");
        adapter.setEmptyView(emptyView);
    }


    public final void loadList() {

        // Sends the current pageNum and pageSize and parses the response as a list of ListBean.
        // RxLife delivers it on the main thread, tied to this activity's lifecycle.
        HttpRequest.request(Url.test)
                .param("pageNum", pageNum)
                .param("pageSize", pageSize)
                .asList(ListBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                            Logger.log("rowan", "list: " + list);
                            // Any page above 1 came from load-more, so that spinner is stopped;
                            // otherwise the refresh spinner is stopped.
                            if (pageNum > 1) {
                                refreshLayout.finishLoadMore(true);//完成刷新
                            } else {
                                refreshLayout.finishRefresh(true);//完成刷新
                            }
                            // An empty later page changes nothing, while an empty first page
                            // clears the rows so the empty view shows.
                            if (!ListUtils.isEmpty(list)) {
                                if (pageNum > 1) {
                                    items.addAll(list);
                                    adapter.setNewData(items);
                                } else {
                                    // The field now refers to the returned list object, so later
                                    // load-more pages are added to it.
                                    items = list;

                                    adapter.setNewData(items);
                                }
                            } else if (pageNum == 1) {
                                items.clear();
                                adapter.setNewData(items);
                            }

                        },
                        (OnError) errorInfo -> {
                            Logger.log("rowan", "errorMsg: " + errorInfo.getMessage());
                            // Example: a failed request for page 3 sets pageNum back to 2, so the
                            // next load-more asks for page 3 again.
                            if (pageNum > 1) {
                                pageNum -= 1;//失败的页下次重新加载
                                refreshLayout.finishLoadMore(true);//完成刷新
                            } else {
                                refreshLayout.finishRefresh(true);//完成刷新
                            }
                            // Passes the error code and message, with this activity, to the shared
                            // error handler.
                            ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), ListActivity.this);
                        });

    }
}
