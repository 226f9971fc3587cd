// Replaces AndroidAutoSize (me.jessyan:autosize), which has no served pre-AndroidX build.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

/** Global AutoSize settings. Nothing here rescales screens: the app gives no design size. */
public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;
    private final UnitsManager mUnitsManager = new UnitsManager();

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) sInstance = new AutoSizeConfig();
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        return this;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }
}
