/*
 * Sets the current thread's priority from the factory before running the task; any failure while
 * setting it is swallowed, so the task still runs.
 */
package unnamed;

public class PriorityRunnable  implements Runnable {
    public final Runnable task;
    public final PriorityThreadFactory factory;

    public PriorityRunnable(PriorityThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.task = runnable;
    }
    
    @Override
    public void run() {
        try {
            android.os.Process.setThreadPriority(PriorityThreadFactory.getPriority(factory));
        } catch (Throwable ignored) {
        }
        task.run();
    }
}
