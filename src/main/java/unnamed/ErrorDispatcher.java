package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;

/**
 * The bodies of OnError's accept methods: the error object becomes a Throwable, the Throwable
 * an ErrorInfo for onError.
 */
public final class ErrorDispatcher {

    private ErrorDispatcher() {
    }

    public static void acceptValue(OnError onError, Object error) throws Exception {
        onError.accept((Throwable) error);
    }

    public static void acceptError(OnError onError, Throwable error) throws Exception {
        onError.onError(new ErrorInfo(error));
    }
}
