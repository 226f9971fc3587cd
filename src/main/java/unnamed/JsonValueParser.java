package unnamed;

import android.util.JsonReader;

import java.io.IOException;

/** Reads one value of a Lottie animation from JSON, scaling lengths by scale (Lottie's ValueParser, which is not public). */
public interface JsonValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
