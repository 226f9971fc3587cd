// Replaces Fragmentation 1.3.x (me.yokeyword:fragmentation), which has no served build here.
package me.yokeyword.fragmentation.queue;

/** One fragment transaction waiting in Fragmentation's queue (its kind is not kept here). */
public abstract class Action {

    public Action(int action) {
    }

    public abstract void run();
}
