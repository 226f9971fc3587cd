/*
 * Runs the wrapped task directly on the calling thread when run, keeping a reference to an owning
 * Executor beside it.
 */
package unnamed;

import java.util.concurrent.Executor;

public class DelegatingRunnable implements Runnable {
    public final Executor owner;
    //task本身
    public final Runnable task;

    public DelegatingRunnable(Executor owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
