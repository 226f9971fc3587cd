// Replaces ViewPagerIndicator (com.lwj.widget.viewpagerindicator, LinweiJ), which has no served build here.
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The row of page dots; nothing binds a ViewPager to it here, so it shows no dots. */
public class ViewPagerIndicator extends View {

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
