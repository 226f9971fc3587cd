/*
 * Shows a horizontal row of equally wide SelectButton options, built from a text array set in XML
 * or passed to setSelections. Each button stores its position as index, and toggleSelection and
 * findButton match on that index rather than on child order. toggleSelection expands or collapses
 * the chosen button and collapses all the others. Every button gets click and long-click listeners
 * built with this view, and the listener field holds the OnCheckedChangedListener that callers
 * set.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.valsazo.cdq.R;

import unnamed.ButtonClickListener;
import unnamed.ButtonLongClickListener;

/**
 * 筛选选项控件
 */
public class FilterSelectView extends LinearLayout {

    public OnCheckedChangedListener listener;

    public FilterSelectView(Context context) {
        this(context,null);
    }

    public FilterSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.FilterSelectView);
        CharSequence[] selections = a.getTextArray(R.styleable.FilterSelectView_filterSelections);
        // 未配置选项时不创建按钮
        if (selections != null) {
            setSelections(selections);
        }
        a.recycle();
    }



    /**
     * 设置内容
     */
    public void setSelections(CharSequence[] selections) {
        //清空所有的child
        removeAllViews();
        // Old children are removed first, so a second call replaces the buttons. Width 0 with
        // weight 1 gives each button an equal share of the row, so four options each take a
        // quarter.
        for (int i = 0; i < selections.length; i++) {
            //创建布局参数
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            //创建选项View
            final SelectButton btn = new SelectButton(getContext());
            btn.setGravity(Gravity.CENTER_HORIZONTAL);
            //设置索引
            btn.index = i;
            //设置内容文本
            btn.setTextName(selections[i]);
            btn.setLayoutParams(params);
            addView(btn);
            //设置点击事件
            btn.setOnClickListener(new ButtonClickListener(this,btn));
            btn.setOnLongClickListener(new ButtonLongClickListener(this));

        }
    }
    /**
     * Only SelectButton children change enabled state; any other child is left alone.
     */
    public void setSelectButtonsEnable(boolean enable) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof SelectButton) {
                getChildAt(i).setEnabled(enable);
            }
        }
    }

    /**
     * 设置状态监听
     */
    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 切换状态
     */
    public final void toggleSelection(int index) {

        //获取控件的个数
        final int childCount = getChildCount();
        //循环所有的子控件
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof SelectButton) {//判断类型
                SelectButton selectButton = (SelectButton) getChildAt(i);
                if (selectButton.index != index) {//索引不是当前的，就收缩
                    selectButton.updateArrow(false);
                } else {//索引是当前的，取反并更新状态 向下的话是收缩的，向上的是打开的
                    selectButton.updateArrow(!selectButton.isExpanded());
                }
            }
        }
    }

    /**
     * 清理选项选中状态
     */
    public void clearSelection() {
        // Indexes start at 0, so -1 matches no button and every button collapses.
        toggleSelection(-1);
    }

    public SelectButton findButton(int index) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof SelectButton) {
                SelectButton button = (SelectButton) getChildAt(i);
                // Returns the first button whose stored index matches, or null when none does.
                if (button.index == index) {
                    return button;
                }
            }
        }

        return null;
    }

    /**
     * 状态监听接口
     */
    public interface OnCheckedChangedListener {
        /**
         * onTextChanged has an empty default, so implementers only have to provide onChecked.
         */
        default void onTextChanged(SelectButton button, int position) {
        }

        void onChecked(SelectButton button, int position);
    }
}
