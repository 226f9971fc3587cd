package unnamed;

import java.util.Map;

public class KeyValueSource {
    /**
     * Calling this always throws a NullPointerException; no map is returned.
     */
    public Map<ImageKey, ImageValue> getEntries() {
        throw null;
    }
}
