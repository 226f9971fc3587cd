/*
 * Runs queued tasks on the calling thread, at most maxRuns per call. It polls without blocking and
 * stops early once the queue is empty. With maxRuns of 0 or less, it runs nothing.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueDrainTask implements Runnable {
    public int maxRuns;
    public LinkedBlockingQueue taskQueue;

    public QueueDrainTask(com.tencent.bugly.proguard.u owner, int maxRuns, LinkedBlockingQueue taskQueue) {
        this.maxRuns = maxRuns;
        this.taskQueue = taskQueue;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.maxRuns; i++) {
            Runnable runnable = (Runnable) this.taskQueue.poll();
            if (runnable != null) {
                // An exception thrown by a task propagates out of run, and the remaining tasks
                // stay queued.
                runnable.run();
            } else {
                return;
            }
        }
    }
}
