/*
 * Inflates a title label, which can carry an image above its text, together with a count badge
 * over it. setPoint picks the badge's form from the count: hidden at zero or below, a 14 dp circle
 * for 1 to 9, a 14 by 18 dp pill for 10 to 999, and the pill showing "···" above 999. The other
 * setters change only the title label.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valsazo.cdq.R;

import unnamed.DensityUtils;

public class RedPointView extends FrameLayout {

    public TextView countView;
    public TextView titleView;

    public RedPointView(Context context) {
        // Delegating ensures initViews runs for both constructors.
        this(context, null);
    }

    public RedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches into this view, so both looked-up ids are found among its children.
        layoutInflater.inflate(R.layout.red_point_layout, this, true);
        countView = findViewById(R.id.tvRedPoint);
        titleView = findViewById(R.id.tvTitle);
    }

    public void setTitleSelected(boolean select, int textColor) {
        // Sets the selected state and an explicit color, since the color is not taken from the
        // state.
        titleView.setSelected(select);
        titleView.setTextColor(textColor);
    }

    /**
     * 根据资源id设置顶部图片
     *
     * @param resId 资源id
     */
    public void setImage(int resId) {
        Drawable drawable = getContext().getResources().getDrawable(resId);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 设置小红点上显示的还有几条消息
     *
     * @param count 0代表没有红点不显示
     */
    public void setPoint(int count) {
        if (count <= 0) {
            // INVISIBLE rather than GONE, so the badge keeps its space in the layout.
            countView.setVisibility(View.INVISIBLE);
        } else if (count > 0 && count <= 999) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(count));
            // Example: 7 shows in the circle, and 42 in the wider pill.
            if (count < 10) {//圆圈
                FrameLayout.LayoutParams layoutParams = (LayoutParams) countView.getLayoutParams();
                layoutParams.width = layoutParams.height = DensityUtils.dpToPx(14);
                countView.setBackgroundResource(R.drawable.red_point);
            } else {//套的圈
                FrameLayout.LayoutParams layoutParams = (LayoutParams) countView.getLayoutParams();
                layoutParams.height = DensityUtils.dpToPx(14);
                layoutParams.width = DensityUtils.dpToPx(18);
                countView.setBackgroundResource(R.drawable.red_rectangle_point);
            }
        } else {
            // Example: 1500 shows the pill with "···" instead of the number.
            FrameLayout.LayoutParams layoutParams = (LayoutParams) countView.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(14);
            layoutParams.width = DensityUtils.dpToPx(18);
            countView.setBackgroundResource(R.drawable.red_rectangle_point);
            countView.setVisibility(View.VISIBLE);
            countView.setText("···");
        }
    }

    /**
     * 设置顶部文字颜色
     *
     * @param color rgb颜色值
     */
    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     *
     * @param title 设置顶部文字
     */
    public void setTitle(String title) {
        // An empty or null title is ignored and the previous text stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
