// Replaces SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which has no served pre-AndroidX build.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshKernel setState(@NonNull RefreshState state);
}
