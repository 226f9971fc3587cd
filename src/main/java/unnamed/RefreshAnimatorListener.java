/*
 * When the rebound animation ends, clears the layout's animator and moves the layout to
 * ReleaseToRefresh if it is not already there. It then calls setStateRefreshing with the inverse
 * of the holder's refreshing flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshAnimatorListener extends AnimatorListenerAdapter {
    public final RefreshHolder holder;

    public RefreshAnimatorListener(RefreshHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        SmartRefreshLayout refreshLayout = holder.refreshLayout;
        // A null animator means nothing is pending, so a repeated end call changes nothing.
        if (refreshLayout.reboundAnimator != null) {
            refreshLayout.reboundAnimator = null;
            if (refreshLayout.mState != RefreshState.ReleaseToRefresh)
                refreshLayout.mKernel.setState(RefreshState.ReleaseToRefresh);
            holder.refreshLayout.setStateRefreshing(!holder.refreshing);
        }
    }
}
