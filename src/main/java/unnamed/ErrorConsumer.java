package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;

import io.reactivex.functions.Consumer;

/**
 * RxJava's Consumer taking the error of a request; OnError builds on it.
 */
public interface ErrorConsumer extends Consumer<Object> {

    /** Shows the request error's message. */
    ErrorConsumer INSTANCE = (OnError) ErrorInfo::show;
}
