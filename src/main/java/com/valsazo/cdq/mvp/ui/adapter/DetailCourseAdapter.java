/*
 * Lists the lessons of one course and highlights the row at selectedPosition with a separate text
 * color and a trailing enter icon. The caller changes the highlight through setSelectedPosition,
 * and rows must be rebound before the change shows.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.CourseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailCourseAdapter extends BaseQuickAdapter<CourseBean.CourseItemListBean, BaseViewHolder> {

    /**
     * Compared with the holder's layout position, so the default 0 highlights the first row until
     * a caller sets another.
     */
    public int selectedPosition;

    public DetailCourseAdapter(List<CourseBean.CourseItemListBean> data) {
        super(R.layout.layout_detail_course_item, data);
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CourseBean.CourseItemListBean item) {
        holder.addOnClickListener(R.id.layout_item);

        // Overwritten just below by the formatted title, whichever branch runs.
        holder.setText(R.id.tv_title, item.getName());

        TextView tv_title = holder.getView(R.id.tv_title);
        // A non-zero courseId gives a "第N讲：" lesson label. Otherwise the sort number is
        // zero-padded below 10, so sort 3 gives "03 name" and sort 12 gives "12 name".
        if(item.getCourseId() != 0){
            tv_title.setText("第" + item.getSort() + "讲：" + item.getName());
        } else{
            tv_title.setText((item.getSort() < 10 ? "0" : "") + item.getSort() + " " + item.getName());
        }

        //选中颜色
        if(holder.getLayoutPosition() == selectedPosition){
            tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_course_enter), null);
            tv_title.setTextColor(Color.parseColor("#ff1A8C84"));
        } else{
            tv_title.setTextColor(Color.parseColor("#ff333333"));
            tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
