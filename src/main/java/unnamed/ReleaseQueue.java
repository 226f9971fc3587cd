package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

/**
 * Where references to collected objects arrive; ReferenceQueueDrainer takes each Entry off and
 * releases what it guarded.
 */
public final class ReleaseQueue {
    private static final ReferenceQueue<Object> QUEUE = new ReferenceQueue<>();

    public static ReferenceQueue<Object> referenceQueue() {
        return QUEUE;
    }

    /** Registered on the queue for a referent; release(false) runs once it was collected. */
    public abstract static class Entry extends PhantomReference<Object> {
        public Entry(Object referent) {
            super(referent, QUEUE);
        }

        public abstract void release(boolean explicit);
    }
}
