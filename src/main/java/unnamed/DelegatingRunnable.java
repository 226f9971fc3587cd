package unnamed;

/**
 * Runs the wrapped task on the calling thread. The owner is only held.
 */
public class DelegatingRunnable implements Runnable {
    public final ExecutorOwner owner;
    //task本身
    public final Runnable task;

    public DelegatingRunnable(ExecutorOwner owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
