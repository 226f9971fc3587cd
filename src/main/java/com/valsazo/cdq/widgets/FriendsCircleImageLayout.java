/*
 * Lays out a square image cell for each URL in rows of three, with a 4dp gap between cells.
 * setImageUrls replaces every child and requests layout. onMeasure and onLayout both derive the
 * same cell size from the width.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * A grid of pictures, three to a row, one cell per image URL it is given.
 */
public class FriendsCircleImageLayout extends ViewGroup {

    private static final int COLUMNS = 3;
    private final int spacing;

    public FriendsCircleImageLayout(Context context) {
        this(context, null);
    }

    public FriendsCircleImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setImageUrls(List<String> urls) {
        removeAllViews();
        for (String url : urls) {
            SimpleDraweeView view = new SimpleDraweeView(getContext());
            view.setImageURI(Uri.parse(url));
            addView(view);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // Worked example: a width of 300 px at density 2 gives a spacing of 8, so each cell is
        // (300 - 16) / 3 = 94. The floor at 0 covers widths narrower than the gaps.
        return Math.max(0, (width - spacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Ceiling division: 4 images give (4 + 2) / 3 = 2 rows, hence 2 * 94 + 8 = 196 px tall. No
        // images give a height of 0, and the height spec is never consulted.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * (cell + spacing);
            int top = (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
