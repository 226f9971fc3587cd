// Replaces RxLife's com.rxjava.rxlife.ObservableLife: an Observable bound to a LifecycleOwner.
package com.rxjava.rxlife;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Call on the main thread; both callbacks run there. */
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        final Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return Disposables.disposed();
        }
        final Disposable[] disposable = new Disposable[1];
        final GenericLifecycleObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable[0].dispose();
            }
        };
        // This stub always delivers onNext and onError on the main thread; in RxLife that happens
        // only for a binding made with asOnMain, while a plain as(owner) binding keeps the
        // upstream's scheduler.
        disposable[0] = upstream.observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> lifecycle.removeObserver(observer))
                .subscribe(onNext, onError);
        lifecycle.addObserver(observer);
        return disposable[0];
    }
}
