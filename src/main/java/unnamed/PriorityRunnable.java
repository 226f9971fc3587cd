package unnamed;

public class PriorityRunnable  implements Runnable {
    public final Runnable task;
    public final PriorityThreadFactory config;

    public PriorityRunnable(PriorityThreadFactory config, Runnable runnable) {
        this.config = config;
        this.task = runnable;
    }
    
    @Override
    public void run() {
        // A failure to set the priority is ignored so the task still runs.
        try {
            android.os.Process.setThreadPriority(PriorityThreadFactory.getPriority(config));
        } catch (Throwable ignored) {
        }
        task.run();
    }
}
