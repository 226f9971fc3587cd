package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Gathers every source item into one collection and emits it as a single item when the source
 * completes.
 */
public final class ObservableCollect <T, U extends Collection<? super T>> extends UpstreamObservable<T, U>{

    public final Callable<U> collectionSupplier;

    //补充的构造函数
    public ObservableCollect(ValueSource<T> source, int capacity) {
        super(source);
        this.collectionSupplier = FunctionHelpers.createListSupplier(capacity);
    }

    public ObservableCollect(ValueSource<T> source, Callable<U> collectionSupplier) {
        super(source);
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(ValueObserver<? super U> observer) {
        U collection;

        try {
            //调用Callable.call()创建collection
            collection = NullChecks.requireNonNull(collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e){
            // Fatal errors are rethrown. Any other failure, including a null collection, goes to
            // the observer through EmptyDisposable.error, and the source is never subscribed.
            ErrorHelper.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        //使用collection创建CollectObserver来代理
        source.subscribe(new CollectObserver<>(observer, collection));
    }

    static final class CollectObserver<T, U extends Collection<? super T>> implements ValueObserver<T>, DisposableTask{

        public final ValueObserver<? super U> downstream;

        public DisposableTask upstream;

        public U collection;

        public CollectObserver(ValueObserver<? super U> downstream, U collection) {
            this.downstream = downstream;
            this.collection = collection;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onComplete() {

            //通知downstream事件，并且迅速置空当前buffer中引用
            U collection = this.collection;
            // The field is cleared before emitting, so this observer drops its reference once the
            // collection goes downstream.
            this.collection = null;

            ((ValueObserver<U>)downstream).onNext(collection);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // On error the partial collection is dropped and never emitted.
            collection = null;
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            // 具体buffer操作
            collection.add(t);
        }

        @Override
        public void onSubscribe(DisposableTask d) {
            if (DisposableHelper.validate(this.upstream, d)){
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
