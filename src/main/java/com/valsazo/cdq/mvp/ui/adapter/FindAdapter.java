/*
 * Row adapter for ImageBean items that binds no item data and only registers layout_item for child
 * clicks. The protected constructor passes null as the initial data, so items must be supplied
 * later.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.support.annotation.NonNull;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.ImageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FindAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    protected FindAdapter() {
        super(R.layout.item_find, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ImageBean item) {
        holder.addOnClickListener(R.id.layout_item);
    }
}
