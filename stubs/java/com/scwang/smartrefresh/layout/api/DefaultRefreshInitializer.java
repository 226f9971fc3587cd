// Replaces SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which has no served pre-AndroidX build.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
