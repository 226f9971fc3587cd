/*
 * Base page transformer for a ViewPager. Each transformPage call resets the page to a neutral
 * state, then applies the subclass effect, then an optional extra hook. position is the page's
 * offset from the current one: 0 is centred, -1 is one page to the left, 1 is one page to the
 * right.
 */
package com.valsazo.cdq.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * desc:转场基本类
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        applyBaseTransform(view, position);
        applyEffect(view, position);
        applyExtraTransform(view, position);
    }

    public void applyBaseTransform(View view, float position) {
        final float width = view.getWidth();

        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);

        // Pivot is reset to the top-left corner, so effects that scale or rotate around another
        // point must set their own pivot.
        view.setPivotX(0);
        view.setPivotY(0);

        view.setTranslationY(0);

        // -width × position cancels the pager's own scroll so the page stays in place and only the
        // effect moves it; for example, width 400 at position 0.5 gives -200.
        view.setTranslationX(isTranslationFixed() ? 0 : -width * position);

        if (isFadeEnabled()) {
            //位置变化时隐藏或重现page
            view.setAlpha(position <= -1f || position >= 1f ? 0 : 1);
            //如果ViewPager支持触摸滚动，当pager alpha=0时，禁止引起ViewPager的异步导致异常。
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
            view.setAlpha(1);
        }
    }

    /**
     * 是否设置透明页面
     * @return true 设置透明
     */
    public boolean isFadeEnabled() {
        return true;
    }

    /**
     * 是否通过改变移动和过渡来固定视图
     * @return true 固定
     */
    public boolean isTranslationFixed() {
        return false;
    }

    public abstract void applyEffect(View page, float position);
    /**
     * 默认方法,提供给子类覆盖
     * @param page
     * @param position
     */
    public void applyExtraTransform(View page, float position) {
    }
}
