/*
 * Simplest list binding: each ListBean's name fills tv_name, and that text view itself, not a
 * wrapper layout, is registered for child clicks.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.support.annotation.NonNull;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.ListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public ListAdapter(List<ListBean> data) {
        super(R.layout.layout_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ListBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.addOnClickListener(R.id.tv_name);
    }
}
