package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Turns every signal from the source into an EventNotification item, so the downstream only ever
 * sees onNext calls followed by onComplete.
 */
public final class ObservableMaterialize<T> extends UpstreamObservable<T, EventNotification<T>>{

    public ObservableMaterialize(ValueSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ValueObserver<? super EventNotification<T>> observer) {
        source.subscribe(new MaterializeObserver<>(observer));
    }

    static final class MaterializeObserver<T> implements ValueObserver<T>, DisposableTask {

        public final ValueObserver<? super EventNotification<T>> downstream;

        public DisposableTask upstream;

        public MaterializeObserver(ValueObserver<? super EventNotification<T>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            //停止接收数据，向上流发送切断事件
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            //发送包含完成通知的Notification给下游并调用onComplete结束整个执行过程
            EventNotification<T> notification = EventNotification.createOnComplete();
            ((ValueObserver<EventNotification<T>>)downstream).onNext(notification);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            //发送包含onError通知及error的Notification给下游并调用onComplete结束整个执行过程
            EventNotification<T> notification = EventNotification.createOnError(e);
            ((ValueObserver<EventNotification<T>>)downstream).onNext(notification);
            // The error travels inside the notification, so the downstream completes normally
            // instead of receiving onError.
            downstream.onComplete();
        }

        @Override
        public void onNext(T value) {
            //每个值都包装成Notification发给下游
            downstream.onNext(EventNotification.createOnNext(value));
        }

        @Override
        public void onSubscribe(DisposableTask d) {
            // DisposableHelper.validate rejects a second onSubscribe while upstream is already
            // set; only the first is forwarded.
            if (DisposableHelper.validate(upstream , d)){
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
