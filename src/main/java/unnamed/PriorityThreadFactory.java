package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes threads that run at the given android.os.Process priority (through PriorityRunnable). */
public class PriorityThreadFactory implements ThreadFactory {
    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    public static int getPriority(PriorityThreadFactory factory) {
        return factory.priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new PriorityRunnable(this, runnable));
    }
}
