/*
 * Shows a paged list of courses in a RecyclerView inside a SmartRefreshLayout, optionally filtered
 * by a type and a title keyword passed to newInstance. onCreate reads the arguments back.
 * initView builds the adapter, hooks up the refresh and load-more listeners and an empty view,
 * then requests the first page. loadCourses sends pageNum and pageSize with the filters; on
 * success it replaces the list for page 1 or appends to it for later pages, and it reports
 * failures through a CourseListErrorConsumer. The static helpers let other code read the list, start
 * a load and read or set pageNum.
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
import com.valsazo.cdq.bean.CourseBean;
import com.valsazo.cdq.bean.CourseListBean;
import com.valsazo.cdq.mvp.ui.adapter.CourseAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.CourseItemChildClickListener;
import unnamed.CourseLoadMoreListener;
import unnamed.CourseRefreshListener;
import unnamed.HttpRequest;
import unnamed.Logger;
import unnamed.RequestBuilder;
import unnamed.CourseListErrorConsumer;

public class CourseListFragment extends MVPFragment<Object> implements ClassView {

  public SmartRefreshLayout refreshLayout;
  public RecyclerView recyclerView;
  public int type;
  public CourseAdapter adapter;

  /**
   * The arguments go into a Bundle so they survive the fragment being recreated; onCreate reads
   * them back.
   */
  public static final CourseListFragment newInstance(int type, String keyword) {
    CourseListFragment fragment = new CourseListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    bundle.putString("keyword", keyword);
    fragment.setArguments(bundle);
    return fragment;
  }

  public String keyword;
  public List<CourseBean> courses = new ArrayList<>();

  /**
   * Returns the live list, not a copy. A page-1 load replaces courses with a new list, so a
   * reference taken earlier stops tracking what the adapter is given.
   */
  public static List getCourseList(CourseListFragment fragment) {
    return fragment.courses;
  }

  public static void requestCourses(CourseListFragment fragment) {
    fragment.loadCourses();
  }

  /**
   * Post-increment: returns the current page and then advances it, so with pageNum 3 the call
   * returns 3 and leaves pageNum at 4.
   */
  public static int nextPage(CourseListFragment fragment) {
    return fragment.pageNum++;
  }

  public static int setPageNum(CourseListFragment fragment, int pageNum) {
    fragment.pageNum = pageNum;
    return pageNum;
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_wisdom_list, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      type = getArguments().getInt("type");
      keyword = getArguments().getString("keyword");
    }
  }

  @Override
  public void initView() {
    // The adapter starts with the same list object that courses refers to.
    adapter = new CourseAdapter(courses);
    adapter.setCourseType(type);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new CourseItemChildClickListener(this));
    refreshLayout.setOnRefreshListener(new CourseRefreshListener(this));
    refreshLayout.setOnLoadMoreListener(new CourseLoadMoreListener(this));

    // The empty view is inflated with no parent, its text is set once here, and it is handed to
    // the adapter through setEmptyView.
    View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
    TextView tvContent = emptyView.findViewById(R.id.tv_content);
    tvContent.setText("未找到内容");
    adapter.setEmptyView(emptyView);
    // The first load happens here, because initData does nothing.
    loadCourses();
  }

  public final void loadCourses() {
    RequestBuilder request = HttpRequest.create(Url.course);
    // TextUtils.isEmpty covers both null and the empty string, so a missing keyword adds no title
    // parameter; in the same way, type 0 adds no type filter.
    if (!TextUtils.isEmpty(keyword)) {
      request.add("title", keyword);
    }
    if (type != 0) {
      request.add("type", type);
    }
    request.add("pageNum", pageNum)
        .add("pageSize", pageSize)
        .asObject(CourseListBean.class)
        .as(RxLife.asOnMain(this))
        .subscribe(courseListBean -> {
          List<CourseBean> recordList = courseListBean.getRecords();
          // When pageNum is above 1, finishLoadMore(true) is called on refreshLayout; for page 1, finishRefresh(true) is
          // called. onError makes the same choice.
          if (pageNum > 1) {
            refreshLayout.finishLoadMore(true);
          } else {
            refreshLayout.finishRefresh(true);
          }
          // Page 1 replaces courses with the response's list instead of copying into it, and later
          // pages append to it. For example, 10 records on page 1 and 10 on page 2 give 20, and
          // the whole list is passed to the adapter each time.
          if (pageNum > 1) {
            courses.addAll(recordList);
            adapter.setNewData(courses);
          } else {
            courses = recordList;
            adapter.setNewData(courses);
          }
        }, new CourseListErrorConsumer(this));
  }

  @Override
  public void initData() {
  }

  /**
   * Calls the same finishLoadMore or finishRefresh method that a successful response would for the current page, then
   * passes the error code, the message and the current activity to ActivityNavigator.
   */
  public void onError(ErrorInfo errorInfo) throws Exception {
    Logger.log("morgan", "errorMsg: " + errorInfo.getMessage());
    if (pageNum > 1) {
      pageNum -= 1;//失败的页下次重新加载
      refreshLayout.finishLoadMore(true);
    } else {
      refreshLayout.finishRefresh(true);
    }
    ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
  }
}
