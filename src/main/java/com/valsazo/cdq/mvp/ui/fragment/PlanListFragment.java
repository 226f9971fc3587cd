/*
 * Shows a paged, pull-to-refresh list of plans, optionally filtered by a keyword passed in through
 * newInstance. onCreate reads the keyword from the arguments. initData wires the RecyclerView,
 * adapter, empty view and refresh listeners, then starts the first load. Each refresh or load-more
 * sets pageNum and then calls loadPlans, which builds the query from the keyword, the user id and
 * the paging values. The response either replaces or extends the plans list depending on the page,
 * and a successful payment event from the event bus triggers a fresh page-1 reload.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPFragment;
import com.valsazo.cdq.bean.PlanBean;
import com.valsazo.cdq.bean.PlanListBean;
import com.valsazo.cdq.event.PayEvent;
import com.valsazo.cdq.mvp.ui.adapter.PlanAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindEventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ClassView;
import unnamed.Logger;
import unnamed.HttpRequest;
import unnamed.RequestBuilder;
import unnamed.UserSession;
import unnamed.ActivityNavigator;

/*
* 计划列表fragment
* */
@BindEventBus
public class PlanListFragment extends MVPFragment<Object> implements ClassView {
    public String TAG = "PlanFragment";

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Search text taken from the "keyword" argument; when it is null or empty, no name filter is
     * sent.
     */
    public String keyword;
    public PlanAdapter adapter;
    /**
     * Backing list for the adapter. Page-1 results replace this reference and later pages are
     * appended to it, and each branch passes the current plans to setNewData.
     */
    public List<PlanBean> plans = new ArrayList<>();

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_list, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // recyclerView and refreshLayout must already be bound here, since they are dereferenced
        // without checks.
        adapter = new PlanAdapter(plans);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from the first page, which makes the success handler
                // replace the list rather than append to it.
                pageNum = 1;
                loadPlans();
            }
        });
        // Each load-more asks for the next page; pageNum is raised before the request and rolled
        // back if it fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum += 1;
                loadPlans();
            }
        });

        //空视图
        View emptyView = View.inflate(getActivity(), R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        ImageView ivContent = emptyView.findViewById(R.id.iv_content);
        tvContent.setText("未找到内容");
        ivContent.setImageResource(R.mipmap.ic_empty);
        // The empty view shows whenever the adapter holds no items, for example after a page-1
        // response with no records.
        adapter.setEmptyView(emptyView);

        // The initial load uses the keyword read in onCreate.
        loadPlans();
    }

    /**
     * Stores the keyword in the arguments bundle so it survives fragment re-creation; onCreate
     * reads it back.
     */
    public static final PlanListFragment newInstance(String keyword) {
        PlanListFragment fragment = new PlanListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void loadPlans() {
        RequestBuilder requestBuilder = HttpRequest.newRequestBuilder(Url.plan);
        if (!TextUtils.isEmpty(keyword)) {
            requestBuilder.add("name", keyword);
        }
        // Without a logged-in user the id sent is 0, so the request is still made.
        int userId = UserSession.getUser() != null ? UserSession.getUser().getId() : 0;
        requestBuilder.add("userId", userId);
        requestBuilder.add("pageNum", pageNum).add("pageSize", pageSize);
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle, so callbacks do not arrive after it is gone.
        requestBuilder.asObservable(PlanListBean.class).as(RxLife.asOnMain(this))
                .subscribe((listBean) -> {
                            List<PlanBean> records = listBean.getRecords();
                            // A pageNum above 1 means the response answers a load-more, so only
                            // the footer is closed; otherwise the pull-down header is closed.
                            if (pageNum > 1) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishRefresh(true);
                            }
                            // Example: page 1 returns 10 records, which become the list. A
                            // load-more sets pageNum to 2, and its 10 records are appended, giving
                            // 20 rows.
                            if (pageNum > 1) {
                                plans.addAll(records);
                                adapter.setNewData(plans);
                            } else {
                                plans = records;
                                adapter.setNewData(plans);
                            }
                        }
                        , (OnError) this::onError);
    }

    /**
     * Shared failure path for refresh and load-more. It closes whichever indicator is active and
     * passes the error code and message to ActivityNavigator.handleError together with the host
     * activity.
     */
    public void onError(ErrorInfo errorInfo) throws Exception {
        Logger.log("zhangsan", "errorMsg: " + errorInfo.getMessage());
        if (pageNum > 1) {
            pageNum -= 1;//失败的页下次重新加载
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishRefresh(true);
        }
        ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present when the fragment is created through newInstance; otherwise
        // keyword stays null and no name filter is sent.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
    }

    /**
     * Runs on the main thread for any posted object, but only a successful PayEvent matters.
     * autoRefresh runs the refresh listener set in initData, which reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof PayEvent) {
            PayEvent paymentEvent = (PayEvent) event;
            if (paymentEvent != null && paymentEvent.isSuccess) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
