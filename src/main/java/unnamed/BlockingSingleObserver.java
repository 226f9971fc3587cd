/*
 * Turns a Single, Maybe or Completable result into a blocking call: the latch starts at one,
 * whichever of onSuccess, onError or onComplete arrives counts it down, and blockingGet then
 * returns the stored value or throws the stored error.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.BlockingHelper;

public final class BlockingSingleObserver<T> extends CountDownLatch
        implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {
    public BlockingSingleObserver() {
        super(1);
    }

    public T value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean disposed;

    /**
     * Waits only while the latch is still up; an interrupt disposes the upstream before being
     * rethrown. After onComplete no value was set, so null is returned.
     */
    public T blockingGet() {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

    public void dispose() {
        disposed = true;
        Disposable upstream = this.upstream;
        if (upstream != null) {
            upstream.dispose();
        }
    }

    @Override
    public void onComplete() {
        countDown();
    }

    @Override
    public void onError(final Throwable e) {
        error = e;
        countDown();
    }

    /**
     * If dispose ran before the subscription arrived, it only saw a null upstream, so the late
     * Disposable is disposed here at once.
     */
    @Override
    public void onSubscribe(final Disposable d) {
        upstream = d;
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(final T value) {
        this.value = value;
        countDown();
    }
}
