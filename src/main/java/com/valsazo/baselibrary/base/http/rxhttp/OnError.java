/*
 * Declares error callbacks receiving a raw object, a Throwable, or a prepared ErrorInfo.
 */
package com.valsazo.baselibrary.base.http.rxhttp;

import unnamed.ErrorConsumer;

public interface OnError extends ErrorConsumer {
    @Override
    void accept(Object o) throws Exception;

    void accept(Throwable e) throws Exception;

    void onError(ErrorInfo error) throws Exception;
}
