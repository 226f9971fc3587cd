/*
 * Shows a vertical list of course items passed in when the fragment is created, with one item
 * marked as selected. newInstance packs the list and starting position into arguments, onCreate
 * reads them back, and initData builds the adapter and applies that position. The static helpers
 * let the item click listener read the list and move the selection, which goes through
 * setCurrentPosition. initData must run before any position change, because setCurrentPosition
 * uses the adapter that initData creates.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.CourseBean;
import com.valsazo.cdq.mvp.ui.adapter.DetailCourseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.DetailCourseClickListener;

public class DetailCourseListFragment extends ScrollAbleFragment {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Replaced in onCreate by the list stored in the arguments; the empty list stays only when no
     * arguments were set.
     */
    public List<CourseBean.CourseItemListBean> courseItems = new ArrayList<>();
    public DetailCourseAdapter courseAdapter;
    /**
     * Index of the selected item; the adapter is told of it in setCurrentPosition.
     */
    public int currentPosition = 0;

    // Accessors used by the item click listener
    public static int getCurrentPosition(DetailCourseListFragment fragment) {
        return fragment.currentPosition;
    }

    /**
     * Returns the live field, so the caller sees the list that onCreate put in place, not a copy.
     */
    public static List getCourseItems(DetailCourseListFragment fragment) {
        return fragment.courseItems;
    }

    public static void selectPosition(DetailCourseListFragment fragment, int position) {
        fragment.setCurrentPosition(position);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_detail_course_list, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // recyclerView and refreshLayout must already be bound here, or these calls fail on null.
        courseAdapter = new DetailCourseAdapter(courseItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(courseAdapter);

        courseAdapter.setOnItemChildClickListener(new DetailCourseClickListener(this));

        // Refresh and load-more are both off; the list only shows items handed in and loads
        // nothing more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // Passes the position read in onCreate to the adapter now that it exists; calling
        // setCurrentPosition any earlier would fail on the null adapter.
        setCurrentPosition(currentPosition);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // getInt gives 0 when the key is missing, so the first item is selected by default.
            courseItems = (List<CourseBean.CourseItemListBean>) getArguments().getSerializable("list");
            currentPosition = getArguments().getInt("currentPosition");
        }
    }

    public final static DetailCourseListFragment newInstance(List<CourseBean.CourseItemListBean> courseItems, int currentPosition) {
        DetailCourseListFragment fragment = new DetailCourseListFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the given list type is not Serializable.
        bundle.putSerializable("list", (Serializable) courseItems);
        bundle.putInt("currentPosition", currentPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public final void setCurrentPosition(int selectedPosition) {
        currentPosition = selectedPosition;
        courseAdapter.setSelectedPosition(selectedPosition);
        // Redraws every row, so both the old and the new selected item update.
        courseAdapter.notifyDataSetChanged();
    }
}
