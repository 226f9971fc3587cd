/*
 * Gson factory that supplies an adapter only for java.sql.Timestamp, built on Gson's Date adapter.
 * For any other type it returns null, so Gson tries its other factories.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class TimestampTypeAdapterFactory implements TypeAdapterFactory
{
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken)
    {
        // The raw type must match exactly, so subclasses of Timestamp are not handled here.
        if (typeToken.getRawType() != Timestamp.class)
        {
            return null;
        }
        final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
        return (TypeAdapter<T>) new TimestampTypeAdapter(this, dateTypeAdapter);
    }
}
