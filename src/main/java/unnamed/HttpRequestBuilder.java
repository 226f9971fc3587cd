/*
 * Fluent request builder. add and its aliases write into the params inherited from RequestParam,
 * and every typed or string result method ends in asParser. asParser returns a cold Observable:
 * nothing is sent until subscription. Each subscription then builds and sends its own call from
 * the current params, passed through RxHttpPlugins.assembleParam. The given parser reads the
 * response off the calling thread.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ResponseParser;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.Call;

/**
 * Collects the parameters of a request and runs it on RxHttpPlugins' scheduler (io) through the
 * client of HttpSettings. The typed results are the data of the reply's envelope, read by
 * ResponseParser; asString, execute() and asResult give the raw body.
 */
public class HttpRequestBuilder extends RequestParam<HttpRequestBuilder> {

    public HttpRequestBuilder(String method, String url) {
        super(method, url);
    }

    public HttpRequestBuilder add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public HttpRequestBuilder addParam(String key, Object value) {
        return add(key, value);
    }

    public HttpRequestBuilder param(String key, Object value) {
        return add(key, value);
    }

    public HttpRequestBuilder put(String key, Object value) {
        return add(key, value);
    }

    public <T> Observable<T> asObject(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<T> asBean(Class<T> type) {
        return asObject(type);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asObject(type);
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asObject(type);
    }

    public <T> Observable<T> asObservable(Class<T> type) {
        return asObject(type);
    }

    public <T> Observable<T> parse(Class<T> type) {
        return asObject(type);
    }

    public <T> Observable<T> request(Class<T> type) {
        return asObject(type);
    }

    public <T> Observable<T> execute(Class<T> type) {
        return asObject(type);
    }

    /**
     * The List type is assembled at runtime from List.class and the element class, because
     * List<T>.class cannot be written under erasure. For example, asList(Foo.class) parses the
     * data as List<Foo>.
     */
    public <T> Observable<List<T>> asList(Class<T> type) {
        return asParser(new ResponseParser<List<T>>(TypeHelper.parameterize(List.class, type)));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asList(type);
    }

    public Observable<String> asString() {
        // Uses a plain ResultParser instead of ResponseParser, so no envelope is unwrapped.
        // JsonUtil returns the whole body text for String and throws HttpStatusCodeException on a
        // non-2xx status.
        return asParser(new ResultParser<String>(String.class) {
            @Override
            public String onParse(okhttp3.Response response) throws IOException {
                return JsonUtil.parse(response, mType);
            }
        });
    }

    public Observable<String> execute() {
        return asString();
    }

    public Observable<String> asResult() {
        return asString();
    }

    public <T> Observable<T> asParser(ResultParser<T> parser) {
        return Observable.<T>create(emitter -> {
            // The request is built inside the emitter, so params added after asParser but before
            // subscribe are still sent, and resubscribing sends a fresh call.
            Call call = HttpSettings.getClient().newCall(RxHttpPlugins.assembleParam(this).buildRequest());
            // Disposing the subscription cancels the in-flight call. This makes execute or the
            // parser fail inside the try.
            emitter.setCancellable(call::cancel);
            // try-with-resources closes the response and its body once parsing finishes, including
            // when the parser throws.
            try (okhttp3.Response response = call.execute()) {
                T result = parser.onParse(response);
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Throwable e) {
                // tryOnError rather than onError, so a failure caused by cancelling after disposal
                // is dropped instead of reaching RxJava's global error handler.
                emitter.tryOnError(e);
            }
        }).subscribeOn(RxHttpPlugins.getDefaultScheduler());
    }
}
