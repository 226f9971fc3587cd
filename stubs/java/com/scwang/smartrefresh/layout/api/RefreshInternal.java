// Replaces SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which has no served pre-AndroidX build.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What the layout tells its header or footer while it moves. */
public interface RefreshInternal {
    @NonNull View getView();
    /** percent = spinner / height: 0 closed, 1 at the trigger line. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);
    /** Returns how long (ms) the finish message stays before the layout closes. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
