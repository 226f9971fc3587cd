/*
 * Sets the static ClickListener.ready flag to true when run.
 */
package unnamed;

public final class ReadyFlagSetter implements Runnable {


    @Override
    public void run() {
        ClickListener.ready = true;
    }
}
