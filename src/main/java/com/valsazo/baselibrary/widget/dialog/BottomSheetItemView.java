/*
 * Grid-style item that looks up its icon, subscript stub and title from its inflated children once
 * inflation finishes, then hands them out through getters. The constructors do no lookup, so the
 * getters return null until onFinishInflate has run.
 */
package com.valsazo.baselibrary.widget.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsazo.baselibrary.R;

public class BottomSheetItemView extends LinearLayout {

    public AppCompatImageView icon;

    public ViewStub subscript;

    public TextView title;

    public AppCompatImageView getAppCompatImageView() {
        return icon;
    }

    public ViewStub getSubScript() {
        return subscript;
    }

    public TextView getTextView() {
        return title;
    }

    @Override
    public void onFinishInflate() {
        // The children exist only after XML inflation, so the ids are resolved here rather than in
        // the constructors; a missing id leaves its field null.
        super.onFinishInflate();
        this.icon = findViewById(R.id.grid_item_image);
        this.subscript = findViewById(R.id.grid_item_subscript);
        this.title = findViewById(R.id.grid_item_title);
    }

    public BottomSheetItemView(Context context) {
        super(context);
    }

    public BottomSheetItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
