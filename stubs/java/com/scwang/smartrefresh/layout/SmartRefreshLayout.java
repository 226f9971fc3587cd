// Replaces SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which has no served pre-AndroidX build.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view with a header above it and a footer below it. Pulling the content down
 * past the header's height (or up past the footer's) and letting go starts a refresh (load-more);
 * autoRefresh()/autoLoadMore() start them from code. The listeners run when that state is entered
 * and finishRefresh()/finishLoadMore() close it again: the state turns RefreshFinish/LoadFinish at
 * once and None in a task posted to the main thread, so autoRefresh() is refused until that has run.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    protected static DefaultRefreshHeaderCreator sHeaderCreator;
    protected static DefaultRefreshFooterCreator sFooterCreator;
    protected static DefaultRefreshInitializer sRefreshInitializer;

    public ValueAnimator reboundAnimator;
    public RefreshState mState = RefreshState.None;
    public final RefreshKernel mKernel = new RefreshKernelImpl();
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected int mSpinner;
    protected float mTouchY;
    protected boolean mIsBeingDragged;
    protected final int mTouchSlop;
    protected final int mDefaultSize;

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public static void setDefaultRefreshInitializer(@NonNull DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultSize = (int) (60 * context.getResources().getDisplayMetrics().density);
        if (sRefreshInitializer != null) sRefreshInitializer.initialize(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) mRefreshHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mRefreshFooter == null) mRefreshFooter = (RefreshFooter) child;
            else if (mRefreshContent == null) mRefreshContent = child;
        }
        ensureHeaderAndFooter();
    }

    protected void ensureHeaderAndFooter() {
        if (mRefreshHeader == null) {
            setRefreshHeader(sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
    }

    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) removeView(mRefreshHeader.getView());
        mRefreshHeader = header;
        if (header.getView().getParent() == null) addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mRefreshFooter != null) removeView(mRefreshFooter.getView());
        mRefreshFooter = footer;
        if (footer.getView().getParent() == null) addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == mRefreshContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                    child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                }
                contentHeight = child.getMeasuredHeight();
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(0, -child.getMeasuredHeight(), width, 0);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(0, height, width, height + child.getMeasuredHeight());
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
        applySpinner();
    }

    protected int headerHeight() {
        int h = mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
        return h > 0 ? h : mDefaultSize;
    }

    protected int footerHeight() {
        int h = mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
        return h > 0 ? h : mDefaultSize;
    }

    /** Moves content, header and footer by the spinner (positive: header showing, negative: footer). */
    protected void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mRefreshHeader != null) {
            mRefreshHeader.onMoving(isDragging, spinner / (float) headerHeight(), spinner, headerHeight(), 2 * headerHeight());
        }
        if (spinner <= 0 && mRefreshFooter != null) {
            mRefreshFooter.onMoving(isDragging, -spinner / (float) footerHeight(), -spinner, footerHeight(), 2 * footerHeight());
        }
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(mSpinner);
    }

    protected void animSpinner(int endSpinner) {
        if (reboundAnimator != null) reboundAnimator.cancel();
        reboundAnimator = ValueAnimator.ofInt(mSpinner, endSpinner);
        reboundAnimator.setDuration(250);
        reboundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((int) animation.getAnimatedValue(), false);
            }
        });
        reboundAnimator.start();
    }

    protected void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, old, state);
    }

    /** Enters the refreshing state; notify=false only opens the header. */
    public void setStateRefreshing(boolean notify) {
        if (mState == RefreshState.Refreshing) return;
        notifyStateChanged(RefreshState.Refreshing);
        animSpinner(headerHeight());
        if (mRefreshListener != null) {
            if (notify) mRefreshListener.onRefresh(this);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishRefresh();
                }
            }, 3000);
        }
    }

    protected void setStateLoading(boolean notify) {
        if (mState == RefreshState.Loading) return;
        notifyStateChanged(RefreshState.Loading);
        animSpinner(-footerHeight());
        if (mLoadMoreListener != null) {
            if (notify) mLoadMoreListener.onLoadMore(this);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishLoadMore();
                }
            }, 2000);
        }
    }

    /**
     * Everything happens before this returns, including the refresh listener call and the start of
     * the header's open animation. SmartRefreshLayout first animates the header open and enters
     * Refreshing, calling the listener, only when that animation ends.
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        notifyStateChanged(RefreshState.PullDownToRefresh);
        notifyStateChanged(RefreshState.ReleaseToRefresh);
        setStateRefreshing(true);
        return true;
    }

    /**
     * As with autoRefresh, the load-more listener runs synchronously here, not after the footer's
     * open animation.
     */
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore) return false;
        notifyStateChanged(RefreshState.PullUpToLoad);
        notifyStateChanged(RefreshState.ReleaseToLoad);
        setStateLoading(true);
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) finish(mRefreshHeader, RefreshState.RefreshFinish, success);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) finish(mRefreshFooter, RefreshState.LoadFinish, success);
        return this;
    }

    private void finish(RefreshInternal internal, RefreshState finishing, boolean success) {
        notifyStateChanged(finishing);
        mHandler.post(() -> {
            if (mState != finishing) return;
            // The int that onFinish returns is ignored. The layout goes to None and rebounds right
            // away, whereas SmartRefreshLayout waits that many milliseconds so the header's finish
            // animation can play before closing.
            if (internal != null) internal.onFinish(this, success);
            notifyStateChanged(RefreshState.None);
            animSpinner(0);
        });
    }

    /**
     * Pulls are detected only from intercepted touch events when the content cannot scroll
     * further. SmartRefreshLayout also implements nested scrolling parent and child, which this
     * stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchY = ev.getY();
            mIsBeingDragged = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev.getY());
        }
        return mIsBeingDragged;
    }

    private void startDragIfPulled(float y) {
        if (mIsBeingDragged || mState != RefreshState.None) return;
        float dy = y - mTouchY;
        if (Math.abs(dy) < mTouchSlop) return;
        if (dy > 0 && mEnableRefresh && !canContentScroll(-1)) {
            mIsBeingDragged = true;
            notifyStateChanged(RefreshState.PullDownToRefresh);
        } else if (dy < 0 && mEnableLoadMore && !canContentScroll(1)) {
            mIsBeingDragged = true;
            notifyStateChanged(RefreshState.PullUpToLoad);
        }
        if (mIsBeingDragged) mTouchY = y;
    }

    private boolean canContentScroll(int direction) {
        return mRefreshContent != null && mRefreshContent.canScrollVertically(direction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (!mIsBeingDragged) return true;
                // The spinner is half the finger's travel, with no damping and no upper bound; for
                // example, a 300px drag gives 150. SmartRefreshLayout applies its drag rate plus a
                // damping curve past the header height, capped by a max drag rate.
                int spinner = (int) ((ev.getY() - mTouchY) / 2);
                boolean header = mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh;
                spinner = header ? Math.max(0, spinner) : Math.min(0, spinner);
                moveSpinner(spinner, true);
                if (header) {
                    notifyStateChanged(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    notifyStateChanged(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mIsBeingDragged) return false;
                mIsBeingDragged = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    if (mRefreshHeader != null) mRefreshHeader.onReleased(this, headerHeight(), 2 * headerHeight());
                    setStateRefreshing(true);
                } else if (mState == RefreshState.ReleaseToLoad) {
                    if (mRefreshFooter != null) mRefreshFooter.onReleased(this, footerHeight(), 2 * footerHeight());
                    setStateLoading(true);
                } else {
                    notifyStateChanged(RefreshState.None);
                    animSpinner(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @NonNull
    public RefreshState getState() {
        return mState;
    }

    public class RefreshKernelImpl implements RefreshKernel {
        @Override
        public RefreshKernel setState(@NonNull RefreshState state) {
            switch (state) {
                case None: if (mState != RefreshState.None) { notifyStateChanged(state); animSpinner(0); } break;
                case Refreshing: setStateRefreshing(true); break;
                case Loading: setStateLoading(true); break;
                default: notifyStateChanged(state);
            }
            return this;
        }
    }
}
