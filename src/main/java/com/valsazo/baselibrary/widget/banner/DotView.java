/*
 * Draws a row of count circles, filling the one whose index equals selected with the pressed color
 * and all others with the normal color. init fixes the radius at 5 and the gap at 10 dp scaled by
 * screen density. onDraw derives each center from offset, spacing and radius.
 */
package com.valsazo.baselibrary.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valsazo.baselibrary.R;

/**
 * 点，用作ViewPager的指示器
 */
public class DotView extends View {

	public int screenWidth;
	/** 半径 */
	public float radius;
	/** 间隔 */
	public float spacing;
	public int count;
	public int selected;

	public float offset;

	public float density;

	public int selectedColor;
	public int normalColor;

	public Paint paint;

	public DotView(Context context) {
		super(context);
		init(context);
	}

	public DotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DotView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public final void init(Context context) {
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		density = getResources().getDisplayMetrics().density;
		radius = 5f;
		spacing = 10f * density;
		paint = new Paint();
		selectedColor = getResources().getColor(R.color.widgets_general_tab_pressed);
		normalColor = getResources().getColor(R.color.widgets_general_tab_normal);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < count; i++) {
			if (selected == i) {
				// 修改当前选中颜色
				paint.setColor(selectedColor);
			} else {
				// 修改当前正常时颜色
				paint.setColor(normalColor);
			}

			// Each dot advances by its diameter plus one gap. For example, density 2 gives spacing
			// 20, so dot 2 sits at offset + 40 + 20 = offset + 60.
			float cx = offset + i * spacing + i * radius * 2;
			float cy = radius;

			canvas.drawCircle(cx, cy, radius, paint);
		}
	}
}
