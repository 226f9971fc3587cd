/*
 * Shows a paged list of plans for the current user, with a row of tabs, a one-row strip of
 * dictionary tags and a drop-down popup holding the tags past that row. initData builds the tabs
 * and list, wires the refresh, load-more and item listeners, and requests the first page.
 * Responses arrive on the main thread through RxLife and either replace or extend the plans list,
 * depending on pageNum, and onPlanError rolls back a failed later page. Static access methods let
 * separate listener classes reach the list, the loaders and the page counter. The tag strip and
 * the popup both build their views with createTagView, which highlights selectedDict.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPFragment;
import com.valsazo.cdq.bean.DictItemBean;
import com.valsazo.cdq.bean.PlanBean;
import com.valsazo.cdq.bean.PlanListBean;
import com.valsazo.cdq.mvp.ui.adapter.PlanAdapter;
import com.valsazo.cdq.widgets.BGAFlowLayout;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BaseView;
import unnamed.DictErrorConsumer;
import unnamed.FilterDismissListener;
import unnamed.FilterPopupWindow;
import unnamed.HttpRequest;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.PlanErrorConsumer;
import unnamed.PlanItemChildClickListener;
import unnamed.PlanLoadMoreListener;
import unnamed.PlanRefreshListener;
import unnamed.RequestBuilder;
import unnamed.TabSelectedListener;
import unnamed.TagClickListener;
import unnamed.UserSession;

public class TestFragment extends MVPFragment<Object> implements BaseView {

    /**
     * These five view fields are filled by TestFragment_ViewBinding and set back to null when it
     * unbinds, so they are usable only between binding and unbind.
     */
    public TabLayout mTabLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public BGAFlowLayout mBGAFlowLayout;
    public View layoutFilter;

    public PlanAdapter adapter;
    /**
     * Tag whose id createTagView compares against to pick the highlighted colour and background;
     * null means no tag is highlighted.
     */
    public DictItemBean selectedDict;

    /**
     * Backing list handed to PlanAdapter; loadPlans may replace it with a page's own list, so read
     * it through this field or accessPlans rather than keeping an old reference.
     */
    public List<PlanBean> plans = new ArrayList<>();
    /**
     * Last dictionary result; onClick passes it to showFilterPopup, where null or empty gives a
     * popup with no tags.
     */
    public List<DictItemBean> dictItems;
    /**
     * Rebuilt on every showFilterPopup call, replacing the previous instance.
     */
    public FilterPopupWindow filterPopup;

    //供外部监听器调用的访问方法
    public static void accessLoadDictItems(TestFragment fragment) {
        fragment.loadDictItems();
    }

    public static void accessLoadPlans(TestFragment fragment) {
        fragment.loadPlans();
    }

    public static List accessPlans(TestFragment fragment) {
        return fragment.plans;
    }

    /**
     * Post-increment: returns the page number before it is raised, e.g. with pageNum 2 it returns
     * 2 and leaves pageNum at 3.
     */
    public static int accessIncrementPageNum(TestFragment fragment) {
        return fragment.pageNum++;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static int accessSetPageNum(TestFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
        return pageNum;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // The listener is attached before the tabs are added with selected set to false, so the
        // explicit select() on the first tab is what triggers it.
        mTabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        mTabLayout.addTab(mTabLayout.newTab().setText("TAB1"), false);
        mTabLayout.addTab(mTabLayout.newTab().setText("TAB2"), false);
        mTabLayout.addTab(mTabLayout.newTab().setText("TAB3"), false);
        mTabLayout.addTab(mTabLayout.newTab().setText("TAB4"), false);

        // Each tab gets a custom view from tab_item carrying its own text, 14sp size and grey
        // colour in place of the default tab label.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {

            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = View.inflate(getContext(), R.layout.tab_item, null);
                TextView textView = view.findViewById(R.id.item_name);
                textView.setText(tab.getText());
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#666666"));
                tab.setCustomView(view);
            }
        }
        mTabLayout.getTabAt(0).select();


        adapter = new PlanAdapter(plans);
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new PlanItemChildClickListener(this));
        refreshLayout.setOnRefreshListener(new PlanRefreshListener(this));//刷新
        refreshLayout.setOnLoadMoreListener(new PlanLoadMoreListener(this));//加载更多


        //为RecyclerView添加自定义的空数据页
        View emptyView = View.inflate(getActivity(), R.layout.layout_empty_view, null);
        TextView tvHint = emptyView.findViewById(R.id.tv_content);
        tvHint.setText("未找到内容");

        ImageView ivHint = emptyView.findViewById(R.id.iv_content);
        ivHint.setImageResource(R.mipmap.ic_empty);
        adapter.setEmptyView(emptyView);

        // The list loads with whatever pageNum currently holds; on page 1 the response replaces
        // the list.
        loadPlans();
    }

    /**
     * 加载字典Item
     */
    public final void loadDictItems() {

        // Requests the fileType dictionary; the success and error consumers run on the main thread
        // and are tied to this fragment's lifecycle through RxLife.
        HttpRequest.create(Url.dictitem)
                .add("label", "fileType")
                .asResponseList(DictItemBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<List<DictItemBean>>() {
                    @Override
                    public void accept(List<DictItemBean> beans) throws Exception {

                        beans.addAll(beans);
                        beans.addAll(beans);
                        // dictItems is assigned the same list that was just rendered, so a later
                        // onClick builds the popup from it.
                        showDictTags(beans);
                        dictItems = beans;
                    }
                }, new DictErrorConsumer(this));
    }

    /**
     * 加载计划数据
     */
    public final void loadPlans() {

        RequestBuilder rb = HttpRequest.create(Url.plan);
        // Sends userId 0 when no user is logged in.
        rb.add("userId", UserSession.getUser() != null ? UserSession.getUser().getId() : 0);
        rb.add("pageNum", pageNum).add("pageSize", pageSize);
        rb.asResponse(PlanListBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<PlanListBean>() {
                    @Override
                    public void accept(PlanListBean bean) throws Exception {

                        List<PlanBean> items = bean.getRecords();
                        // pageNum above 1 means this response answers a load-more, so the footer
                        // is closed; otherwise the header refresh is closed, both reported as
                        // successful.
                        if (pageNum > 1) {
                            refreshLayout.finishLoadMore(true);
                        } else {
                            refreshLayout.finishRefresh(true);
                        }
                        // An empty or null later page leaves the list and adapter unchanged; an
                        // empty first page clears the rows.
                        if (!ListUtils.isEmpty(items)) {
                            if (pageNum > 1) {
                                plans.addAll(items);
                                adapter.setNewData(plans);
                            } else {
                                // The first page replaces the list reference with the response's
                                // own list instead of copying into the existing one.
                                plans = items;
                                adapter.setNewData(plans);
                            }
                        } else if (pageNum == 1) {
                            plans.clear();
                            adapter.setNewData(plans);
                        }
                    }
                }, new PlanErrorConsumer(this));
    }


    public void onClick() {

        // The cast assumes every child the strip reports in its row is a TextView, as
        // createTagView produces.
        List tabs = mBGAFlowLayout.getRowChild();
        for (int i = 0; i < tabs.size(); i++) {
            Logger.log("mira", "tab: " + ((TextView) tabs.get(i)).getText());
        }

        // The popup is rebuilt on each click, so its tags reflect the current selectedDict.
        showFilterPopup(dictItems);
        if (filterPopup != null) {

            filterPopup.showAsDropDown(layoutFilter);//在指定view下方弹出
        }

    }


    /**
     * 构建过滤弹窗
     */
    public final void showFilterPopup(List<DictItemBean> beans) {

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_filter_flow, null);
        BGAFlowLayout flowLayout = contentView.findViewById(R.id.mBGAFlowLayout);
        flowLayout.removeAllViews();

        if (!ListUtils.isEmpty(beans)) {

            //只添加标签栏中未显示的项
            for (int i = mBGAFlowLayout.getRowChild().size(); i < beans.size(); i++) {

                flowLayout.addView(createTagView(beans.get(i)));
            }
        }

        //构建filterPopup
        //参数1：View contentView；参数2：int width；参数3：int height
        filterPopup = new FilterPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        filterPopup.setAnimationStyle(R.style.anim_top_in);//定义动画样式
        filterPopup.setBackgroundDrawable(new ColorDrawable());//透明背景
        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(false);
        filterPopup.setFocusable(true);//显示时获得焦点
        //设置popupWindow消失的监听
        filterPopup.setOnDismissListener(new FilterDismissListener(this));
    }


    /**
     * 创建DictTab视图
     */
    public final void showDictTags(List<DictItemBean> beans) {

        mBGAFlowLayout.removeAllViews();
        // One row only; showFilterPopup uses that row's child count to decide where its own tags
        // start.
        mBGAFlowLayout.setMaxRowCount(1);
        if (!ListUtils.isEmpty(beans)) {
            for (int i = 0; i < beans.size(); i++) {
                mBGAFlowLayout.addView(createTagView(beans.get(i)));
            }
        }
    }

    /**
     * 创建TAB视图
     */
    public final TextView createTagView(DictItemBean item) {

        TextView tagView = new TextView(getContext());
        tagView.setGravity(Gravity.CENTER);
        tagView.setSingleLine(true);
        tagView.setEllipsize(TextUtils.TruncateAt.END);

        // Matches by id rather than by object, so a newly loaded item with the same id as
        // selectedDict is still highlighted.
        if (selectedDict != null && selectedDict.getId() == item.getId()) {
            tagView.setTextColor(getResources().getColor(R.color.select_color));
            tagView.setBackgroundResource(R.drawable.rectangle_base_line);
        } else {
            tagView.setTextColor(getResources().getColor(R.color.base_text));
            tagView.setBackgroundResource(R.drawable.rectangle_gray_2dp);
        }

        // 5dp converted to pixels for the current density and used on all four sides.
        int horizontal = BGAFlowLayout.dpToPx(getContext(), 5);
        int vertical = BGAFlowLayout.dpToPx(getContext(), 5);
        tagView.setPadding(horizontal, vertical, horizontal, vertical);
        tagView.setText(item.getDesc());
        // Each tag gets its own listener holding both the fragment and this view.
        tagView.setOnClickListener(new TagClickListener(this, tagView));
        return tagView;
    }


    /**
     * 请求失败的通知
     */
    public void onPlanError(ErrorInfo errorInfo) throws Exception {

        Logger.log("mira", "errorMsg: " + errorInfo.getMessage());

        // Mirrors the success path: a failed later page lowers pageNum by one, e.g. 3 becomes 2,
        // so the next increment requests page 3 again; a failed first page only closes the
        // refresh.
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
     * 请求失败的通知
     */
    public void onDictError(ErrorInfo errorInfo) throws Exception {

        Logger.log("mira", "errorMsg: " + errorInfo.getMessage());

        // Unlike onPlanError, pageNum and the refresh layout are left alone, since loadDictItems
        // does not use them.
        String errCode = errorInfo.getErrCode();//错误
        String errMsg = errorInfo.getMessage();//错误提示
        ActivityNavigator.handleError(errCode, errMsg, getActivity());
    }


}
