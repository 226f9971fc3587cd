/*
 * Shows a vertical strip with a title row, a right-hand text button and a ConvenientBanner
 * carousel of ImageBean pages. The constructors call initView, which must run before anything else
 * because it inflates the layout and assigns every child view field. setBanners stores the list,
 * wires pages, indicator dots and listeners, then starts auto-turning when there is more than one
 * page and turns looping off otherwise. A tap on a page, or on the right-hand text, picks an
 * ImageBean by index and passes its action to ActivityNavigator. dispatchTouchEvent compares
 * horizontal and vertical travel to decide whether the parent may intercept, and reports that
 * choice to an optional ScrollInterceptListener.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.ImageBean;

import java.util.ArrayList;

import unnamed.ActivityNavigator;
import unnamed.BannerHolderCreator;
import unnamed.BannerPageChangeListener;
import unnamed.ListUtils;

public class ImageBannerView extends LinearLayout implements View.OnClickListener, OnItemClickListener {
    public ConvenientBanner<ImageBean> banner;
    public TextView rightView;
    public TextView titleView;
    public LinearLayout titleLayout;
    /**
     * Where the last ACTION_DOWN landed; each ACTION_MOVE measures its travel from here.
     */
    public float downX, downY;
    /**
     * May be null; it is only notified on ACTION_MOVE.
     */
    public ScrollInterceptListener scrollListener;
    public String TAG = ImageBannerView.class.getSimpleName();
    /**
     * Read in initView to set the title row's visibility and in setBanners to fill the title from
     * the first page; since initView runs in the constructor, changing this later does not change
     * visibility.
     */
    public boolean titleHidden = true;
    /**
     * Stays null until setBanners receives a non-empty list; onItemClick indexes into it.
     */
    public ArrayList<ImageBean> banners;

    /**
     * Receives true when a move is mostly horizontal, so the banner keeps the gesture, and false
     * when it is mostly vertical.
     */
    public interface ScrollInterceptListener {
        void onIntercept(boolean intercept);
    }

    public static boolean isTitleHidden(ImageBannerView view) {
        return view.titleHidden;
    }

    public static ArrayList getBanners(ImageBannerView view) {
        return view.banners;
    }

    public static TextView getTitleView(ImageBannerView view) {
        return view.titleView;
    }

    /**
     * Example: a down at (100,200) and a move to (130,210) give disX 30 and disY 10, so the parent
     * is blocked and the listener gets true; equal distances fall to the vertical branch.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            //回传过来的事件序列全部交给viewPager处理
            getParent().requestDisallowInterceptTouchEvent(true);
            break;
        case MotionEvent.ACTION_MOVE:
            float moveX = ev.getX();
            float moveY = ev.getY();
            float disX = Math.abs(moveX - downX);
            float disY = Math.abs(moveY - downY);
            if (disX > disY) {
                getParent().requestDisallowInterceptTouchEvent(true);
                if (scrollListener != null) {
                    scrollListener.onIntercept(true);
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
                if (scrollListener != null) {
                    scrollListener.onIntercept(false);
                }
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Releasing the block when the finger lifts or the gesture is cancelled lets the
            // parent intercept the next gesture.
            getParent().requestDisallowInterceptTouchEvent(false);
            break;
        }

        // The event always continues down to the children, whatever was decided above.
        return super.dispatchTouchEvent(ev);
    }

    @Override public void onClick(View v) {
        if (v == rightView) {
            // Acts as a tap on whichever page is showing now.
            onItemClick(banner.getCurrentItem());
        }
    }

    @Override public void onItemClick(int index) {
        // Requires setBanners to have stored a list that covers this index.
        ImageBean banner = banners.get(index);
        ActivityNavigator.navigate(getContext(), banner.getAction());
    }

    public ImageBannerView(Context context) {
        super(context);
        initView();
    }

    public ImageBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setBanners(ArrayList<ImageBean> banners) {
        // A list that ListUtils reports empty is ignored, and the previous pages and loop state
        // stay as they were.
        if (ListUtils.isEmpty(banners)) {
            return;
        }
        this.banners = banners;
        if (!titleHidden) {
            // Only the first page's title is shown at this point.
            ImageBean banner = this.banners.get(0);
            titleView.setText(banner.getTitle());
        }
        if (!ListUtils.isEmpty(banners)) {
            banner.setPages(new BannerHolderCreator(this), this.banners);
            // Indicator dots are shown only when there is more than one page.
            if (banners.size() > 1) {
                banner.setPointViewVisible(true);
                banner.setPageIndicator(new int[] { R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused });
            } else {
                banner.setPointViewVisible(false);
            }
            banner.setOnItemClickListener(this);
            banner.setOnPageChangeListener(new BannerPageChangeListener(this));
        }
        // Example: three pages start turning after 5000 ms, while a single page has looping
        // switched off.
        if (banners.size()>1) {
            startAutoLoop();
        }else{
            setCanLoop(false);
        }
    }

    public void startAutoLoop() {
        startLoopWithDelay(5000L);
    }

    public void startLoopWithDelay(long delay) {
        // The delay is started only when banner.isTurning() is false, so repeated setBanners calls do not
        // start it twice.
        if (!banner.isTurning()) {
            banner.startTurning(delay);
        }
    }

    public void setCanLoop(boolean loop) {
        banner.setCanLoop(loop);
    }

    public void setOnItemScrollListener(ScrollInterceptListener listener) {
        scrollListener = listener;
    }

    /**
     * Inflates into this view as root, so the looked-up ids are children of this layout.
     */
    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.class_banner_layout, this);
        titleLayout = view.findViewById(R.id.llTitle);
        titleView = view.findViewById(R.id.tvTitle);
        rightView = view.findViewById(R.id.tvRight);
        if (titleHidden) {
            titleLayout.setVisibility(GONE);
        } else {
            titleLayout.setVisibility(VISIBLE);
        }
        banner = view.findViewById(R.id.banner);
        // Taps on the right-hand text are routed through onClick to the current page.
        rightView.setOnClickListener(this);
    }
}
