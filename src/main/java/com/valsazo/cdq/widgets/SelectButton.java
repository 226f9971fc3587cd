/*
 * A horizontal button that inflates a name label with an arrow on its right. updateArrow switches
 * between the expanded look (select color, up arrow) and the collapsed look (base text color, down
 * arrow) and records the state that isExpanded reports.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsazo.cdq.R;

import unnamed.DensityUtils;

public class SelectButton extends LinearLayout {
    /**
     * Changed only by updateArrow.
     */
    public boolean expanded;
    public TextView nameView;
    public int index = -1;

    public SelectButton(Context context) {
        // Delegating ensures initView runs for both constructors.
        this(context, null);
    }

    public SelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.layout_select_button, this, true);
        nameView = findViewById(R.id.tvName);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * @param textName 设置名字
     */
    public void setTextName(CharSequence textName) {
        // Empty or null text is ignored and the previous name stays.
        if (!TextUtils.isEmpty(textName)) {
            nameView.setText(textName);
        }
    }

    public void setTypeface(int style) {
        // style is a Typeface style constant such as Typeface.BOLD, applied to the default font
        // family.
        nameView.setTypeface(Typeface.defaultFromStyle(style));
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(int color) {
        nameView.setTextColor(color);
    }

    /**
     * 更新右侧箭头
     *
     * @param expanded 是否展开
     */
    public void updateArrow(boolean expanded) {
        Drawable drawable;
        // The text color here replaces any color set earlier through setTextColor.
        if (expanded) {
            nameView.setTextColor(getResources().getColor(R.color.select_color));
            drawable = getResources().getDrawable(R.mipmap.arrow_up);
        } else {
            nameView.setTextColor(getResources().getColor(R.color.base_text));
            drawable = getResources().getDrawable(R.mipmap.arrow_down);
        }
        // Using intrinsic bounds means the drawable needs no manual setBounds.
        nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        nameView.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
        this.expanded = expanded;
    }

}
