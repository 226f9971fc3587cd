package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token: a subclass fixes T, and getType() gives the full generic type for parsing.
 */
public class BaseEntityList<T> extends TypeToken<T> {

    public BaseEntityList() {
        super();
    }
}
