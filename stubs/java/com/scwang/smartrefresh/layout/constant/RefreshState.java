// Replaces SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which has no served pre-AndroidX build.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish, LoadFinish
}
