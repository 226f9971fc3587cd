/*
 * Makes the activity's status bar transparent and then paints it, on KitKat and later. apply sets
 * the window flags, applies a colour unless it is white, applies a drawable if one is set, and
 * pads the content view when translucent is on. A colour goes to the window's bar colour on
 * Lollipop and later, otherwise into a view of status bar height, and a drawable always goes into
 * such a view. In drawer mode that view and the targetViewId view are moved into a vertical
 * LinearLayout placed first in the DrawerLayout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class StatusBarColorHelper {
    public boolean translucent, drawerMode;
    /**
     * White doubles as the unset marker, so a colour of exactly Color.WHITE is never applied.
     */
    public int statusBarColor = Color.WHITE;
    /**
     * Read only in drawer mode; it must name a direct child of the DrawerLayout for the remove and
     * re-add to work.
     */
    public int targetViewId;
    public Drawable background;
    public Activity activity;

    public StatusBarColorHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarColorHelper create(Activity activity) {
        return new StatusBarColorHelper(activity);
    }


    public StatusBarColorHelper setStatusBarColor(int color) {
        statusBarColor = color;
        return this;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when that resource is
     * missing; every call also logs the value at error level.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        //根据资源ID获取响应的尺寸值
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("getStatusBarHeight", statusBarHeight + "");
        return statusBarHeight;
    }

    public void apply() {
        applyStatusBar(true);
    }

    public boolean isDrawerMode() {
        return drawerMode;
    }

    /**
     * 设置StatusBar
     */
    public void applyStatusBar(boolean fromUser) {
        setTranslucentStatus(activity);
        //添加状态条view
        if (statusBarColor != Color.WHITE)
            applyStatusBarColor(activity, statusBarColor);
        if (background != null) {
            applyStatusBarDrawable(activity, background);
        }
        // Replaces the top padding set by the colour or drawable steps with the status bar height
        // plus the action bar height, for example 24 + 56 = 80 px.
        if (isTranslucent() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            parent.setPadding(0, getStatusBarHeight(activity) + getActionBarHeight(activity), 0, 0);
        }
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels; below Ice Cream Sandwich it returns
     * 0.
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public final void applyStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isDrawerMode()) {
                // Drawer mode expects the content view's first child to be a DrawerLayout;
                // otherwise the cast fails.
                ViewGroup decorView = activity.findViewById(android.R.id.content);

                ViewGroup drawerLayout = (DrawerLayout) decorView.getChildAt(0);

                LinearLayout parent = new LinearLayout(activity);
                parent.setOrientation(LinearLayout.VERTICAL);

                View statusBar = new View(activity);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, StatusBarColorHelper.getStatusBarHeight(activity));
                statusBar.setBackgroundColor(color);
                parent.addView(statusBar, lp);

                // 删除目标view
                View targetView = activity.findViewById(targetViewId);
                // The target is detached first, because a view that still has a parent cannot be
                // added to another; the new column then goes in at index 0 of the drawer.
                drawerLayout.removeView(targetView);
                parent.addView(targetView, targetView.getLayoutParams());
                drawerLayout.addView(parent, 0);

            } else {
                // Without drawer mode, the content is pushed down by the status bar height so that
                // it does not sit under the transparent bar.
                ViewGroup contentView = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
                contentView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setStatusBarColor(color);
                } else {
                    // Before Lollipop the window cannot colour the bar itself, so a coloured view
                    // of status bar height is added straight to the decor view.
                    ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
                    // 创建矩形
                    View statusBar = new View(activity);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, StatusBarColorHelper.getStatusBarHeight(activity));
                    statusBar.setBackgroundColor(color);
                    decorView.addView(statusBar, lp);
                }
            }
        }
    }


    public final void applyStatusBarDrawable(Activity activity, Drawable background) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Built once, then placed either in the drawer column or on the decor view, depending
            // on drawer mode.
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, StatusBarColorHelper.getStatusBarHeight(activity));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                statusBarView.setBackground(background);
            } else {
                statusBarView.setBackgroundDrawable(background);
            }

            if (isDrawerMode()) {
                ViewGroup decorView = activity.findViewById(android.R.id.content);
                ViewGroup child = (DrawerLayout) decorView.getChildAt(0);

                LinearLayout parent = new LinearLayout(activity);
                parent.setOrientation(LinearLayout.VERTICAL);

                //覆盖头部颜色.
                parent.addView(statusBarView, lp);

                // 删除目标view
                View targetView = activity.findViewById(targetViewId);
                child.removeView(targetView);
                // 添加上去.
                parent.addView(targetView, targetView.getLayoutParams());
                child.addView(parent, 0);

            } else {
                // Outside drawer mode, the drawable view goes on the decor view and the content is
                // padded down by the bar height.
                ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
                decorView.addView(statusBarView, lp);
                ViewGroup contentView = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
                contentView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
            }
        }
    }

    public final void setTranslucentStatus(Activity activity) {
        //如果当前android.os.Build.VERSION.SDK_INT < 19 根本不需要设置状态栏颜色。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // On Lollipop and later, the translucent flag is cleared, content is laid out under
            // the bar, and the window draws a transparent bar background. KitKat only has
            // FLAG_TRANSLUCENT_STATUS, which is set by editing the window attributes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用 systembar 的空间
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window win = activity.getWindow();
                WindowManager.LayoutParams winParams = win.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= bits;
                win.setAttributes(winParams);
            }
        }
    }
}
