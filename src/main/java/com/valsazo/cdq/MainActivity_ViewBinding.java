/*
 * Butter Knife-style binder that fills MainActivity's tab bar and pager fields after the base
 * binding wires the back button, and clears them again on unbind. findRequiredViewAsType throws if
 * either id is missing from the layout or has another view type.
 */
package com.valsazo.cdq;

import android.support.annotation.UiThread;
import android.view.View;

import com.valsazo.cdq.base.MVPActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends MVPActivity_ViewBinding {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tab_segment, "field 'mTabSegment'", QMUITabSegment.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", QMUIViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTabSegment = null;
        target.mPager = null;

        // The base unbind runs last, after this class's fields are cleared, and it makes its own
        // already-cleared check.
        super.unbind();
    }
}
