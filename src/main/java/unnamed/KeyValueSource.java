/*
 * Declares getEntries, typed to return a map from cache keys to encoded images.
 */
package unnamed;

import java.util.Map;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.image.EncodedImage;

public class KeyValueSource {
    public Map<CacheKey, EncodedImage> getEntries() {
        throw null;
    }
}
