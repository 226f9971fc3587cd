/*
 * Binds each WisdomBean to a layout_wisdom_file_item row showing file name, creation time,
 * extension and, when present, the dictionary-name tag, and forwards taps on the whole row as
 * child clicks.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.WisdomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WisdomFileAdapter extends BaseQuickAdapter<WisdomBean, BaseViewHolder> {

    public WisdomFileAdapter(List<WisdomBean> list) {
        super(R.layout.layout_wisdom_file_item, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WisdomBean item) {
        helper.addOnClickListener(R.id.layout_item);
        helper.setText(R.id.tv_file_name, item.getFileName());
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        TextView tvDictName = helper.getView(R.id.tv_dict_name);
        // Only visibility depends on emptiness; the text is set afterwards in both cases, so a
        // hidden tag still holds the empty value.
        if(TextUtils.isEmpty(item.getDictName())){
            tvDictName.setVisibility(View.GONE);
        }else{
            tvDictName.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_dict_name, item.getDictName());
        helper.setText(R.id.tv_ext, item.getExt());
    }

}
