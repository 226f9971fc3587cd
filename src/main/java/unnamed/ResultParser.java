package unnamed;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the response parsers: mType is the type to parse into, given or read from the
 * subclass's type argument.
 */
public abstract class ResultParser<T> {

    protected Type mType;

    public ResultParser() {
        Type superType = getClass().getGenericSuperclass();
        mType = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
    }

    public ResultParser(Type type) {
        mType = type;
    }

    public abstract T onParse(okhttp3.Response response) throws IOException;
}
