// Replaces AndroidAutoSize (me.jessyan:autosize), which has no served pre-AndroidX build.
package me.jessyan.autosize.unit;

/** Which units AutoSize adapts; nothing here rescales (see AutoSizeConfig), so the choice is not kept. */
public class UnitsManager {
    public UnitsManager setSupportDP(boolean supportDP) {
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        return this;
    }
}
