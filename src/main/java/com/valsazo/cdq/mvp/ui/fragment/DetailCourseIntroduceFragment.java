/*
 * Shows a course introduction as text with an optional picture inside a scrollable view.
 * newInstance packs the text, the picture address and the picture size into the arguments,
 * onCreate reads them back, and initView fills the bound views from them. getScrollableView hands
 * the ScrollView to the ScrollAbleFragment base.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.ImageLoader;

public class DetailCourseIntroduceFragment extends ScrollAbleFragment {

  public String introduction;
  public String picIntroduction;
  public float picHeight;
  public float picWidth;

  public TextView tvIntroduction;
  public ScrollView scrollView;
  public SimpleDraweeView ivPic;

  public static final DetailCourseIntroduceFragment newInstance(String introduction, String picIntroduction, float picHeight, float picWidth) {
    DetailCourseIntroduceFragment fragment = new DetailCourseIntroduceFragment();
    Bundle bundle = new Bundle();
    bundle.putString("introduction", introduction);
    bundle.putString("picIntroduction", picIntroduction);
    bundle.putFloat("picHeight", picHeight);
    bundle.putFloat("picWidth", picWidth);
    fragment.setArguments(bundle);
    return fragment;
  }

  public String tag = "PlanFragment";

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_detail_course_introduce, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      introduction = getArguments().getString("introduction");
      picIntroduction = getArguments().getString("picIntroduction");
      picHeight = getArguments().getFloat("picHeight");
      picWidth = getArguments().getFloat("picWidth");
    }
  }

  @Override
  public void initView() {
    tvIntroduction.setText(introduction);
    // A zero width or height hides the picture, which also avoids an infinite or NaN ratio.
    // Missing arguments leave both values at 0.
    if (picWidth == 0 || picHeight == 0) {
      ivPic.setVisibility(View.GONE);
    } else {
      // The ratio is width over height, so a picture 750 wide and 500 high gives 1.5.
      ivPic.setAspectRatio(picWidth / picHeight);
      ImageLoader.with(getContext()).display(ivPic, picIntroduction);
      ivPic.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void initData() {
  }

  /**
   * Returns null before binding and after unbind, because the view binding sets scrollView and
   * later clears it.
   */
  @Override
  public View getScrollableView() {
    return scrollView;
  }

}
