/*
 * Declares error callbacks receiving a raw object, a Throwable, or a prepared ErrorInfo.
 */
package com.valsazo.baselibrary.base.http.rxhttp;

import unnamed.ErrorConsumer;
import unnamed.ErrorDispatcher;

public interface OnError extends ErrorConsumer {
    @Override
    default void accept(Object o) throws Exception { ErrorDispatcher.acceptValue(this, o); }

    default void accept(Throwable e) throws Exception { ErrorDispatcher.acceptError(this, e); }

    void onError(ErrorInfo error) throws Exception;
}
