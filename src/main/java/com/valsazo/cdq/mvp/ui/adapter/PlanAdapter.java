/*
 * Binds sailing-plan cards: the cover, name, introduction, a sign-up counter, the price or
 * VIP-free label, a full-capacity marker and a status button. Both layout_item and tv_purchased
 * are registered for child clicks, so the listener can tell a card tap from a button tap by view
 * id. Full capacity is judged by exact equality of the sign-up count and the maximum.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.PlanBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import unnamed.PriceFormatter;
import unnamed.ImageLoader;

public class PlanAdapter extends BaseQuickAdapter<PlanBean, BaseViewHolder> {

    public PlanAdapter(List<PlanBean> data) {
        super(R.layout.layout_plan_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PlanBean item) {

        holder.addOnClickListener(R.id.layout_item);
        holder.addOnClickListener(R.id.tv_purchased);

        SimpleDraweeView iv_pic = holder.getView(R.id.iv_pic);
        ImageLoader.getInstance(mContext).load(iv_pic, item.getCover());

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_introduction, item.getIntroduction());

        TextView tv_sign_number = holder.getView(R.id.tv_sign_number);
        // The counter reads "signed/max". The span colors only the signed part, with its length
        // taken from that number's own digits, so 8/30 colors "8" and 12/30 colors "12".
        String signMaxNumber = item.getSignNumber() + "/" + item.getMaxNumber();
        SpannableString msp = new SpannableString(signMaxNumber);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#38C7A7")), 0, String.valueOf(item.getSignNumber()).length(), 0);
        tv_sign_number.setText(msp);

        TextView tv_price = holder.getView(R.id.tv_price);
        if(item.getIsVipFree() == GlobalConfig.VipFreeEnum.isFree.getType()){ //vip免费
            tv_price.setText(mContext.getString(R.string.vip_free));
        } else{ //正常报名价格
            try {
                // On a non-numeric or null price only the stack trace is printed and the old text
                // stays.
                tv_price.setText(mContext.getResources().getString(R.string.RMB) + PriceFormatter.format(Long.valueOf(item.getPrice())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView tv_purchased = holder.getView(R.id.tv_purchased);
        SimpleDraweeView iv_max = holder.getView(R.id.iv_max);
        // Equality only: a sign-up count above the maximum is treated as not full, and the marker
        // stays hidden.
        if(item.getSignNumber() == item.getMaxNumber()){  //满员
            iv_max.setVisibility(View.VISIBLE);
        } else{
            iv_max.setVisibility(View.GONE);
        }
        //用户是否已选择
        if(item.isPurchased()){ //是
            tv_purchased.setText("查看二维码");
            tv_purchased.setTextColor(Color.parseColor("#ffffff"));
            tv_purchased.setBackgroundResource(R.drawable.rectangle_plan_in);

            tv_purchased.setVisibility(View.GONE);
        }else {
            if(item.getSignNumber() == item.getMaxNumber()){ //满员
                tv_purchased.setText("满员");
                tv_purchased.setTextColor(Color.parseColor("#7A7A7A"));
                tv_purchased.setBackgroundResource(R.drawable.rectangle_plan_full);

                tv_purchased.setVisibility(View.GONE);
            }else{ //未满员
                tv_purchased.setText("立即报名");
                tv_purchased.setTextColor(Color.parseColor("#ffffff"));
                tv_purchased.setBackgroundResource(R.drawable.rectangle_plan_sign_up);

                tv_purchased.setVisibility(View.GONE);
            }
        }


    }
}
