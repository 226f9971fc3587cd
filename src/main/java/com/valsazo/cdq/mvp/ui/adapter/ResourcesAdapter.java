/*
 * Binds each ResourcesBean to one row of layout_resources_item in a BaseQuickAdapter list. For
 * every row, convert registers click forwarding for the whole item and for the edit icon, loads
 * the avatar through Glide, and shows or hides each labelled text field depending on whether its
 * value is empty. The update time is parsed and written back in a fixed pattern, and the edit icon
 * appears only on rows whose owner id matches the session user id.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.ResourcesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import unnamed.TimeUtils;
import unnamed.UserSession;

public class ResourcesAdapter extends BaseQuickAdapter<ResourcesBean, BaseViewHolder> {

    public ResourcesAdapter(List<ResourcesBean> list) {
        super(R.layout.layout_resources_item, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ResourcesBean item) {
        // Registered child clicks reach the host through the adapter's item-child click listener,
        // so the host tells a row tap from an edit tap by view id.
        helper.addOnClickListener(R.id.layout_item);
        helper.addOnClickListener(R.id.iv_edit);
        QMUIRadiusImageView ivHead = helper.getView(R.id.iv_head);

        // The default head image covers both a null model (fallback) and a failed load (error), so
        // a row without an avatar URL still shows a placeholder.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fallback(R.mipmap.default_head)
                .error(R.mipmap.default_head);
        Glide.with(mContext).load(item.getHeadPortrait()).apply(options).into(ivHead);

        TextView tvWxNickName = helper.getView(R.id.tv_wx_nick_name);
        if(TextUtils.isEmpty(item.getWxNickName())){
            // Rows are recycled, so each field sets its visibility in both branches; setting it in
            // only one branch would carry the previous row's state over.
            tvWxNickName.setVisibility(View.GONE);
        }else{
            tvWxNickName.setVisibility(View.VISIBLE);
            tvWxNickName.setText("昵称：" + item.getWxNickName());
        }

        TextView tvWxId = helper.getView(R.id.tv_wx_id);
        if(TextUtils.isEmpty(item.getWxId())){
            tvWxId.setVisibility(View.GONE);
        }else{
            tvWxId.setVisibility(View.VISIBLE);
            tvWxId.setText("微信号：" + item.getWxId());
        }

        TextView tvProvinceCity = helper.getView(R.id.tv_province_city);
        // The row is hidden only when province and city are both empty; if just one is present,
        // the label is still built from both values.
        if(TextUtils.isEmpty(item.getProvinceName()) && TextUtils.isEmpty(item.getCityName())){
            tvProvinceCity.setVisibility(View.GONE);
        }else{
            tvProvinceCity.setVisibility(View.VISIBLE);
            tvProvinceCity.setText("坐标：" + item.getProvinceName() + " " + item.getCityName());
        }

        TextView tvDictName = helper.getView(R.id.tv_dict_name);
        if(TextUtils.isEmpty(item.getDictName())){
            tvDictName.setVisibility(View.GONE);
        }else{
            tvDictName.setVisibility(View.VISIBLE);
            tvDictName.setText("行业：" + item.getDictName());
        }

        View layoutIntroduction = helper.getView(R.id.layout_introduction);
        TextView tvIntroduction = helper.getView(R.id.tv_introduction);
        if(TextUtils.isEmpty(item.getIntroduction())){
            layoutIntroduction.setVisibility(View.GONE);
        }else{
            layoutIntroduction.setVisibility(View.VISIBLE);
            tvIntroduction.setText(item.getIntroduction());
        }

        TextView tvUpdateTime = helper.getView(R.id.tv_update_time);
        try {
            // If parsing throws ParseException, the trace is printed and setText is skipped, so
            // the view keeps the text it already had.
            Date date = TimeUtils.parseDate(item.getUpdateTime());
            tvUpdateTime.setText(TimeUtils.formatDate(date,"yyyy-MM-dd HH:mm:ss"));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        ImageView ivEdit = helper.getView(R.id.iv_edit);
        // The edit icon is shown only when the item's user id equals the session's user id and is
        // hidden on every other row.
        if(item.getUserId() == UserSession.getUserId()){
            ivEdit.setVisibility(View.VISIBLE);
        }else{
            ivEdit.setVisibility(View.GONE);
        }
    }

}
