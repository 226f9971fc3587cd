package unnamed;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;

/** An encoded image that also remembers the disk-cache key it was read under. */
public class ImageHolder extends EncodedImage {
    public CacheKey cacheKey;

    public ImageHolder(CloseableReference<PooledByteBuffer> pooledByteBufferRef) {
        super(pooledByteBufferRef);
    }

    public void setCacheKey(CacheKey cacheKey) {
        this.cacheKey = cacheKey;
    }
}
