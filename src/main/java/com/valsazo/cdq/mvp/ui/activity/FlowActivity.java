/*
 * Picker for industries. It reads the current selection and an add flag from the intent, requests
 * the dictionary list labelled hangye, and adds one text chip per entry to a flow layout. The chip
 * whose id matches the selection is highlighted, and a tap on a chip goes to an outside listener
 * that can store a new selection through setSelectedItem. Back, or a tap on the blank area, ends
 * with RESULT_CANCELED, and every close plays the bottom slide animations. Load errors are logged
 * and shown by the shared error display.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.DictItemBean;
import com.valsazo.cdq.widgets.BGAFlowLayout;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import unnamed.ListUtils;
import unnamed.ClassView;
import unnamed.Logger;
import unnamed.HttpRequest;
import unnamed.FlowErrorConsumer;
import unnamed.ActivityNavigator;
import unnamed.FlowItemClickListener;

/**
 * 作用描述：流式布局
 */
public class FlowActivity extends MVPActivity<Object> implements ClassView {

    public BGAFlowLayout mBGAFlowLayout;

    // 选中的行业
    public DictItemBean selectedItem;
    /**
     * Read from the add extra; it stays false when that extra is absent.
     */
    public boolean addMode;

    // 供外部点击监听更新选中项
    public static DictItemBean setSelectedItem(FlowActivity activity, DictItemBean item) {
        activity.selectedItem = item;
        return item;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_flow;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Both extras are optional. A missing dictItem leaves selectedItem null, so no chip is
        // highlighted.
        if (getIntent() != null && getIntent().hasExtra("dictItem")) {

            selectedItem = (DictItemBean) getIntent().getSerializableExtra("dictItem");
        }
        if (getIntent()!=null && getIntent().hasExtra("add")){
            addMode = getIntent().getBooleanExtra("add",false);
        }
    }

    @Override
    public void initData() {

        // 获取行业列表
        loadDictItems();
    }

    @Override
    public void onBackClick() {
        // RESULT_CANCELED tells the caller that no new industry was picked.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onClick(View view) {

        if (view.getId() == R.id.layout_blank_space) {
            setResult(RESULT_CANCELED);
            finish();
        }

    }

    // 查询字典列表（行业列表)
    public final void loadDictItems() {

        // RxLife ties the request to this activity and delivers the results on the main thread,
        // where views may be changed.
        HttpRequest.request(Url.dictitem)
                .param("label", "hangye")
                .asList(DictItemBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        itemBeans -> {

                            showDictItems(itemBeans);

                        }, new FlowErrorConsumer(this)
                );
    }

    /**
     * 请求失败时记录并提示错误
     */
    public void onLoadError(ErrorInfo errorInfo) throws Exception {
        Logger.d("devlog", "errorMsg: " + errorInfo.getMessage());
        ActivityNavigator.showError(errorInfo.getErrCode(), errorInfo.getMessage(), FlowActivity.this);
    }

    // 展示字典数据
    public final void showDictItems(List<DictItemBean> dictItemBeans) {

        if (!ListUtils.isEmpty(dictItemBeans)) {

            // Chips are appended in list order after any views the layout already holds.
            for (int i = 0; i < dictItemBeans.size(); i++) {

                mBGAFlowLayout.addView(createItemView(dictItemBeans.get(i)));
            }

        }
    }

    // 创建流Item
    public final TextView createItemView(DictItemBean item) {

        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // 设置文本颜色以及边框样式
        if (selectedItem != null && selectedItem.getId() == item.getId()) {

            // Highlighted when the selected item has the same id as this entry. Ids are compared
            // rather than objects, so a deserialised copy from the intent still matches its entry
            // in the new list.
            textView.setTextColor(getResources().getColor(R.color.select_color));
            textView.setBackgroundResource(R.drawable.rectangle_base_line);

        } else {

            textView.setTextColor(getResources().getColor(R.color.base_text));
            textView.setBackgroundResource(R.drawable.rectangle_gray_2dp);
        }

        // 设置内边距
        int pxLeftRight = BGAFlowLayout.dpToPx(this, 20.0F);
        // Padding is 20dp left and right and 8dp top and bottom, converted to pixels; on a 2x
        // screen that is about 40px and 16px.
        int pxTopBottom = BGAFlowLayout.dpToPx(this, 8.0F);
        textView.setPadding(pxLeftRight, pxTopBottom, pxLeftRight, pxTopBottom);

        // 设置文本
        textView.setText(item.getDesc());

        // Each chip's listener holds this activity and that chip's own item, so a tap knows which
        // entry was chosen.
        textView.setOnClickListener(new FlowItemClickListener(this,item));

        return textView;
    }
}
