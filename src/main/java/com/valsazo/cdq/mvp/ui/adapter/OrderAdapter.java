/*
 * Binds purchase orders to one row layout. The cover, title, subtitle and pay time are bound
 * first. saleType then chooses among course, live, plan and membership, setting the type icon and
 * the tv_course_item_size line. The order price comes last. The course branch reads
 * getOrderCourseBo and the plan branch reads getOrderSailingPlanBo, so those nested objects must
 * be present for that sale type.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.OrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.PriceFormatter;
import unnamed.ImageLoader;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter(List<OrderBean> data) {
        super(R.layout.layout_order_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderBean item) {
        holder.addOnClickListener(R.id.layout_item);

        QMUIRelativeLayout layout_icon = holder.getView(R.id.layout_icon);
        layout_icon.setRadius(DensityUtils.dp2px(3));

        SimpleDraweeView iv_pic = holder.getView(R.id.iv_pic);
        ImageLoader.getInstance(mContext).load(iv_pic, item.getCover());

        ImageView iv_course_type = holder.getView(R.id.iv_course_type);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_sub_title, item.getSubTitle());
        holder.setText(R.id.tv_pay_time, item.getPayTime());

        TextView tv_course_item_size = holder.getView(R.id.tv_course_item_size);
        // Each branch sets the visibility of the views it uses, because holders are recycled. A
        // saleType matching none of the four leaves the icon and size line as the previous row
        // left them.
        int saleType = item.getSaleType();
        if (saleType == GlobalConfig.SaleTypeEnum.course.getType()) {  //课程
            iv_course_type.setVisibility(View.VISIBLE);
            tv_course_item_size.setVisibility(View.VISIBLE);

            tv_course_item_size.setTextColor(Color.parseColor("#1a8c84"));
            // The lesson count gets the "节课" suffix, so 12 shows as "12节课".
            tv_course_item_size.setText(item.getOrderCourseBo().getCourseItemSize() + "节课");


            // Only the video type gets the video icon; any other course type shows audio.
            if (item.getOrderCourseBo().getCourseType() == GlobalConfig.CourseTypeEnum.video.getType()) {
                iv_course_type.setImageResource(R.mipmap.ic_video);
            } else {
                iv_course_type.setImageResource(R.mipmap.ic_audio);
            }

        } else if (saleType == GlobalConfig.SaleTypeEnum.live.getType()) {  //直播
            iv_course_type.setVisibility(View.VISIBLE);

            // INVISIBLE keeps the line's space although live orders show no lesson count.
            tv_course_item_size.setVisibility(View.INVISIBLE);
            iv_course_type.setImageResource(R.mipmap.ic_live);
        } else if (saleType == GlobalConfig.SaleTypeEnum.plan.getType()) {  //航海
            // GONE removes the icon and its space for plan rows.
            iv_course_type.setVisibility(View.GONE);
            tv_course_item_size.setVisibility(View.VISIBLE);

            tv_course_item_size.setText("船长：" + item.getOrderSailingPlanBo().getCaptainName());
            tv_course_item_size.setTextColor(Color.parseColor("#1a8c84"));
        } else if (saleType == GlobalConfig.SaleTypeEnum.vip.getType()) {  //会员
            iv_course_type.setVisibility(View.GONE);
            tv_course_item_size.setVisibility(View.VISIBLE);

            // Replaces the subtitle bound above with a fixed label. Every row rebinds the subtitle
            // first, so a recycled holder doesn't carry this label to other sale types.
            holder.setText(R.id.tv_sub_title, "会员有效期：");

            tv_course_item_size.setText(item.getMemberExpireDate());
            tv_course_item_size.setTextColor(Color.parseColor("#666666"));

        }

        TextView tv_price = holder.getView(R.id.tv_price);
        try {
            // getOrderPrice is parsed as a long. On a parse failure only the stack trace is
            // printed and the previous price text remains.
            tv_price.setText(mContext.getResources().getString(R.string.RMB) + PriceFormatter.format(Long.valueOf(item.getOrderPrice())));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
