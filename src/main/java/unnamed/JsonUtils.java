/*
 * Thin static wrappers over one shared Gson instance. fromJsonList builds the List type at runtime
 * so each element is parsed as the given class; for example, fromJsonList(json, Foo.class) yields
 * a List<Foo>.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson conversions of app objects to and from JSON text.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        return GSON.fromJson(json, TypeHelper.parameterize(List.class, type));
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
