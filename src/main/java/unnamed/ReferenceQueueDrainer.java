/*
 * Loops forever, blocking on the release queue's reference queue and releasing each entry with
 * false; interrupts are ignored and the loop carries on.
 */
package unnamed;

public final class ReferenceQueueDrainer implements Runnable {

    @Override
    public void run() {
        while (true)
            try {
                ((ReleaseQueue.Entry) ReleaseQueue.referenceQueue().remove()).release(false);
            } catch (InterruptedException ignored) {
            }
    }
}
