/*
 * Lays child views out left to right in rows, wrapping to a new row when the next child would pass
 * the available width. onMeasure measures every child, packs them into FlowRow objects stored in
 * rows, and sums row heights plus vertical spacing to get the height. onLayout reads those same
 * rows, so it depends on a measure pass having run first. A non-zero maxRowCount caps the number
 * of stored rows; children that fall past the cap are measured but are never positioned. Spacing
 * defaults to 14dp horizontally and 12dp vertically, and XML attributes can override both.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.valsazo.cdq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：流式布局
 */
public class BGAFlowLayout extends ViewGroup {
    //行的集合
    public List<FlowRow> rows = new ArrayList<>();
    //最大行数
    public int maxRowCount;
    //水平间距
    public int horizontalSpacing;
    //垂直间距
    public int verticalSpacing;
    //自动换行
    public boolean autoWrap = true;

    public BGAFlowLayout(Context context) {
        this(context, null);
    }

    public BGAFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGAFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults go first because readAttributes only overwrites values that XML actually sets,
        // passing the current value as the fallback.
        initDefaultSpacing(context);
        readAttributes(context, attrs);
    }

    /**
     * 获取行子view的集合
     */
    public List<View> getRowChild() {
        // Flattens the stored rows, in order, into one list, with maxRowCount 0 meaning no cap.
        // The result reflects the last measure pass and is empty before the first one.
        List<View> listAll = new ArrayList<>();
        int rowCount = 0;
        if (maxRowCount == 0) {
            rowCount = rows.size();
        } else {
            rowCount = rows.size() > maxRowCount ? maxRowCount : rows.size();
        }
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < rows.get(i).children.size(); j++) {
                listAll.add(rows.get(i).children.get(j));
            }
        }

        return listAll;
    }

    /**
     * Width is always the spec size, whatever its mode.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取控件的宽度
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        //获取控件的高度
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Each row receives the full spec width; FlowRow subtracts the horizontal padding itself.
        FlowRow row = null;
        int layoutHeight = 0;
        //清空行的数据
        rows.clear();
        //创建行的对象
        row = new FlowRow(specWidth);
        //循环的获取子view
        int childCount = getChildCount();

        // Each child is measured against the layout's own specs and then offered to the current
        // row. If it does not fit, the full row is stored and the child starts a new row, but only
        // while the cap allows. Once the cap is reached, later children are still measured but
        // land in no stored row.
        for (int i = 0; i < childCount; i++) {
            //拿到view对象
            View child = getChildAt(i);
            //测量子view
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //让行去添加子view
            if (!row.addChild(child)) {
                //添加失败
                //check max length
                if (maxRowCount == 0 || rows.size() < maxRowCount) {
                    //判断行的集合有没有超过最大数
                    rows.add(row);
                    //换行
                    row = new FlowRow(specWidth);
                    //添加子view
                    row.addChild(child);
                }
            }

        }

        //check if final row not added
        if ((maxRowCount == 0 || rows.size() < maxRowCount) && !rows.contains(row)) {
            // The loop leaves the last row open, so it is stored here when the cap allows.
            rows.add(row);
        }

        // Height is the sum of the row heights plus one verticalSpacing between each pair: rows of
        // 40 and 30 with spacing 12 give 82.
        int rowCount = rows.size();
        //计算真正的高度
        for (int i = 0; i < rowCount; i++) {
            layoutHeight += rows.get(i).rowHeight;
            if (i != rowCount - 1) {
                layoutHeight += verticalSpacing;
            }
        }

        int realWidth = specWidth;
        // AT_MOST and UNSPECIFIED both report the content height plus top and bottom padding; only
        // EXACTLY uses the spec height.
        int realHeight = (specHeightMode == MeasureSpec.EXACTLY) ? specHeight
                : layoutHeight + getPaddingTop() + getPaddingBottom();
        //设置真正的宽高
        setMeasuredDimension(realWidth, realHeight);
    }

    /**
     * Positions children from the rows built by the last onMeasure, starting at the top padding.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int rowCount;
        if (maxRowCount == 0) {
            rowCount = rows.size();
        } else {
            rowCount = rows.size() > maxRowCount ? maxRowCount : rows.size();
        }
        int rowTop = getPaddingTop();
        int i = 0;
        for (; i < rowCount; i++) {
            FlowRow row = rows.get(i);
            if (autoWrap && (i != rowCount - 1)) {
                row.layoutChildren(false, rowTop);
            } else {
                row.layoutChildren(false, rowTop);
            }
            // Example: with top padding 8, row heights 40 and 30 and spacing 12, the rows start at
            // 8 and 60.
            rowTop += verticalSpacing + row.rowHeight;
        }
    }

    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    /**
     * init default value
     */
    public final void initDefaultSpacing(Context context) {
        // Converted with the display density, so at density 2.0 these become 28px and 24px.
        horizontalSpacing = dpToPx(context, 14);
        verticalSpacing = dpToPx(context, 12);
    }

    /**
     * read custom attributes
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        //依次按照id获取属性的值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGAFlowLayout);
        // Only attributes actually set in XML are visited, so unset ones keep their defaults.
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            //读取属性
            readAttribute(attr, a);
        }
        a.recycle();
    }

    /**
     * 根据id读取不同的属性
     */
    public final void readAttribute(int attr, TypedArray a) {
        // The isDistributionWhiteSpacing attribute is stored in autoWrap.
        if (attr == R.styleable.BGAFlowLayout_bga_fl_horizontalChildGap) {
            horizontalSpacing = a.getDimensionPixelOffset(attr, horizontalSpacing);
        } else if (attr == R.styleable.BGAFlowLayout_bga_fl_verticalChildGap) {
            verticalSpacing = a.getDimensionPixelOffset(attr, verticalSpacing);
        } else if (attr == R.styleable.BGAFlowLayout_bga_fl_isDistributionWhiteSpacing) {
            autoWrap = a.getBoolean(attr, autoWrap);
        }
    }


    public static int dpToPx(Context context, float dpValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The float result is truncated: 13dp at density 1.5 is 19.5, which becomes 19.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics);
    }

    //行的实体类
    private class FlowRow {
        /**
         * Width available to children, that is, the row width minus horizontal padding.
         */
        public int maxWidth;
        //子view的集合
        public List<View> children = new ArrayList<>();
        /**
         * After each accepted child, the right edge of that child measured from the left padding,
         * which is the width already used.
         */
        public int startX;
        /**
         * Candidate right edge that exceedsWidth computes for the child under test; it is
         * overwritten even when the test fails.
         */
        public int endX;
        /**
         * Height of the tallest child in the row. It feeds the layout height and is used to centre
         * shorter children.
         */
        public int rowHeight;

        /**
         * As an inner class, the row reads the layout's padding and spacing directly.
         */
        public FlowRow(int width) {
            //最大能占用的宽度- 左右padding
            maxWidth = width - getPaddingLeft() - getPaddingRight();
        }

        /**
         * 添加子view
         *
         * @return 放不下时返回false
         */
        public boolean addChild(View child) {
            // The size test uses the measured width, so the child must have been measured before
            // it is offered.
            int childWidth = child.getMeasuredWidth();

            //判断是否过长
            if (exceedsWidth(childWidth)) {
                return false;
            }

            //不过长就添加到集合中
            children.add(child);

            //初始化起始位置
            startX = endX;

            //计算行的最大高度
            int childHeight = child.getMeasuredHeight();
            rowHeight = rowHeight < childHeight ? childHeight : rowHeight;
            return true;
        }

        /**
         * 是否过长
         */
        public final boolean exceedsWidth(int childWidth) {
            //row is empty
            if (children.size() == 0) {//当前行是空的，第一次进来的
                // Example: with maxWidth 300 and spacing 14, children of 100 and 120 end at 100
                // and 234, and a third child of 80 would end at 328, past 300, so it is refused.
                endX = startX + childWidth;
            } else {//非第一次进来，startx是上一个子view的结束为止加水平间距就是当前view的开始位置
                endX = startX + horizontalSpacing + childWidth;
            }
            //结束位置和最大宽度进行比较
            return endX > maxWidth;
        }

        /**
         * 子view的布局
         *
         * @param needStretch 是否需要填充
         * @param top         开始高度
         */
        public void layoutChildren(boolean needStretch, int top) {
            // An empty row places nothing.
            if (children.size() == 0) {
                return;
            }
            //起始的位置
            int left = getPaddingLeft();
            //剩余宽度平均分给每个子view
            int cellWidth = (maxWidth - startX) / children.size();

            // Children are placed from the left padding, each one centred vertically with
            // rounding: a 20px child in a 45px row sits 13px below the row top, since 12.5 plus
            // 0.5 gives 13.
            for (int i = 0; i < children.size(); i++) {
                View child = children.get(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // When stretching, each child gets an equal share of the unused width, (maxWidth -
                // startX) / count, and is remeasured at that width. onLayout passes false, so
                // children keep their measured widths.
                if (needStretch) {
                    childWidth += cellWidth;
                    child.getLayoutParams().width = childWidth;
                    if (cellWidth > 0) {
                        child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                    }
                }
                //垂直方向居中
                int childTop = top + (int) ((rowHeight - childHeight) / (double) 2 + 0.5);
                //确定子view的左上右下
                child.layout(left, childTop, left + childWidth, childTop + childHeight);
                //每个子view的左边位置累加
                left = left + childWidth + horizontalSpacing;
            }
        }
    }
}
