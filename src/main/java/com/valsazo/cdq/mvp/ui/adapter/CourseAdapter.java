/*
 * Binds each CourseBean to a course list row showing the cover, title, lesson count, combined
 * sign-up count, price or VIP-free label, and a video/audio badge. The adapter-wide courseType,
 * set through setCourseType, picks one of two card shapes for every row at once. Each item's own
 * course type only chooses the badge icon. Row taps are reported through the library's child-click
 * listener on layout_item.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.CourseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.PriceFormatter;
import unnamed.ActivityNavigator;
import unnamed.ImageLoader;

public class CourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    /**
     * Compared only against the audio type in convert, so any other value, including the default
     * 0, gives the wide layout. A change reaches only rows bound afterwards, so visible rows need
     * rebinding to pick it up.
     */
    public int courseType;

    public void setCourseType(int courseType){
        this.courseType = courseType;
    }

    public CourseAdapter(List<CourseBean> data) {
        super(R.layout.layout_course_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CourseBean item) {
        // Makes layout_item a child view whose clicks go to the adapter's item-child-click
        // listener rather than the plain item click.
        holder.addOnClickListener(R.id.layout_item);

        QMUIRelativeLayout layout_icon = holder.getView(R.id.layout_icon);
        layout_icon.setRadius(DensityUtils.dp2px(3));

        SimpleDraweeView iv_pic = holder.getView(R.id.iv_pic);
        ImageLoader.getInstance(mContext).load(iv_pic, item.getCover());

        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
        tv_title.setSingleLine(false);
        holder.setText(R.id.tv_course_item_size, item.getCourseItemSize() + "节课");
        // The shown count is real sign-ups plus the virtual number, so 120 and 30 are formatted as
        // 150.
        holder.setText(R.id.tv_live_sign_number, ActivityNavigator.formatCount(item.getSignNumber() + item.getVirtualNumber()));

        TextView tv_price = holder.getView(R.id.tv_price);
        if(item.getIsVipFree() == GlobalConfig.VipFreeEnum.isFree.getType()){
            tv_price.setText(mContext.getString(R.string.vip_free));
        } else{
            // Long.valueOf throws on a non-numeric or null price; the price is then left blank.
            try {
                tv_price.setText(mContext.getResources().getString(R.string.RMB) + PriceFormatter.format(Long.valueOf(item.getPrice())));
            } catch (Exception e) {
                e.printStackTrace();
                tv_price.setText("");
            }
        }

        ImageView iv_course_type = holder.getView(R.id.iv_course_type);
        // Only the video type gets the video icon; every other value, including unknown ones,
        // shows the audio icon.
        if(item.getCourseType() == GlobalConfig.CourseTypeEnum.video.getType()){
            iv_course_type.setImageResource(R.mipmap.ic_video);
        } else{
            iv_course_type.setImageResource(R.mipmap.ic_audio);
        }

        RelativeLayout layout_content = holder.getView(R.id.layout_content);
        ViewGroup.LayoutParams iconLayoutParams = layout_icon.getLayoutParams();
        ViewGroup.LayoutParams contentLayoutParams = layout_content.getLayoutParams();
        // Both branches write width, height, badge visibility and title mode on every bind,
        // because holders are recycled and would otherwise keep the last row's shape. Audio gives
        // a 70×90 dp cover with the badge hidden and up to two title lines. Any other value gives
        // a 115×66 dp cover with the badge shown and a single-line title. The content height
        // always matches the cover height.
        if(courseType == GlobalConfig.CourseTypeEnum.audio.getType()){
            iconLayoutParams.width = DensityUtils.dp2px(70);
            iconLayoutParams.height = DensityUtils.dp2px(90);

            contentLayoutParams.height = DensityUtils.dp2px(90);

            iv_course_type.setVisibility(View.GONE);
            tv_title.setSingleLine(false);
            tv_title.setMaxLines(2);
        } else{
            iconLayoutParams.width = DensityUtils.dp2px(115);
            iconLayoutParams.height = DensityUtils.dp2px(66);

            contentLayoutParams.height = DensityUtils.dp2px(66);

            iv_course_type.setVisibility(View.VISIBLE);
            tv_title.setSingleLine(true);
        }
    }
}
