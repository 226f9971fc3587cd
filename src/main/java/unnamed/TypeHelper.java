package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * Builds generic types such as Response&lt;List&lt;X&gt;&gt; for Gson.
 */
public final class TypeHelper {

    private TypeHelper() {
    }

    public static Type parameterize(Class<?> rawType, Type... typeArguments) {
        return $Gson$Types.newParameterizedTypeWithOwner(null, rawType, typeArguments);
    }
}
