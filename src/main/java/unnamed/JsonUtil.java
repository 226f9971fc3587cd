package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * Reads a response body into the given type: the raw text for String, otherwise through
 * RxHttpPlugins' converter or Gson. A status other than 2xx throws HttpStatusCodeException.
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T parse(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response, body == null ? null : body.string());
        }
        ResponseConverter converter = RxHttpPlugins.getConverter();
        if (converter != null) {
            return converter.convert(body, type);
        }
        String text = body == null ? "" : body.string();
        if (type == String.class) {
            return (T) text;
        }
        T result = GSON.fromJson(text, type);
        if (result == null) {
            throw new IOException("Empty body, expected " + type);
        }
        return result;
    }
}
