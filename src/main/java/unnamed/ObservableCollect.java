/*
 * RxJava operator that gathers every source item into one collection and emits it as a single item
 * when the source completes. subscribeActual first asks the supplier for a fresh collection, so
 * each subscriber gets its own. If the supplier throws or returns null, the observer receives
 * onSubscribe with an empty disposable followed by onError, and the source is never subscribed.
 * Otherwise CollectObserver appends items. On error it drops the collection and forwards only the
 * error.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public final class ObservableCollect <T, U extends Collection<? super T>> extends UpstreamObservable<T, U>{

    public final Callable<U> collectionSupplier;

    //补充的构造函数
    public ObservableCollect(ObservableSource<T> source, int capacity) {
        super(source);
        // The raw cast lets this supplier stand in for Callable<U>; it produces ArrayLists
        // presized to capacity, whatever U is declared as.
        this.collectionSupplier = (Callable) Functions.createArrayList(capacity);
    }

    public ObservableCollect(ObservableSource<T> source, Callable<U> collectionSupplier) {
        super(source);
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super U> observer) {
        U collection;

        try {
            //调用Callable.call()创建collection
            collection = ObjectHelper.requireNonNull(collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e){
            // Fatal errors such as VirtualMachineError are rethrown here, and only the others
            // reach the observer.
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        //使用collection创建CollectObserver来代理
        source.subscribe(new CollectObserver<>(observer, collection));
    }

    static final class CollectObserver<T, U extends Collection<? super T>> implements Observer<T>, Disposable{

        public final Observer<? super U> downstream;

        public Disposable upstream;

        public U collection;

        public CollectObserver(Observer<? super U> downstream, U collection) {
            this.downstream = downstream;
            this.collection = collection;
        }

        @Override
        public boolean isDisposed() {
            // upstream is set only in onSubscribe, so calling this earlier throws
            // NullPointerException.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            // Disposal goes straight upstream, which stops further items; the partial collection
            // stays referenced until a terminal event.
            upstream.dispose();
        }

        @Override
        public void onComplete() {

            //通知downstream事件，并且迅速置空当前buffer中引用
            U collection = this.collection;
            // Nulling before emitting leaves the downstream holding the only reference. An empty
            // source still emits one empty collection.
            this.collection = null;

            ((Observer<U>)downstream).onNext(collection);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // Drops the partial items for collection. No collection is emitted when the source
            // fails.
            collection = null;
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            // 具体buffer操作
            collection.add(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe by disposing the new disposable, so downstream
            // is told of subscription only once.
            if (DisposableHelper.validate(this.upstream, d)){
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
