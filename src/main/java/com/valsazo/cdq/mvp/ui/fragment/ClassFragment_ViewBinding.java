/*
 * Looks up every view the class fragment's layout needs from a root view, stores each one in the
 * matching field of the ClassFragment, and wires fifteen clickable views to click listeners that
 * each receive this binding and the fragment. The constructor does all of this at once and must
 * run on the UI thread. unbind reverses it: it nulls the fragment's view fields, then detaches and
 * drops each clickable view. The binding keeps its own view fields only so that unbind can reach
 * the clickable views again, including four that the fragment has no field for.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valsazo.cdq.R;
import com.valsazo.cdq.widgets.ImageBannerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.CourseContent0ClickListener;
import unnamed.CourseContent1ClickListener;
import unnamed.CourseContent2ClickListener;
import unnamed.CourseContent3ClickListener;
import unnamed.CourseContent4ClickListener;
import unnamed.CourseContent5ClickListener;
import unnamed.CourseMoreClickListener;
import unnamed.LiveContentClickListener;
import unnamed.LiveMoreClickListener;
import unnamed.ListenContent0ClickListener;
import unnamed.ListenContent1ClickListener;
import unnamed.ListenContent2ClickListener;
import unnamed.ListenMoreClickListener;
import unnamed.RightClickListener;
import butterknife.internal.Utils;
import unnamed.WisdomClickListener;

/**
 * Whoever creates this binding holds it and calls unbind on it once; a second call throws.
 */
public class ClassFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and treats null as the sign that the bindings
   * are already cleared.
   */
  public ClassFragment target;

  /**
   * Clickable views are kept here as well as on the target, so unbind can still clear their
   * listeners after it has nulled the target's fields.
   */
  public View viewRight;

  public View viewWisdom;

  public View viewCourseContent0;

  public View viewCourseContent1;

  public View viewCourseContent2;

  public View viewCourseContent3;

  public View viewCourseContent4;

  public View viewCourseContent5;

  public View viewListenContent0;

  public View viewListenContent1;

  public View viewListenContent2;

  /**
   * This view and the next three have no field on the fragment. The binding is their only holder,
   * and unbind is the only place their listeners are removed.
   */
  public View viewLiveMore;

  public View viewLiveContent;

  public View viewCourseMore;

  public View viewListenMore;

  /**
   * Precondition: source is the root of the inflated layout and contains every id used below. The
   * third argument of each lookup names the field and, where present, the onClick method that the
   * view is bound for.
   */
  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    // Holds views that need both a field and a listener, so the same instance is stored,
    // remembered and wired.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Looked up as a plain View first and then cast for the TextView field, because the listener
    // goes on the uncast view kept in viewRight.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    // Each listener is built with this binding and the target. Every clickable view gets its own
    // listener class, so a click on this view is handled apart from the others.
    view.setOnClickListener(new RightClickListener(this, target));
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ImageBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageLive = Utils.findRequiredViewAsType(source, R.id.image_live, "field 'imageLive'", SimpleDraweeView.class);
    target.imageRes = Utils.findRequiredViewAsType(source, R.id.image_res, "field 'imageRes'", SimpleDraweeView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveDuration = Utils.findRequiredViewAsType(source, R.id.tv_live_duration, "field 'tvLiveDuration'", TextView.class);
    target.tvLiveSignNumber = Utils.findRequiredViewAsType(source, R.id.tv_live_sign_number, "field 'tvLiveSignNumber'", TextView.class);
    // layoutLive and the other containers looked up without a type argument are assigned without a
    // cast.
    target.layoutLive = Utils.findRequiredView(source, R.id.layout_live, "field 'layoutLive'");
    // layoutWisdom is both a fragment field and a click target, so the same view goes to the
    // target, to viewWisdom and to its listener.
    view = Utils.findRequiredView(source, R.id.layout_wisdom, "field 'layoutWisdom' and method 'onClick'");
    target.layoutWisdom = view;
    viewWisdom = view;
    view.setOnClickListener(new WisdomClickListener(this, target));
    target.layoutCourse = Utils.findRequiredView(source, R.id.layout_course, "field 'layoutCourse'");
    target.layoutListen = Utils.findRequiredView(source, R.id.layout_listen, "field 'layoutListen'");
    // Six course slots, indices 0 to 5, each bind five views in the same order: the
    // QMUIRelativeLayout card, image, title, number and type icon. The index in each id must match
    // the field, so slot 3 uses qmui_layout_course_3, image_course_3 and so on.
    target.layoutCourse0 = Utils.findRequiredViewAsType(source, R.id.qmui_layout_course_0, "field 'layoutCourse0'", QMUIRelativeLayout.class);
    target.imageCourse0 = Utils.findRequiredViewAsType(source, R.id.image_course_0, "field 'imageCourse0'", SimpleDraweeView.class);
    target.tvCourseTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_course_title_0, "field 'tvCourseTitle0'", TextView.class);
    target.tvCourseNumber0 = Utils.findRequiredViewAsType(source, R.id.tv_course_number_0, "field 'tvCourseNumber0'", TextView.class);
    target.ivCourseType0 = Utils.findRequiredViewAsType(source, R.id.iv_course_type_0, "field 'ivCourseType0'", ImageView.class);
    target.layoutCourse1 = Utils.findRequiredViewAsType(source, R.id.qmui_layout_course_1, "field 'layoutCourse1'", QMUIRelativeLayout.class);
    target.imageCourse1 = Utils.findRequiredViewAsType(source, R.id.image_course_1, "field 'imageCourse1'", SimpleDraweeView.class);
    target.tvCourseTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_course_title_1, "field 'tvCourseTitle1'", TextView.class);
    target.tvCourseNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_course_number_1, "field 'tvCourseNumber1'", TextView.class);
    target.ivCourseType1 = Utils.findRequiredViewAsType(source, R.id.iv_course_type_1, "field 'ivCourseType1'", ImageView.class);
    target.layoutCourse2 = Utils.findRequiredViewAsType(source, R.id.qmui_layout_course_2, "field 'layoutCourse2'", QMUIRelativeLayout.class);
    target.imageCourse2 = Utils.findRequiredViewAsType(source, R.id.image_course_2, "field 'imageCourse2'", SimpleDraweeView.class);
    target.tvCourseTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_course_title_2, "field 'tvCourseTitle2'", TextView.class);
    target.tvCourseNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_course_number_2, "field 'tvCourseNumber2'", TextView.class);
    target.ivCourseType2 = Utils.findRequiredViewAsType(source, R.id.iv_course_type_2, "field 'ivCourseType2'", ImageView.class);
    target.layoutCourse3 = Utils.findRequiredViewAsType(source, R.id.qmui_layout_course_3, "field 'layoutCourse3'", QMUIRelativeLayout.class);
    target.imageCourse3 = Utils.findRequiredViewAsType(source, R.id.image_course_3, "field 'imageCourse3'", SimpleDraweeView.class);
    target.tvCourseTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_course_title_3, "field 'tvCourseTitle3'", TextView.class);
    target.tvCourseNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_course_number_3, "field 'tvCourseNumber3'", TextView.class);
    target.ivCourseType3 = Utils.findRequiredViewAsType(source, R.id.iv_course_type_3, "field 'ivCourseType3'", ImageView.class);
    target.layoutCourse4 = Utils.findRequiredViewAsType(source, R.id.qmui_layout_course_4, "field 'layoutCourse4'", QMUIRelativeLayout.class);
    target.imageCourse4 = Utils.findRequiredViewAsType(source, R.id.image_course_4, "field 'imageCourse4'", SimpleDraweeView.class);
    target.tvCourseTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_course_title_4, "field 'tvCourseTitle4'", TextView.class);
    target.tvCourseNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_course_number_4, "field 'tvCourseNumber4'", TextView.class);
    target.ivCourseType4 = Utils.findRequiredViewAsType(source, R.id.iv_course_type_4, "field 'ivCourseType4'", ImageView.class);
    target.layoutCourse5 = Utils.findRequiredViewAsType(source, R.id.qmui_layout_course_5, "field 'layoutCourse5'", QMUIRelativeLayout.class);
    target.imageCourse5 = Utils.findRequiredViewAsType(source, R.id.image_course_5, "field 'imageCourse5'", SimpleDraweeView.class);
    target.tvCourseTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_course_title_5, "field 'tvCourseTitle5'", TextView.class);
    target.tvCourseNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_course_number_5, "field 'tvCourseNumber5'", TextView.class);
    target.ivCourseType5 = Utils.findRequiredViewAsType(source, R.id.iv_course_type_5, "field 'ivCourseType5'", ImageView.class);
    // Three listen slots, 0 to 2, each bind an image, a title and a number; these slots have no
    // card or type icon.
    target.imageListen0 = Utils.findRequiredViewAsType(source, R.id.image_listen_0, "field 'imageListen0'", SimpleDraweeView.class);
    target.tvListenTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_listen_title_0, "field 'tvListenTitle0'", TextView.class);
    target.tvListenNumber0 = Utils.findRequiredViewAsType(source, R.id.tv_listen_number_0, "field 'tvListenNumber0'", TextView.class);
    target.imageListen1 = Utils.findRequiredViewAsType(source, R.id.image_listen_1, "field 'imageListen1'", SimpleDraweeView.class);
    target.tvListenTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_listen_title_1, "field 'tvListenTitle1'", TextView.class);
    target.tvListenNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_listen_number_1, "field 'tvListenNumber1'", TextView.class);
    target.imageListen2 = Utils.findRequiredViewAsType(source, R.id.image_listen_2, "field 'imageListen2'", SimpleDraweeView.class);
    target.tvListenTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_listen_title_2, "field 'tvListenTitle2'", TextView.class);
    target.tvListenNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_listen_number_2, "field 'tvListenNumber2'", TextView.class);
    // Each course content container, 0 to 5, is both a fragment field and a click target with its
    // own numbered listener class. A seventh slot would need a new id, a target field, a binding
    // field, a listener class and matching unbind lines.
    view = Utils.findRequiredView(source, R.id.layout_course_content_0, "field 'layoutCourseContent0' and method 'onClick'");
    target.layoutCourseContent0 = view;
    viewCourseContent0 = view;
    view.setOnClickListener(new CourseContent0ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_course_content_1, "field 'layoutCourseContent1' and method 'onClick'");
    target.layoutCourseContent1 = view;
    viewCourseContent1 = view;
    view.setOnClickListener(new CourseContent1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_course_content_2, "field 'layoutCourseContent2' and method 'onClick'");
    target.layoutCourseContent2 = view;
    viewCourseContent2 = view;
    view.setOnClickListener(new CourseContent2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_course_content_3, "field 'layoutCourseContent3' and method 'onClick'");
    target.layoutCourseContent3 = view;
    viewCourseContent3 = view;
    view.setOnClickListener(new CourseContent3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_course_content_4, "field 'layoutCourseContent4' and method 'onClick'");
    target.layoutCourseContent4 = view;
    viewCourseContent4 = view;
    view.setOnClickListener(new CourseContent4ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_course_content_5, "field 'layoutCourseContent5' and method 'onClick'");
    target.layoutCourseContent5 = view;
    viewCourseContent5 = view;
    view.setOnClickListener(new CourseContent5ClickListener(this, target));
    // Listen content containers 0 to 2 follow the same pattern as the course content containers:
    // field, binding field and numbered listener.
    view = Utils.findRequiredView(source, R.id.layout_listen_content_0, "field 'layoutListenContent0' and method 'onClick'");
    target.layoutListenContent0 = view;
    viewListenContent0 = view;
    view.setOnClickListener(new ListenContent0ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_listen_content_1, "field 'layoutListenContent1' and method 'onClick'");
    target.layoutListenContent1 = view;
    viewListenContent1 = view;
    view.setOnClickListener(new ListenContent1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_listen_content_2, "field 'layoutListenContent2' and method 'onClick'");
    target.layoutListenContent2 = view;
    viewListenContent2 = view;
    view.setOnClickListener(new ListenContent2ClickListener(this, target));
    // The course content views 00 to 02 are bound as fields only and get no listener, so unbind
    // just nulls them.
    target.layoutCourseContent00 = Utils.findRequiredView(source, R.id.layout_course_content_00, "field 'layoutCourseContent00'");
    target.layoutCourseContent01 = Utils.findRequiredView(source, R.id.layout_course_content_01, "field 'layoutCourseContent01'");
    target.layoutCourseContent02 = Utils.findRequiredView(source, R.id.layout_course_content_02, "field 'layoutCourseContent02'");
    target.layoutLine = Utils.findRequiredView(source, R.id.layout_line, "field 'layoutLine'");
    // These four lookups name only the onClick method. Each view is kept in this binding and given
    // a listener, but is never assigned to the target.
    view = Utils.findRequiredView(source, R.id.layout_live_more, "method 'onClick'");
    viewLiveMore = view;
    view.setOnClickListener(new LiveMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_live_content, "method 'onClick'");
    viewLiveContent = view;
    view.setOnClickListener(new LiveContentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_course_more, "method 'onClick'");
    viewCourseMore = view;
    view.setOnClickListener(new CourseMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_listen_more, "method 'onClick'");
    viewListenMore = view;
    view.setOnClickListener(new ListenMoreClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    ClassFragment target = this.target;
    // A second call to unbind fails here, before anything is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the fragment and any repeat call hits the
    // check above.
    this.target = null;

    // Every field set on the fragment in the constructor is nulled, so the fragment holds no views
    // after unbinding. A field added to the constructor must be added here too.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.bannerView = null;
    target.refreshLayout = null;
    target.imageLive = null;
    target.imageRes = null;
    target.tvLiveName = null;
    target.tvLiveDuration = null;
    target.tvLiveSignNumber = null;
    target.layoutLive = null;
    target.layoutWisdom = null;
    target.layoutCourse = null;
    target.layoutListen = null;
    target.layoutCourse0 = null;
    target.imageCourse0 = null;
    target.tvCourseTitle0 = null;
    target.tvCourseNumber0 = null;
    target.ivCourseType0 = null;
    target.layoutCourse1 = null;
    target.imageCourse1 = null;
    target.tvCourseTitle1 = null;
    target.tvCourseNumber1 = null;
    target.ivCourseType1 = null;
    target.layoutCourse2 = null;
    target.imageCourse2 = null;
    target.tvCourseTitle2 = null;
    target.tvCourseNumber2 = null;
    target.ivCourseType2 = null;
    target.layoutCourse3 = null;
    target.imageCourse3 = null;
    target.tvCourseTitle3 = null;
    target.tvCourseNumber3 = null;
    target.ivCourseType3 = null;
    target.layoutCourse4 = null;
    target.imageCourse4 = null;
    target.tvCourseTitle4 = null;
    target.tvCourseNumber4 = null;
    target.ivCourseType4 = null;
    target.layoutCourse5 = null;
    target.imageCourse5 = null;
    target.tvCourseTitle5 = null;
    target.tvCourseNumber5 = null;
    target.ivCourseType5 = null;
    target.imageListen0 = null;
    target.tvListenTitle0 = null;
    target.tvListenNumber0 = null;
    target.imageListen1 = null;
    target.tvListenTitle1 = null;
    target.tvListenNumber1 = null;
    target.imageListen2 = null;
    target.tvListenTitle2 = null;
    target.tvListenNumber2 = null;
    target.layoutCourseContent0 = null;
    target.layoutCourseContent1 = null;
    target.layoutCourseContent2 = null;
    target.layoutCourseContent3 = null;
    target.layoutCourseContent4 = null;
    target.layoutCourseContent5 = null;
    target.layoutListenContent0 = null;
    target.layoutListenContent1 = null;
    target.layoutListenContent2 = null;
    target.layoutCourseContent00 = null;
    target.layoutCourseContent01 = null;
    target.layoutCourseContent02 = null;
    target.layoutLine = null;

    // Each listener is detached before its view reference is dropped, because the listeners were
    // built with this binding and the target; nulling the field alone would leave the view holding
    // them. All fifteen clickable views get the same two steps.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewWisdom.setOnClickListener(null);
    viewWisdom = null;
    viewCourseContent0.setOnClickListener(null);
    viewCourseContent0 = null;
    viewCourseContent1.setOnClickListener(null);
    viewCourseContent1 = null;
    viewCourseContent2.setOnClickListener(null);
    viewCourseContent2 = null;
    viewCourseContent3.setOnClickListener(null);
    viewCourseContent3 = null;
    viewCourseContent4.setOnClickListener(null);
    viewCourseContent4 = null;
    viewCourseContent5.setOnClickListener(null);
    viewCourseContent5 = null;
    viewListenContent0.setOnClickListener(null);
    viewListenContent0 = null;
    viewListenContent1.setOnClickListener(null);
    viewListenContent1 = null;
    viewListenContent2.setOnClickListener(null);
    viewListenContent2 = null;
    viewLiveMore.setOnClickListener(null);
    viewLiveMore = null;
    viewLiveContent.setOnClickListener(null);
    viewLiveContent = null;
    viewCourseMore.setOnClickListener(null);
    viewCourseMore = null;
    viewListenMore.setOnClickListener(null);
    viewListenMore = null;
  }
}
