/*
 * Wraps the Gson Date adapter so java.sql.Timestamp values use the same JSON form as Date. The
 * factory reference is stored, but only the Date adapter does the conversion.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/** Reads and writes java.sql.Timestamp the way the Gson instance reads and writes Date. */
public class TimestampTypeAdapter extends TypeAdapter<Timestamp> {
    public final TimestampTypeAdapterFactory factory;
    public final TypeAdapter<Date> dateTypeAdapter;

    public TimestampTypeAdapter(TimestampTypeAdapterFactory factory, TypeAdapter<Date> dateTypeAdapter) {
        this.factory = factory;
        this.dateTypeAdapter = dateTypeAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = dateTypeAdapter.read(in);
        // A null Date read from JSON gives null; otherwise the new Timestamp holds the same epoch
        // milliseconds.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends Date, so the Date adapter writes the value directly.
        dateTypeAdapter.write(out, value);
    }
}
