// Replaces RxHttp's rxhttp.wrapper.exception.ParseException: a reply the parser refused, with the server's code.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        errorCode = code;
        requestUrl = response == null ? null : response.request().url().toString();
    }

    /** RxHttp gives the error code here, the server's message through getMessage(). */
    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": code=" + errorCode + " message=" + getMessage() + " url=" + requestUrl;
    }
}
