// Replaces AndroidAutoSize (me.jessyan:autosize), which has no served pre-AndroidX build.
package me.jessyan.autosize.unit;

/** Which units AutoSize adapts. */
public class UnitsManager {
    private boolean mSupportDP = true;
    private boolean mSupportSP = true;

    public UnitsManager setSupportDP(boolean supportDP) {
        mSupportDP = supportDP;
        return this;
    }

    public boolean isSupportDP() {
        return mSupportDP;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        mSupportSP = supportSP;
        return this;
    }

    public boolean isSupportSP() {
        return mSupportSP;
    }
}
