/*
 * Accordion effect: a leaving page shrinks horizontally toward its outer edge, so at position -0.3
 * the pivot is x=0 and scaleX is 0.7.
 */
package com.valsazo.cdq.banner;

import android.view.View;

/**
 * desc:手风琴转场
 */

public class AccordionTransformer extends ABaseTransformer {

    @Override
    public void applyEffect(View page, float position) {

        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }

}
