package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.Url;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Method, address and parameters of one request. A relative address is resolved against
 * Url.baseUrl when the request is built; GET sends the parameters in the query, POST as a form.
 */
public abstract class RequestParam<P extends RequestParam<P>> {

    protected final String method;
    protected final String url;
    protected final Map<String, Object> params = new LinkedHashMap<>();

    protected RequestParam(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** Whether RxHttpPlugins' onParamAssembly hook applies to this request. */
    public boolean isAssemblyEnabled() {
        return true;
    }

    public Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.get(RxHttpPlugins.assembleUrl(url.startsWith("http") ? url : Url.baseUrl + url));
        if ("GET".equals(method)) {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), valueOf(param.getValue()));
            }
            return new Request.Builder().url(query.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), valueOf(param.getValue()));
        }
        return new Request.Builder().url(httpUrl).post(form.build()).build();
    }

    private static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
