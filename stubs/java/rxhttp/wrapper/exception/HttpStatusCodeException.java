// Replaces RxHttp's rxhttp.wrapper.exception.HttpStatusCodeException: an HTTP reply whose status is not 2xx.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {

    private final int statusCode;
    private final String result;

    public HttpStatusCodeException(Response response, String result) {
        super(response.message());
        statusCode = response.code();
        this.result = result;
    }

    /** RxHttp gives the status code here. */
    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }

    public String getResult() {
        return result;
    }
}
