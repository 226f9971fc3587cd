package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Turns a response body into an object of the given type; JsonUtil uses Gson when none is set.
 */
public interface ResponseConverter {
    <T> T convert(ResponseBody body, Type type) throws IOException;
}
