/*
 * Shows a paged list of live items from the server, filtered by an optional keyword passed in
 * through newInstance. loadData sends the request with the fragment's current page number and page
 * size, then either replaces the list (first page) or appends to it (later pages) and ends the
 * matching refresh or load-more animation. The refresh and load-more listeners use the static
 * helpers to change the page number and call loadData again. onLoadError undoes a failed later
 * page so the page number stays in step with what the list holds.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPFragment;
import com.valsazo.cdq.bean.LiveBean;
import com.valsazo.cdq.bean.LiveListBean;
import com.valsazo.cdq.mvp.ui.adapter.LiveAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.HttpRequest;
import unnamed.LiveErrorHandler;
import unnamed.LiveLoadMoreListener;
import unnamed.LiveRefreshListener;
import unnamed.Logger;
import unnamed.RequestBuilder;
import unnamed.LiveListItemClickListener;

public class LiveListFragment extends MVPFragment<Object> implements ClassView {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Set only in onCreate from the arguments; null or empty means no name filter is sent.
     */
    public String keyword;
    public List<LiveBean> liveItems = new ArrayList<>();
    public LiveAdapter liveAdapter;

    // Accessors used by the list and refresh listeners
    public static List getLiveItems(LiveListFragment fragment) {
        return fragment.liveItems;
    }

    public static void reloadData(LiveListFragment fragment) {
        fragment.loadData();
    }

    /**
     * Post-increment: with pageNum 2 it returns 2 and leaves the field at 3.
     */
    public static int incrementPageNum(LiveListFragment fragment) {
        return fragment.pageNum++;
    }

    /**
     * Returns the value it was given, not the field's old value.
     */
    public static int setPageNum(LiveListFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
        return pageNum;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_live_list, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        liveAdapter = new LiveAdapter(liveItems);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(liveAdapter);
        liveAdapter.setOnItemChildClickListener(new LiveListItemClickListener(this));

        // One listener handles pull-to-refresh and the other load-more.
        refreshLayout.setOnRefreshListener(new LiveRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LiveLoadMoreListener(this));

        //空布局
        View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        // This text shows whenever the adapter holds no items, including after an empty first
        // page.
        tvContent.setText("未找到内容");
        liveAdapter.setEmptyView(emptyView);

        // The first page loads as soon as the view is set up, with whatever pageNum the fragment
        // holds then.
        loadData();
    }

    /**
     * pageNum and pageSize are not declared here, so they come from the base class; every call
     * reads their current values.
     */
    public final void loadData() {
        RequestBuilder request = HttpRequest.create(Url.liveBack);
        if(!TextUtils.isEmpty(keyword)) {
            request.add("name", keyword);
        }
        request.add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .parse(LiveListBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(liveListBean -> {
                    List<LiveBean> records = liveListBean.getRecords();
                    // pageNum 1 counts as a refresh and anything above as load-more; both branches
                    // use the same test so the right animation ends.
                    if(pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                    }else {
                        refreshLayout.finishRefresh(true);
                    }
                    if(pageNum > 1) {
                        // Appends to the same list the adapter already holds, e.g. page 3's
                        // records follow the 20 or so already shown.
                        liveItems.addAll(records);
                        liveAdapter.setNewData(liveItems);
                    }else {
                        // The field now points at the server's list, so getLiveItems returns this
                        // new list from here on.
                        liveItems = records;
                        liveAdapter.setNewData(liveItems);
                    }
                }, new LiveErrorHandler(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
    }


    public final static LiveListFragment newInstance(String keyword) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With pageNum 3, a failure sets it back to 2 and ends only the load-more animation; on page 1
     * the page number is left as it is.
     */
    public void onLoadError(ErrorInfo errorInfo) throws Exception {
        Logger.log("dev", "errorMsg: " + errorInfo.getMessage());
        if(pageNum > 1) {
            pageNum -= 1;//失败的页下次重新加载
            refreshLayout.finishLoadMore(true);
        }else {
            refreshLayout.finishRefresh(true);
        }
        // Error code and message go on to the shared error handling with the host activity.
        ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
    }
}
