// Replaces SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which has no served pre-AndroidX build.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
