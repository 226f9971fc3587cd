/*
 * Subscribes the source through a MaterializeObserver that sends disposal upstream and wraps each
 * value, the completion and any error in a Notification. As a result a failing source still ends
 * the downstream normally, with the error carried inside the last item.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Notification;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Turns every signal from the source into an Notification item, so the downstream only ever
 * sees onNext calls followed by onComplete.
 */
public final class ObservableMaterialize<T> extends UpstreamObservable<T, Notification<T>>{

    public ObservableMaterialize(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super Notification<T>> observer) {
        // Each subscription makes its own observer, so subscribers share no state.
        source.subscribe(new MaterializeObserver<>(observer));
    }

    static final class MaterializeObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super Notification<T>> downstream;

        public Disposable upstream;

        public MaterializeObserver(Observer<? super Notification<T>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public boolean isDisposed() {
            // upstream is set only in onSubscribe, so calling this before subscription throws
            // NullPointerException.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            //停止接收数据，向上流发送切断事件
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            //发送包含完成通知的Notification给下游并调用onComplete结束整个执行过程
            Notification<T> notification = Notification.createOnComplete();
            ((Observer<Notification<T>>)downstream).onNext(notification);
            // A source that completes after three values yields four onNext items (three value
            // notifications, then the completion notification) and then onComplete.
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            //发送包含onError通知及error的Notification给下游并调用onComplete结束整个执行过程
            Notification<T> notification = Notification.createOnError(e);
            ((Observer<Notification<T>>)downstream).onNext(notification);
            // Downstream onError is never called: two values followed by an error give two value
            // items, one error item and then onComplete.
            downstream.onComplete();
        }

        @Override
        public void onNext(T value) {
            //每个值都包装成Notification发给下游
            downstream.onNext(Notification.createOnNext(value));
        }

        @Override
        public void onSubscribe(Disposable d) {
            // A second onSubscribe is rejected and its disposable is disposed, so downstream sees
            // onSubscribe once.
            if (DisposableHelper.validate(upstream , d)){
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
