/*
 * Shows a paged list of learning records fetched from the server. Pull-to-refresh reloads page 1,
 * and load-more asks for the next page and appends it. pageNum and pageSize are inherited fields,
 * shared by both listeners and loadRecords, and the callbacks read pageNum to pick which spinner
 * to stop and whether to append or replace rows. initData makes the first request directly with
 * the current pageNum, without the refresh spinner.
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
import com.valsazo.cdq.bean.LearningBean;
import com.valsazo.cdq.bean.LearningListBean;
import com.valsazo.cdq.mvp.ui.adapter.LearningAdapter;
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

public class LearningActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public LearningAdapter adapter;
    /**
     * The list the adapter currently shows; a successful first page replaces it with the server's
     * list object.
     */
    public List<LearningBean> records = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_learning;
    }

    @Override
    public void initData() {
        // Calls the request directly instead of triggering a refresh, so pageNum is not reset
        // here.
        loadRecords();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("学习记录");
        // The adapter is given records, but page 1 later replaces records with a new list. Appends
        // then go to whatever list is current, and adapter.setNewData is called again each time to
        // keep the two in step.
        adapter = new LearningAdapter(records);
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
                loadRecords();
            }
        });


        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is incremented before the request and rolled back if it fails, so the
                // next load asks for that page again.
                pageNum += 1;
                loadRecords();
            }
        });
        // The adapter shows this view whenever it has no rows, including after an empty first
        // page.
        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("未找到内容");
        adapter.setEmptyView(emptyView);
    }

    public final void loadRecords() {
        // Sends the current pageNum and pageSize. RxLife delivers the result on the main thread
        // and ties the subscription to this activity's lifecycle.
        HttpRequest.request(Url.learnRecord)
                .param("pageNum", pageNum)
                .param("pageSize", pageSize)
                .asClass(LearningListBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(learningListBean -> {
                            List<LearningBean> list = learningListBean.getRecords();
                            // Any page above 1 came from load-more, so that spinner is stopped;
                            // otherwise the refresh spinner is stopped.
                            if (pageNum > 1) {
                                refreshLayout.finishLoadMore(true);//完成刷新
                            } else {
                                refreshLayout.finishRefresh(true);//完成刷新
                            }
                            // An empty later page changes nothing; an empty first page clears
                            // the rows.
                            if (!ListUtils.isEmpty(list)) {
                                if (pageNum > 1) {
                                    records.addAll(list);
                                    adapter.setNewData(records);
                                } else {
                                    records = list;
                                    adapter.setNewData(records);
                                }
                            } else if (pageNum == 1) {
                                // Clears the list object the adapter holds, then hands it back so
                                // the adapter shows the empty view.
                                records.clear();
                                adapter.setNewData(records);
                            }

                        },
                        (OnError) errorInfo -> {
                            Logger.log("rowan", "errorMsg: " + errorInfo.getMessage());

                            // Example: a failed request for page 3 sets pageNum back to 2, so the
                            // next load-more asks for page 3 again. A failed first page leaves
                            // pageNum at 1.
                            if (pageNum > 1) {
                                pageNum -= 1;//失败的页下次重新加载
                                refreshLayout.finishLoadMore(true);//完成刷新
                            } else {
                                refreshLayout.finishRefresh(true);//完成刷新
                            }
                            // Passes the error code and message, with this activity, to the shared
                            // error handler.
                            ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), LearningActivity.this);
                        });
    }
}
