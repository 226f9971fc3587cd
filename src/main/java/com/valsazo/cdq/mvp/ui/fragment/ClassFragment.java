/*
 * Builds the learning-center home screen from a single home request and routes taps on it to
 * detail and list screens. initData sets up the title bar, the pull-to-refresh layout and a banner
 * sized from screen width, then calls loadHomeData, which fills the banner, one live replay card,
 * a resource entry, up to six course slots and up to three listen slots. Each filled slot keeps
 * its bean in a field (liveBack, course0 to course5, listen0 to listen2), and onClick later reads
 * that field to open VideoDetailsActivity with the item's id. The success path and onError both
 * finish the refresh animation.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPFragment;
import com.valsazo.cdq.bean.BannerBean;
import com.valsazo.cdq.bean.ClassBean;
import com.valsazo.cdq.bean.CourseBean;
import com.valsazo.cdq.bean.ImageBean;
import com.valsazo.cdq.bean.ListenBean;
import com.valsazo.cdq.bean.LiveBackBean;
import com.valsazo.cdq.mvp.ui.activity.CourseListActivity;
import com.valsazo.cdq.mvp.ui.activity.LiveListActivity;
import com.valsazo.cdq.mvp.ui.activity.MessageListActivity;
import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.valsazo.cdq.mvp.ui.activity.WisdomListActivity;
import com.valsazo.cdq.widgets.ImageBannerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.DensityUtils;
import unnamed.ClassErrorConsumer;
import unnamed.HttpRequest;
import unnamed.ImageLoader;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.RefreshListener;
import unnamed.TimeUtils;

/**
 * 课堂
 */

public class ClassFragment extends MVPFragment<Object> implements ClassView {
    public String TAG = "ClassFragment";

    /**
     * Title bar views: initData sets the title and hides the back arrow, and a tap on tv_right
     * opens the message list.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Only pull-down refresh is used; every load, whether it succeeds or fails, must call
     * finishRefresh, or the indicator keeps spinning.
     */
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * The banner's height is recomputed from the screen width in initData rather than taken from
     * the layout.
     */
    @BindView(R.id.banner_view)
    public ImageBannerView bannerView;

    /**
     * The live replay card views are filled from the first entry of the home data's live back
     * list.
     */
    @BindView(R.id.layout_live)
    public View layoutLive;
    @BindView(R.id.image_live)
    public SimpleDraweeView imageLive;
    @BindView(R.id.tv_live_name)
    public TextView tvLiveName;
    @BindView(R.id.tv_live_duration)
    public TextView tvLiveDuration;
    @BindView(R.id.tv_live_sign_number)
    public TextView tvLiveSignNumber;
    /**
     * Holds the first live back entry from the latest load that had one; it is read when the live
     * card is tapped.
     */
    public LiveBackBean liveBack;

    /**
     * The resource entry is shown only when the home data carries a resource image URL; a tap
     * opens WisdomListActivity.
     */
    @BindView(R.id.layout_wisdom)
    public View layoutWisdom;
    @BindView(R.id.image_res)
    public SimpleDraweeView imageRes;

    /**
     * This divider is visible whenever either the resource entry or the course section has
     * content.
     */
    @BindView(R.id.layout_line)
    public View layoutLine;

    /**
     * Six course slots grouped under three row containers: row 00 is revealed with slots 0 and 1,
     * row 01 with slots 2 and 3, and row 02 with slots 4 and 5.
     */
    @BindView(R.id.layout_course)
    public View layoutCourse;
    @BindView(R.id.layout_course_content_0)
    public View layoutCourseContent0;
    @BindView(R.id.layout_course_content_00)
    public View layoutCourseContent00;
    @BindView(R.id.layout_course_0)
    public QMUIRelativeLayout layoutCourse0;
    @BindView(R.id.image_course_0)
    public SimpleDraweeView imageCourse0;
    @BindView(R.id.iv_course_type_0)
    public ImageView ivCourseType0;
    @BindView(R.id.tv_course_title_0)
    public TextView tvCourseTitle0;
    @BindView(R.id.tv_course_number_0)
    public TextView tvCourseNumber0;
    /**
     * Holds the course shown in slot 0; onClick passes it to openCourse. Fields course1 to course5
     * follow the same pattern for their slots.
     */
    public CourseBean course0;

    @BindView(R.id.layout_course_content_1)
    public View layoutCourseContent1;
    @BindView(R.id.layout_course_1)
    public QMUIRelativeLayout layoutCourse1;
    @BindView(R.id.image_course_1)
    public SimpleDraweeView imageCourse1;
    @BindView(R.id.iv_course_type_1)
    public ImageView ivCourseType1;
    @BindView(R.id.tv_course_title_1)
    public TextView tvCourseTitle1;
    @BindView(R.id.tv_course_number_1)
    public TextView tvCourseNumber1;
    public CourseBean course1;

    @BindView(R.id.layout_course_content_01)
    public View layoutCourseContent01;
    @BindView(R.id.layout_course_content_2)
    public View layoutCourseContent2;
    @BindView(R.id.layout_course_2)
    public QMUIRelativeLayout layoutCourse2;
    @BindView(R.id.image_course_2)
    public SimpleDraweeView imageCourse2;
    @BindView(R.id.iv_course_type_2)
    public ImageView ivCourseType2;
    @BindView(R.id.tv_course_title_2)
    public TextView tvCourseTitle2;
    @BindView(R.id.tv_course_number_2)
    public TextView tvCourseNumber2;
    public CourseBean course2;

    @BindView(R.id.layout_course_content_3)
    public View layoutCourseContent3;
    @BindView(R.id.layout_course_3)
    public QMUIRelativeLayout layoutCourse3;
    @BindView(R.id.image_course_3)
    public SimpleDraweeView imageCourse3;
    @BindView(R.id.iv_course_type_3)
    public ImageView ivCourseType3;
    @BindView(R.id.tv_course_title_3)
    public TextView tvCourseTitle3;
    @BindView(R.id.tv_course_number_3)
    public TextView tvCourseNumber3;
    public CourseBean course3;

    @BindView(R.id.layout_course_content_02)
    public View layoutCourseContent02;
    @BindView(R.id.layout_course_content_4)
    public View layoutCourseContent4;
    @BindView(R.id.layout_course_4)
    public QMUIRelativeLayout layoutCourse4;
    @BindView(R.id.image_course_4)
    public SimpleDraweeView imageCourse4;
    @BindView(R.id.iv_course_type_4)
    public ImageView ivCourseType4;
    @BindView(R.id.tv_course_title_4)
    public TextView tvCourseTitle4;
    @BindView(R.id.tv_course_number_4)
    public TextView tvCourseNumber4;
    public CourseBean course4;

    @BindView(R.id.layout_course_content_5)
    public View layoutCourseContent5;
    @BindView(R.id.layout_course_5)
    public QMUIRelativeLayout layoutCourse5;
    @BindView(R.id.image_course_5)
    public SimpleDraweeView imageCourse5;
    @BindView(R.id.iv_course_type_5)
    public ImageView ivCourseType5;
    @BindView(R.id.tv_course_title_5)
    public TextView tvCourseTitle5;
    @BindView(R.id.tv_course_number_5)
    public TextView tvCourseNumber5;
    public CourseBean course5;

    /**
     * Three listen slots sit directly in the listen section, with no row containers between them.
     */
    @BindView(R.id.layout_listen)
    public View layoutListen;
    @BindView(R.id.layout_listen_content_0)
    public View layoutListenContent0;
    @BindView(R.id.image_listen_0)
    public SimpleDraweeView imageListen0;
    @BindView(R.id.tv_listen_title_0)
    public TextView tvListenTitle0;
    @BindView(R.id.tv_listen_number_0)
    public TextView tvListenNumber0;
    /**
     * Holds the listen item shown in slot 0; listen1 and listen2 follow the same pattern, and
     * onClick passes them to openListen.
     */
    public ListenBean listen0;
    @BindView(R.id.layout_listen_content_1)
    public View layoutListenContent1;
    @BindView(R.id.image_listen_1)
    public SimpleDraweeView imageListen1;
    @BindView(R.id.tv_listen_title_1)
    public TextView tvListenTitle1;
    @BindView(R.id.tv_listen_number_1)
    public TextView tvListenNumber1;
    public ListenBean listen1;
    @BindView(R.id.layout_listen_content_2)
    public View layoutListenContent2;
    @BindView(R.id.image_listen_2)
    public SimpleDraweeView imageListen2;
    @BindView(R.id.tv_listen_title_2)
    public TextView tvListenTitle2;
    @BindView(R.id.tv_listen_number_2)
    public TextView tvListenNumber2;
    public ListenBean listen2;

    @Override
    public void initView(){

    }

    @Override
    public void initData() {
        tvTitle.setText("学习中心");
        tvTitle.setTextSize(19.f);
        ivBack.setVisibility(View.GONE);

        // Only pull-to-refresh is kept; load-more is off since loadHomeData fetches the whole page
        // in one request.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setEnableLoadMore(false);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)bannerView.getLayoutParams();
        // Banner height is 56% of the screen width, truncated to int: a 1080 px wide screen gives
        // 604 px (1080 × 0.56 = 604.8). The cast requires bannerView's parent to be a
        // LinearLayout.
        layoutParams.height = (int) (DensityUtils.getScreenWidth() * 0.56);
        bannerView.setLayoutParams(layoutParams);

        // The first load runs once the views are set up; later reloads go through refresh or call
        // loadHomeData again.
        loadHomeData();
    }

    /**
     * Fetches the home data parsed as ClassBean and renders every section from it on success; a
     * failure goes to the ClassErrorConsumer built from this fragment.
     */
    public final void loadHomeData(){
        HttpRequest.create(Url.home)
                .parse(ClassBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(classBean -> {
                    // The indicator stops before the null check, so a null body still ends the
                    // animation but leaves every section as the previous load left it.
                    refreshLayout.finishRefresh(true);
                    if(classBean != null){
                        ArrayList<ImageBean> images = new ArrayList<>();
                        // Each banner entry becomes an ImageBean whose action carries the Android
                        // JSON payload. The banner list is iterated directly, so it must be
                        // non-null.
                        for(BannerBean bean : classBean.getBannerList()){
                            ImageBean image = new ImageBean();
                            image.setImg(bean.getBannerCover());
                            image.setTitle(bean.getTitle());
                            image.setAction(bean.getAndroidJson());
                            images.add(image);
                        }
                        bannerView.setBanners(images);

                        if(!ListUtils.isEmpty(classBean.getLiveBackList())){
                            layoutLive.setVisibility(View.VISIBLE);
                            // Only the first replay is shown, and the count shown is sign number
                            // plus virtual number; for example, 120 signed plus 30 virtual gives
                            // formatNumber(150).
                            liveBack = classBean.getLiveBackList().get(0);
                            ImageLoader.with(getContext()).loadImage(imageLive, liveBack.getCover());
                            tvLiveName.setText(liveBack.getName());
                            tvLiveDuration.setText(TimeUtils.formatDuration(liveBack.getDuration()));
                            tvLiveSignNumber.setText(ActivityNavigator.formatNumber(liveBack.getSignNumber() + liveBack.getVirtualNumber()));
                        }else{
                            layoutLive.setVisibility(View.GONE);
                        }

                        // The resource entry depends only on the URL being non-empty; the same
                        // check decides the divider further down.
                        if(!TextUtils.isEmpty(classBean.getResUrl())){
                            layoutWisdom.setVisibility(View.VISIBLE);
                            ImageLoader.with(getContext()).loadImage(imageRes, classBean.getResUrl());
                        }else{
                            layoutWisdom.setVisibility(View.GONE);
                        }

                        List<CourseBean> courseList = classBean.getCourseList();
                        if(!ListUtils.isEmpty(courseList)){
                            layoutCourse.setVisibility(View.VISIBLE);
                            int size = courseList.size();

                            // All three row containers start GONE and all six slots start
                            // INVISIBLE, so a shorter list than the last load hides leftover
                            // slots. An INVISIBLE slot keeps its space in the row, unlike a GONE
                            // one.
                            layoutCourseContent00.setVisibility(View.GONE);
                            layoutCourseContent01.setVisibility(View.GONE);
                            layoutCourseContent02.setVisibility(View.GONE);

                            layoutCourseContent0.setVisibility(View.INVISIBLE);
                            layoutCourseContent1.setVisibility(View.INVISIBLE);
                            layoutCourseContent2.setVisibility(View.INVISIBLE);
                            layoutCourseContent3.setVisibility(View.INVISIBLE);
                            layoutCourseContent4.setVisibility(View.INVISIBLE);
                            layoutCourseContent5.setVisibility(View.INVISIBLE);

                            // Each size check reveals one slot and its row. With 3 courses, the
                            // checks size>0, >1 and >2 pass: row 00 shows slots 0 and 1, row 01
                            // shows slot 2 while slot 3 stays INVISIBLE, and row 02 stays GONE.
                            // Courses past the sixth are ignored.
                            if(size > 0){
                                layoutCourseContent00.setVisibility(View.VISIBLE);
                                layoutCourseContent0.setVisibility(View.VISIBLE);
                                course0 = courseList.get(0);
                                // The 4 dp corner radius is converted to pixels with DensityUtils
                                // and set in code on each filled slot.
                                layoutCourse0.setRadius(DensityUtils.dp2px(4.f));
                                ImageLoader.with(getContext()).loadImage(imageCourse0, course0.getCover());
                                tvCourseTitle0.setText(course0.getTitle());
                                tvCourseNumber0.setText(ActivityNavigator.formatNumber(course0.getSignNumber() + course0.getVirtualNumber()));
                                // Any course type other than the video type gets the audio icon.
                                if(course0.getCourseType() == GlobalConfig.CourseTypeEnum.video.getType()){
                                    ivCourseType0.setImageResource(R.mipmap.ic_video);
                                }else{
                                    ivCourseType0.setImageResource(R.mipmap.ic_audio);
                                }
                            }
                            // Slot 1 shares row 00 with slot 0, so both checks make that row
                            // visible.
                            if(size > 1){
                                layoutCourseContent00.setVisibility(View.VISIBLE);
                                layoutCourseContent1.setVisibility(View.VISIBLE);
                                course1 = courseList.get(1);
                                layoutCourse1.setRadius(DensityUtils.dp2px(4.f));
                                ImageLoader.with(getContext()).loadImage(imageCourse1, course1.getCover());
                                tvCourseTitle1.setText(course1.getTitle());
                                tvCourseNumber1.setText(ActivityNavigator.formatNumber(course1.getSignNumber() + course1.getVirtualNumber()));
                                if(course1.getCourseType() == GlobalConfig.CourseTypeEnum.video.getType()){
                                    ivCourseType1.setImageResource(R.mipmap.ic_video);
                                }else{
                                    ivCourseType1.setImageResource(R.mipmap.ic_audio);
                                }
                            }
                            // From the third course on, row 01 is revealed; slots 2 and 3 both set
                            // it.
                            if(size > 2){
                                layoutCourseContent01.setVisibility(View.VISIBLE);
                                layoutCourseContent2.setVisibility(View.VISIBLE);
                                course2 = courseList.get(2);
                                layoutCourse2.setRadius(DensityUtils.dp2px(4.f));
                                ImageLoader.with(getContext()).loadImage(imageCourse2, course2.getCover());
                                tvCourseTitle2.setText(course2.getTitle());
                                tvCourseNumber2.setText(ActivityNavigator.formatNumber(course2.getSignNumber() + course2.getVirtualNumber()));
                                if(course2.getCourseType() == GlobalConfig.CourseTypeEnum.video.getType()){
                                    ivCourseType2.setImageResource(R.mipmap.ic_video);
                                }else{
                                    ivCourseType2.setImageResource(R.mipmap.ic_audio);
                                }
                            }
                            if(size > 3){
                                layoutCourseContent01.setVisibility(View.VISIBLE);
                                layoutCourseContent3.setVisibility(View.VISIBLE);
                                course3 = courseList.get(3);
                                layoutCourse3.setRadius(DensityUtils.dp2px(4.f));
                                ImageLoader.with(getContext()).loadImage(imageCourse3, course3.getCover());
                                tvCourseTitle3.setText(course3.getTitle());
                                tvCourseNumber3.setText(ActivityNavigator.formatNumber(course3.getSignNumber() + course3.getVirtualNumber()));
                                if(course3.getCourseType() == GlobalConfig.CourseTypeEnum.video.getType()){
                                    ivCourseType3.setImageResource(R.mipmap.ic_video);
                                }else{
                                    ivCourseType3.setImageResource(R.mipmap.ic_audio);
                                }
                            }
                            // The fifth and sixth courses reveal row 02; this is the last row, so
                            // six is the maximum shown.
                            if(size > 4){
                                layoutCourseContent02.setVisibility(View.VISIBLE);
                                layoutCourseContent4.setVisibility(View.VISIBLE);
                                course4 = courseList.get(4);
                                layoutCourse4.setRadius(DensityUtils.dp2px(4.f));
                                ImageLoader.with(getContext()).loadImage(imageCourse4, course4.getCover());
                                tvCourseTitle4.setText(course4.getTitle());
                                tvCourseNumber4.setText(ActivityNavigator.formatNumber(course4.getSignNumber() + course4.getVirtualNumber()));
                                if(course4.getCourseType() == GlobalConfig.CourseTypeEnum.video.getType()){
                                    ivCourseType4.setImageResource(R.mipmap.ic_video);
                                }else{
                                    ivCourseType4.setImageResource(R.mipmap.ic_audio);
                                }
                            }
                            if(size > 5){
                                layoutCourseContent02.setVisibility(View.VISIBLE);
                                layoutCourseContent5.setVisibility(View.VISIBLE);
                                course5 = courseList.get(5);
                                layoutCourse5.setRadius(DensityUtils.dp2px(4.f));
                                ImageLoader.with(getContext()).loadImage(imageCourse5, course5.getCover());
                                tvCourseTitle5.setText(course5.getTitle());
                                tvCourseNumber5.setText(ActivityNavigator.formatNumber(course5.getSignNumber() + course5.getVirtualNumber()));
                                if(course5.getCourseType() == GlobalConfig.CourseTypeEnum.video.getType()){
                                    ivCourseType5.setImageResource(R.mipmap.ic_video);
                                }else{
                                    ivCourseType5.setImageResource(R.mipmap.ic_audio);
                                }
                            }
                        }else{
                            // With no courses, the whole section is hidden; the slot fields keep
                            // whatever beans earlier loads stored.
                            layoutCourse.setVisibility(View.GONE);
                        }

                        // The divider is hidden only when both the resource URL and the course
                        // list are empty; a resource URL with no courses still shows it.
                        if(TextUtils.isEmpty(classBean.getResUrl()) && ListUtils.isEmpty(courseList)){
                            layoutLine.setVisibility(View.GONE);
                        }else{
                            layoutLine.setVisibility(View.VISIBLE);
                        }
                        
                        // Listen slots are reset to INVISIBLE before filling, then revealed one
                        // per item up to three; items past the third are ignored.
                        List<ListenBean> listenList = classBean.getListenList();
                        if(!ListUtils.isEmpty(listenList)){
                            layoutListen.setVisibility(View.VISIBLE);
                            layoutListenContent0.setVisibility(View.INVISIBLE);
                            layoutListenContent1.setVisibility(View.INVISIBLE);
                            layoutListenContent2.setVisibility(View.INVISIBLE);
                            int size = listenList.size();
                            // Each listen count is sign number plus virtual number, formatted by
                            // ActivityNavigator.formatNumber, the same rule the course slots use.
                            if(size > 0){
                                listen0 = listenList.get(0);
                                ImageLoader.with(getContext()).loadImage(imageListen0, listen0.getCover());
                                tvListenTitle0.setText(listen0.getTitle());
                                tvListenNumber0.setText(ActivityNavigator.formatNumber(listen0.getSignNumber() + listen0.getVirtualNumber()));
                                layoutListenContent0.setVisibility(View.VISIBLE);
                            }
                            if(size > 1){
                                listen1 = listenList.get(1);
                                ImageLoader.with(getContext()).loadImage(imageListen1, listen1.getCover());
                                tvListenTitle1.setText(listen1.getTitle());
                                tvListenNumber1.setText(ActivityNavigator.formatNumber(listen1.getSignNumber() + listen1.getVirtualNumber()));
                                layoutListenContent1.setVisibility(View.VISIBLE);
                            }
                            if(size > 2){
                                listen2 = listenList.get(2);
                                ImageLoader.with(getContext()).loadImage(imageListen2, listen2.getCover());
                                tvListenTitle2.setText(listen2.getTitle());
                                tvListenNumber2.setText(ActivityNavigator.formatNumber(listen2.getSignNumber() + listen2.getVirtualNumber()));
                                layoutListenContent2.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // With no listen items, the whole section is hidden.
                            layoutListen.setVisibility(View.GONE);
                        }
                    }
                }, new ClassErrorConsumer(this));
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to the container itself.
        return inflater.inflate(R.layout.fragment_class, container, false);
    }

    /**
     * One handler serves every tappable area bound by ButterKnife; the switch on view id picks the
     * target screen.
     */
    @OnClick({R.id.tv_right, R.id.layout_live_content, R.id.layout_live_more, R.id.layout_wisdom, R.id.layout_course_more, R.id.layout_listen_more,
                R.id.layout_course_content_0, R.id.layout_course_content_1, R.id.layout_course_content_2, R.id.layout_course_content_3, R.id.layout_course_content_4, R.id.layout_course_content_5,
                R.id.layout_listen_content_0, R.id.layout_listen_content_1, R.id.layout_listen_content_2,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(getContext(), MessageListActivity.class));
                break;
            // The "more" link beside the live card opens the live list screen without extras.
            case R.id.layout_live_more:
                startActivity(new Intent(getContext(), LiveListActivity.class));
                break;
            // The card starts hidden and shows only after a load has filled liveBack.
            case R.id.layout_live_content:
                //打开视频详情
                Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                // The live card opens the detail screen with the replay's id and the live record
                // type, unlike course and listen slots, which use the course record type.
                intent.putExtra("id", liveBack.getId());
                intent.putExtra("learnRecordType", GlobalConfig.LearnRecordTypeEnum.live.getType());
                startActivity(intent);
                break;
            case R.id.layout_wisdom:
                startActivity(new Intent(getContext(), WisdomListActivity.class));
                break;
            case R.id.layout_course_more:
                // The course "more" link opens CourseListActivity with the video course type, and
                // the listen "more" link opens it with the audio type, so one list screen serves
                // both.
                Intent videoListIntent = new Intent(getContext(), CourseListActivity.class);
                videoListIntent.putExtra("type", GlobalConfig.CourseTypeEnum.video.getType());
                startActivity(videoListIntent);
                break;
            case R.id.layout_listen_more:
                Intent audioListIntent = new Intent(getContext(), CourseListActivity.class);
                audioListIntent.putExtra("type", GlobalConfig.CourseTypeEnum.audio.getType());
                startActivity(audioListIntent);
                break;
            // Each course slot passes its stored bean; openCourse does nothing when that bean is
            // null.
            case R.id.layout_course_content_0:
                openCourse(course0);
                break;
            case R.id.layout_course_content_1:
                openCourse(course1);
                break;
            case R.id.layout_course_content_2:
                openCourse(course2);
                break;
            case R.id.layout_course_content_3:
                openCourse(course3);
                break;
            case R.id.layout_course_content_4:
                openCourse(course4);
                break;
            case R.id.layout_course_content_5:
                openCourse(course5);
                break;
            // Each listen slot passes its stored bean; openListen does nothing when that bean is
            // null.
            case R.id.layout_listen_content_0:
                openListen(listen0);
                break;
            case R.id.layout_listen_content_1:
                openListen(listen1);
                break;
            case R.id.layout_listen_content_2:
                openListen(listen2);
                break;
        }
    }

    //打开课程详情
    public final void openCourse(CourseBean course){
        // A slot never filled by any load holds null, so its tap is ignored.
        if(course == null)
            return;
        //打开视频详情
        Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
        intent.putExtra("id", course.getId());
        // A course opens the shared detail screen with its id and the course record type.
        intent.putExtra("learnRecordType", GlobalConfig.LearnRecordTypeEnum.course.getType());
        startActivity(intent);
    }

    //打开听读详情
    public final void openListen(ListenBean data){
        // A listen slot never filled by any load holds null, so its tap is ignored.
        if(data == null)
            return;
        //打开视频详情
        Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
        intent.putExtra("id", data.getId());
        // Listen items open the same detail screen with the same course record type as courses;
        // only the id passed differs.
        intent.putExtra("learnRecordType", GlobalConfig.LearnRecordTypeEnum.course.getType());
        startActivity(intent);
    }

    /**
     * Static entry point that reloads the whole screen through loadHomeData for callers holding a
     * fragment reference.
     */
    public static void refresh(ClassFragment fragment) {
        fragment.loadHomeData();
    }

    /**
     * Logs the message under the devuser tag and stops the refresh indicator, matching the success
     * path. It then hands the error code, message and host activity to
     * ActivityNavigator.handleError.
     */
    public void onError(ErrorInfo error) throws Exception {
        Logger.log("devuser", "errorMsg: " + error.getMessage());
        refreshLayout.finishRefresh(true);
        ActivityNavigator.handleError(error.getErrCode(), error.getMessage(), getActivity());
    }

}
