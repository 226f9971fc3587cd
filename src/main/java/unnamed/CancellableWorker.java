package unnamed;

/**
 * A Scheduler.Worker that can stop the task it is running without being disposed (RxJava's
 * NewThreadWorker.shutdown, which belongs to io.reactivex.Scheduler's workers, not to these).
 */
public interface CancellableWorker {
    void cancel();
}
