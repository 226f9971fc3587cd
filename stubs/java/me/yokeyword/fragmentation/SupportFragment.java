// Replaces Fragmentation 1.3.x (me.yokeyword:fragmentation), which has no served build here.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Tells the fragment when it becomes visible to the user (not hidden, its ViewPager page is the
 * current one, its parent visible, and resumed) and when it stops being so. The first time it
 * becomes visible, onLazyInitView runs.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean mIsSupportVisible;
    private boolean mIsFirstVisible = true;
    private Bundle mSaveInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSaveInstanceState = savedInstanceState;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFragmentVisible()) postFirstVisible();
    }

    /** The first showing is told once the pager or host has finished selecting the page. */
    private void postFirstVisible() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mIsSupportVisible && isAdded() && isFragmentVisible()) dispatchSupportVisible(true);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsFirstVisible && !mIsSupportVisible && isFragmentVisible()) dispatchSupportVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIsSupportVisible) dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() || (!hidden && isAdded() && getView() != null && mIsFirstVisible)) dispatchSupportVisible(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded() && getView() != null && (isResumed() || mIsFirstVisible)) {
            if (!mIsSupportVisible && isVisibleToUser && isFragmentVisible()) {
                if (mIsFirstVisible) postFirstVisible();
                else dispatchSupportVisible(true);
            } else if (mIsSupportVisible && !isVisibleToUser) dispatchSupportVisible(false);
        }
    }

    private boolean isFragmentVisible() {
        if (isHidden() || !getUserVisibleHint()) return false;
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (mIsSupportVisible == visible) return;
        mIsSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onLazyInitView(mSaveInstanceState);
            }
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) return;
        List<Fragment> children = getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (child instanceof SupportFragment && child.getView() != null && !child.isHidden() && child.getUserVisibleHint()) {
                ((SupportFragment) child).dispatchSupportVisible(visible);
            }
        }
    }

    public final boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    /** Runs once, the first time the fragment is visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }
}
