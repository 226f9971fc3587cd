/*
 * Connects TestFragment's view fields to the views in its inflated layout and attaches the click
 * listener for the more button. The constructor looks up each view by id, and Butter Knife's
 * findRequired helpers throw if a view is absent or of the wrong type, naming the field in the
 * message. unbind reverses this by detaching the listener and nulling every field the constructor
 * set.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.valsazo.cdq.R;
import com.valsazo.cdq.widgets.BGAFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.MoreClickListener;
import butterknife.internal.Utils;

public class TestFragment_ViewBinding implements Unbinder {

    public TestFragment target;

    /**
     * Kept so unbind can remove its listener.
     */
    public View moreButton;

    @UiThread
    public TestFragment_ViewBinding(TestFragment target, View source) {

        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.mBGAFlowLayout = Utils.findRequiredViewAsType(source, R.id.mBGAFlowLayout, "field 'mBGAFlowLayout'", BGAFlowLayout.class);
        target.layoutFilter = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter'");

        // The description string appears only in the error thrown when iv_more is missing.
        moreButton = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
        moreButton.setOnClickListener(new MoreClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {

        TestFragment target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTabLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        target.mBGAFlowLayout = null;
        target.layoutFilter = null;

        moreButton.setOnClickListener(null);
        moreButton = null;
    }
}
