package unnamed;

public class PriorityRunnable  implements Runnable {
    public final Runnable task;
    public final ThreadConfig config;

    public PriorityRunnable(ThreadConfig config, Runnable runnable) {
        this.config = config;
        this.task = runnable;
    }
    
    @Override
    public void run() {
        // A failure to set the priority is ignored so the task still runs.
        try {
            android.os.Process.setThreadPriority(ThreadConfig.getPriority(config));
        } catch (Throwable ignored) {
        }
        task.run();
    }
}
