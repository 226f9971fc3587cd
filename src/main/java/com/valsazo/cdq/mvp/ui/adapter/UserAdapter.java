/*
 * Binds each UserBean to a layout_user_item row: it loads the avatar through ImageLoader and shows
 * the user's name, falling back to the tail of the mobile number when no name is set.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.UserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import unnamed.ImageLoader;

public class UserAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public UserAdapter(List<UserBean> list) {
        super(R.layout.layout_user_item, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserBean item) {
        helper.addOnClickListener(R.id.layout_item);
        SimpleDraweeView ivHead = helper.getView(R.id.iv_head);
        ImageLoader.with(mContext).loadImage(ivHead, item.getHeadPortrait());
        String mobile = item.getMobile();
        String defaultName;
        // The fallback is the last four characters, so a mobile of 5551234 gives 1234; a null,
        // empty or three-or-fewer-character mobile is used unchanged.
        if(!TextUtils.isEmpty(mobile) && mobile.length() > 3)
            defaultName = mobile.substring(mobile.length() - 4);
        else
            defaultName = mobile;
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? defaultName : item.getName());
        helper.setText(R.id.tv_mobile, item.getMobile());

        // The mobile is written to tv_mobile and then that view is hidden, so it never shows in
        // the row.
        helper.getView(R.id.tv_mobile).setVisibility(View.GONE);
    }

}
