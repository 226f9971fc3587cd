/*
 * Lists knowledge files page by page, optionally filtered by a category id and a file-name keyword
 * passed in through newInstance arguments. initData wires the adapter, refresh, load-more and item
 * listeners and loads the first page. loadItems builds the request from the current filters and
 * pageNum, and its response either replaces or extends items. onLoadError rolls back a failed
 * later page, and setKeyword restarts from page 1 with a new keyword. Static access methods expose
 * the list, the loader and the page counter to separate listener classes.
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
import com.valsazo.cdq.bean.WisdomBean;
import com.valsazo.cdq.bean.WisdomListBean;
import com.valsazo.cdq.mvp.ui.adapter.WisdomFileAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BaseView;
import unnamed.HttpRequest;
import unnamed.Logger;
import unnamed.RequestBuilder;
import unnamed.WisdomErrorConsumer;
import unnamed.WisdomItemChildClickListener;
import unnamed.WisdomLoadMoreListener;
import unnamed.WisdomRefreshListener;

/**
 * 知识文件列表
 */
public class WisdomListFragment extends MVPFragment<Object> implements BaseView {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public WisdomFileAdapter adapter;
    public List<WisdomBean> items = new ArrayList<>();

    //接收参数
    public int categoryId;
    /**
     * keyword is sent only when non-empty, and categoryId, declared just above, only when
     * non-zero.
     */
    public String keyword;//关键词
    public boolean isSearch;//是否是搜索


    //供外部监听器调用的访问方法
    public static List accessItems(WisdomListFragment fragment) {
        return fragment.items;
    }

    public static void accessLoadItems(WisdomListFragment fragment) {
        fragment.loadItems();
    }

    public static int accessIncrementPageNum(WisdomListFragment fragment) {
        // Post-increment: returns the page number before raising it, e.g. 1 returns 1 and leaves
        // pageNum at 2.
        return fragment.pageNum++;
    }

    public static int accessSetPageNum(WisdomListFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
        return pageNum;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults: no category, no keyword, not a search.
        if (getArguments() != null) {

            categoryId = getArguments().getInt("id");
            keyword = getArguments().getString("keyword");
            isSearch = getArguments().getBoolean("isSearch");
        }
    }


    /**
     * The bundle keys must match the ones read back in onCreate.
     */
    public static final WisdomListFragment newInstance(int id, String keyword, boolean isSearch) {
        WisdomListFragment fragment = new WisdomListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("keyword", keyword);
        bundle.putBoolean("isSearch", isSearch);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wisdom_list, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        adapter = new WisdomFileAdapter(items);

        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new WisdomItemChildClickListener(this));
        refreshLayout.setOnRefreshListener(new WisdomRefreshListener(this));//刷新
        refreshLayout.setOnLoadMoreListener(new WisdomLoadMoreListener(this));//加载更多


        //为RecyclerView添加自定义的空数据页
        View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        TextView tvHint = emptyView.findViewById(R.id.tv_content);
        tvHint.setText("未找到内容");
        adapter.setEmptyView(emptyView);

        loadItems();
    }


    /**
     * 加载指定类型数据
     */
    public final void loadItems() {

        RequestBuilder rb = HttpRequest.create(Url.wisdomFile);
        // Zero means no category filter, so dictId is left out of the request.
        if (categoryId != 0) {
            rb.add("dictId", categoryId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            rb.add("fileName", keyword);
        }

        rb.add("pageNum", pageNum).add("pageSize", pageSize);
        rb.asResponse(WisdomListBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<WisdomListBean>() {
                    @Override
                    public void accept(WisdomListBean bean) throws Exception {

                        // This local shadows the field, which is why the field is reached through
                        // WisdomListFragment.this below.
                        List<WisdomBean> items = bean.getRecords();

                        if (pageNum > 1) {
                            refreshLayout.finishLoadMore(true);
                        } else {
                            refreshLayout.finishRefresh(true);
                        }

                        // Later pages append to the existing list; page 1 replaces it with the
                        // response list, so an empty first page empties the view.
                        if (pageNum > 1) {
                            WisdomListFragment.this.items.addAll(items);
                            adapter.setNewData(WisdomListFragment.this.items);
                        } else {
                            WisdomListFragment.this.items = items;
                            adapter.setNewData(WisdomListFragment.this.items);
                        }
                    }
                }, new WisdomErrorConsumer(this));
    }


    /**
     * 请求失败的通知
     */
    public void onLoadError(ErrorInfo errorInfo) throws Exception {

        Logger.log("mira", "errorMsg: " + errorInfo.getMessage());

        // A failed later page lowers pageNum by one so the same page is requested again; a failed
        // first page only ends the refresh.
        if (pageNum > 1) {
            pageNum -= 1;//失败的页下次重新加载
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishRefresh(true);
        }

        String errCode = errorInfo.getErrCode();//错误
        String errMsg = errorInfo.getMessage();//错误提示
        ActivityNavigator.handleError(errCode, errMsg, getActivity());
    }


    /**
     * 搜索方法（传递搜索关键词）
     */
    public void setKeyword(String keyword) {

        this.keyword = keyword;
        // Resetting to page 1 sends the response down the replace branch, discarding results for
        // the old keyword.
        pageNum = 1;//重置页码
        loadItems();//刷新数据
    }

}
