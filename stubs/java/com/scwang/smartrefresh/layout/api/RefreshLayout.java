// Replaces SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which has no served pre-AndroidX build.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);
}
