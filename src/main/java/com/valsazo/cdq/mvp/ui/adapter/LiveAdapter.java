/*
 * Binds live-session cards with the cover in a fixed-ratio frame, the name, a formatted duration,
 * a combined sign-up count and the price. The price shows the VIP-free string for VIP-free items.
 * Otherwise it is the RMB prefix plus the formatted long parsed from the item's price string. Taps
 * on layout_item arrive through the child-click listener.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.LiveBean;
import com.valsazo.cdq.widgets.RatioRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import unnamed.TimeUtils;
import unnamed.PriceFormatter;
import unnamed.ActivityNavigator;
import unnamed.ImageLoader;

public class LiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    public LiveAdapter(List<LiveBean> data) {
        super(R.layout.layout_live_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveBean item) {
        holder.addOnClickListener(R.id.layout_item);

        RatioRelativeLayout layout_pic = holder.getView(R.id.layout_pic);
        layout_pic.setRatio(0.57f);

        SimpleDraweeView iv_pic = holder.getView(R.id.iv_pic);
        ImageLoader.getInstance(mContext).load(iv_pic, item.getCover());

        holder.setText(R.id.tv_live_name, item.getName());
        holder.setText(R.id.tv_live_duration, TimeUtils.formatDuration(item.getDuration()));
        // Real sign-ups plus the virtual number, so 40 and 60 are formatted as 100.
        holder.setText(R.id.tv_live_sign_number, ActivityNavigator.formatCount(item.getSignNumber() + item.getVirtualNumber()));

        TextView tv_price = holder.getView(R.id.tv_price);
        if(item.getIsVipFree() == GlobalConfig.VipFreeEnum.isFree.getType()){
            tv_price.setText(mContext.getString(R.string.vip_free));
        } else{
            // Long.valueOf throws NumberFormatException for null or non-numeric text; then only
            // the stack trace is printed and tv_price keeps whatever text it already had.
            try {
                tv_price.setText(mContext.getResources().getString(R.string.RMB) + PriceFormatter.format(Long.valueOf(item.getPrice())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
