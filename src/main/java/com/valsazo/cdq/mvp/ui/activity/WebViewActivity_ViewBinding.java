/*
 * Binds the title text and back button of WebViewActivity and removes those bindings on unbind.
 * The back view is kept on the binding so its click listener can be detached later. unbind nulls
 * the activity reference first, so a second call throws IllegalStateException.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valsazo.cdq.R;

import butterknife.internal.Utils;
import unnamed.WebViewBackClickListener;

public class WebViewActivity_ViewBinding implements Unbinder {
    public WebViewActivity activity;
    public View backView;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity activity, View view) {
        this.activity = activity;
        activity.tvTitle = Utils.findOptionalViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // No activity field receives this view; it is needed only for its click handler.
        View back = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackClick'");
        backView = back;
        back.setOnClickListener(new WebViewBackClickListener(this, activity));
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvTitle = null;
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
