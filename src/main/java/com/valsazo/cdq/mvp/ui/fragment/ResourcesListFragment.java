/*
 * Shows a paged, pull-to-refresh list of resources, filtered by keyword, resource type, province
 * code and city code. The parent ResourcesFragment sets the filters through search, which resets
 * to page 1 and reloads. The refresh and load-more listeners adjust pageNum before calling
 * loadResources. Page-1 results replace the list and later pages are appended to it. After a
 * page-1 load it posts a ResourcesEvent when the newest record belongs to the current member, and
 * it reloads itself when a ResourcesEvent with isRefresh arrives.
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
import com.valsazo.cdq.bean.ResourcesBean;
import com.valsazo.cdq.bean.ResourcesListBean;
import com.valsazo.cdq.event.ResourcesEvent;
import com.valsazo.cdq.mvp.ui.adapter.ResourcesAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusHelper;
import unnamed.BindEventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ClassView;
import unnamed.Logger;
import unnamed.HttpRequest;
import unnamed.HttpRequestBuilder;
import unnamed.UserSession;
import unnamed.ActivityNavigator;

/*
* 资源列表fragment
* */
@BindEventBus
public class ResourcesListFragment extends MVPFragment<Object> implements ClassView {
    public String TAG = ResourcesListFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Filter fields set by search. loadResources sends each one only when it is non-empty, or, for
     * dictId, non-zero.
     */
    public String keyword;
    public int dictId;
    public String provinceCode;
    public String cityCode;
    public ResourcesAdapter adapter;
    /**
     * Backing list for the adapter; page-1 results replace it and later pages extend it.
     */
    public List<ResourcesBean> resources = new ArrayList<>();

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resources_list, container, false);
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        // recyclerView and refreshLayout must already be bound here, since they are used without
        // checks.
        adapter = new ResourcesAdapter(resources);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ResourcesBean resourcesBean = resources.get(position);
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down restarts at page 1 with the current filters, which makes the success
                // handler replace the list.
                pageNum = 1;
                loadResources();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum grows before the request and is rolled back if the request fails.
                pageNum += 1;
                loadResources();
            }
        });

        //空视图
        View emptyView = View.inflate(getActivity(), R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        ImageView ivContent = emptyView.findViewById(R.id.iv_content);
        tvContent.setText("未找到内容");
        ivContent.setImageResource(R.mipmap.ic_empty);
        // Shown whenever the adapter holds no items, such as right after search clears it or after
        // a page 1 with no records.
        adapter.setEmptyView(emptyView);

        // This first load sends only the filters already stored in the fields, which are null or 0
        // unless search ran earlier.
        loadResources();
    }

    /**
     * Takes no arguments; the filters arrive later through search.
     */
    public static final ResourcesListFragment newInstance() {
        ResourcesListFragment fragment = new ResourcesListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void loadResources() {
        HttpRequestBuilder requestBuilder = HttpRequest.newHttpRequestBuilder(Url.resources);
        // Example: search("", 3, "p", "") sends dictId=3 and provinceCode=p with the paging
        // values, and leaves out introduction and cityCode.
        if (!TextUtils.isEmpty(keyword)) {
            requestBuilder.add("introduction", keyword);
        }
        if (dictId != 0) {
            requestBuilder.add("dictId", dictId);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            requestBuilder.add("provinceCode", provinceCode);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            requestBuilder.add("cityCode", cityCode);
        }
        requestBuilder.add("pageNum", pageNum);
        requestBuilder.add("pageSize", pageSize);
        // RxLife.asOnMain delivers results on the main thread and drops them once this fragment's
        // lifecycle ends.
        requestBuilder.asObservable(ResourcesListBean.class).as(RxLife.asOnMain(this)).subscribe((listBean) -> {
            List<ResourcesBean> records = listBean.getRecords();
            // A pageNum above 1 marks a load-more, so the footer is closed; otherwise the
            // pull-down header is closed.
            if (pageNum > 1) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishRefresh(true);
            }
            // The own-record check below runs only for page-1 results, so load-more pages never
            // post the event.
            if (pageNum > 1) {
                resources.addAll(records);
                adapter.setNewData(resources);
            } else {
                // Page 1 replaces the list reference. Example: a later page 2 with 10 records is
                // appended to these 10, giving 20 rows.
                resources = records;
                adapter.setNewData(resources);
                //如果自己发布了资源，刷新页面
                ResourcesBean resourcesBean = records.isEmpty() ? null : records.get(0);
                // If the newest record is the user's own and the user is a member, the event makes
                // the parent show its search area.
                if (resourcesBean != null && resourcesBean.getUserId() == UserSession.getUserId()) {
                    // The event is posted only for members; for a non-member, a matching own
                    // record has no effect here.
                    if (UserSession.isMember()) {
                        ResourcesEvent resourcesEvent = new ResourcesEvent();
                        resourcesEvent.isAdd = true;
                        EventBusHelper.getDefault().post(resourcesEvent);
                    }
                }
            }
        }, (OnError) this::onError);
    }

    /**
     * Shared failure path for refresh, load-more and search. It logs the message, closes the
     * active indicator and hands the error code and message to ActivityNavigator.handleError with
     * the host activity.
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
        if (getArguments() != null) {

        }
    }

    /**
     * Receives any posted object on the main thread. Only a ResourcesEvent with isRefresh set
     * calls autoRefresh, which runs the refresh listener and reloads page 1 with the current
     * filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof ResourcesEvent) {
            ResourcesEvent resourcesEvent = (ResourcesEvent) event;
            if (resourcesEvent != null && resourcesEvent.isRefresh) {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Called by the parent with all four filters at once, so each call replaces every earlier
     * filter. pageNum is reset first so the response replaces the list. The adapter is null until
     * initData has run, and in that case clearing the shown rows is skipped.
     */
    public void search(String keyword, int dictId, String provinceCode, String cityCode) {
        pageNum = 1;
        this.keyword = keyword;
        this.dictId = dictId;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        if (adapter != null) {
            adapter.setNewData(new ArrayList<>());
        }
        loadResources();
    }
}
