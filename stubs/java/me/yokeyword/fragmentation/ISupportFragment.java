// Replaces Fragmentation 1.3.x (me.yokeyword:fragmentation), which has no served build here.
package me.yokeyword.fragmentation;

/** A fragment Fragmentation manages (SupportFragment is the one the app extends). */
public interface ISupportFragment {
}
