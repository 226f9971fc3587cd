/*
 * Binds learning-history records to one row layout. Each record is either a course lesson or an
 * archived-live segment. The cover, title and creation time are set for every record;
 * learnRecordType then decides how the sub-title, duration and type icon are filled. Taps on
 * layout_item arrive through the child-click listener.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.LearningBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import java.util.List;

import unnamed.TimeUtils;
import unnamed.DensityUtils;
import unnamed.ImageLoader;

public class LearningAdapter extends BaseQuickAdapter<LearningBean, BaseViewHolder> {

    public LearningAdapter(List<LearningBean> data) {
        super(R.layout.layout_learning_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LearningBean item) {
        holder.addOnClickListener(R.id.layout_item);

        QMUIRelativeLayout layout_icon = holder.getView(R.id.layout_icon);
        layout_icon.setRadius(DensityUtils.dp2px(3));

        SimpleDraweeView iv_pic = holder.getView(R.id.iv_pic);
        ImageLoader.getInstance(mContext).load(iv_pic, item.getCover());

        ImageView iv_course_type = holder.getView(R.id.iv_course_type);
        TextView tv_item_title = holder.getView(R.id.tv_item_title);
        TextView tv_duration = holder.getView(R.id.tv_duration);

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_create_time, item.getCreateTime());

        // Only the course record type takes this branch; every other value is treated as a
        // live-archive segment.
        if(item.getLearnRecordType() == GlobalConfig.LearnRecordTypeEnum.course.getType()){  //课程 章节
            // A lesson with sort 5 and name "Intro" reads "第5讲：Intro".
            tv_item_title.setText("第" + item.getCourseItemSort() + "讲：" + item.getCourseItemName());

            // INVISIBLE rather than GONE keeps the duration's space, so the row keeps the same
            // width layout for both record kinds.
            tv_duration.setVisibility(View.INVISIBLE);
            if(item.getCourseType() == GlobalConfig.CourseTypeEnum.video.getType()){
                iv_course_type.setImageResource(R.mipmap.ic_video);
            }else{
                iv_course_type.setImageResource(R.mipmap.ic_audio);
            }
        }else{  //直播归档 章节
            // Sort numbers below 10 get a leading zero, so 4 gives "04 name" while 11 stays "11
            // name".
            tv_item_title.setText((item.getLiveBackItemSort() < 10 ? "0" : "") + item.getLiveBackItemSort() + " " + item.getLiveBackItemName());

            // Set back to visible because the recycled holder may last have shown a course record
            // with the duration hidden.
            tv_duration.setVisibility(View.VISIBLE);
            tv_duration.setText(TimeUtils.formatDuration(item.getDuration()));

            iv_course_type.setImageResource(R.mipmap.ic_live);
        }

    }
}
