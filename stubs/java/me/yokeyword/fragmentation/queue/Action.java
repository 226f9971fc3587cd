// Replaces Fragmentation 1.3.x (me.yokeyword:fragmentation), which has no served build here.
package me.yokeyword.fragmentation.queue;

/** One fragment transaction waiting in Fragmentation's queue; action tells its kind. */
public abstract class Action {
    public static final int ACTION_NORMAL = 0;
    public static final int ACTION_POP = 1;
    public static final int ACTION_POP_MOCK = 2;
    public static final int ACTION_BACK = 3;
    public static final int ACTION_LOAD = 4;

    public int action = ACTION_NORMAL;

    public Action(int action) {
        this.action = action;
    }

    public abstract void run();
}
