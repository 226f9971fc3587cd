// Replaces AndroidAutoSize (me.jessyan:autosize), which has no served pre-AndroidX build.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
