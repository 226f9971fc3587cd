/*
 * Receives AutoSize's calls before and after it adapts a target to the screen, and writes one
 * debug line for each. A line is tagged AutoSize and names the target's class, for example
 * "com.valsazo.cdq.MainActivity onAdaptBefore".
 */
package unnamed;

import android.app.Activity;

import com.valsazo.baselibrary.BaseApplication;

import me.jessyan.autosize.onAdaptListener;

/**
 * Logs each screen that AutoSize adapts.
 */
public class AutoSizeAdaptListener implements onAdaptListener {
    public final BaseApplication application;

    public AutoSizeAdaptListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onAdaptBefore(Object target, Activity activity) {
        Logger.d("AutoSize", target.getClass().getName() + " onAdaptBefore");
    }

    @Override
    public void onAdaptAfter(Object target, Activity activity) {
        Logger.d("AutoSize", target.getClass().getName() + " onAdaptAfter");
    }
}
