// Replaces AndroidAutoSize (me.jessyan:autosize), which has no served pre-AndroidX build.
package me.jessyan.autosize.internal;

/** A screen that chooses its own design size (0 = the global one) and side. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
