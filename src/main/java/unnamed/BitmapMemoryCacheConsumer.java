/*
 * Sits between a producer of decoded images and the next consumer. For each result it decides
 * whether to pass it on unchanged, pass a better cached image instead, or cache it first and pass
 * the cached reference. Every reference this class gets from the cache is closed after it has been
 * handed on.
 */
package unnamed;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelegatingConsumer;

/**
 * The consumer BitmapMemoryCacheProducer puts behind its next producer: each usable result is put
 * into the memory cache under the key and the cached copy is passed on, unless a cached result of
 * at least the same quality is there already (Fresco's wrapConsumer of its own producer).
 */
public class BitmapMemoryCacheConsumer
        extends DelegatingConsumer<CloseableReference<CloseableImage>, CloseableReference<CloseableImage>> {
    public final BitmapMemoryCacheProducer producer;
    public final CacheKey cacheKey;

    public BitmapMemoryCacheConsumer(BitmapMemoryCacheProducer producer, Consumer<CloseableReference<CloseableImage>> consumer, CacheKey cacheKey) {
        super(consumer);
        this.producer = producer;
        this.cacheKey = cacheKey;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onNewResultImpl(CloseableReference<CloseableImage> newResult, int status) {
        boolean isLast = isLast(status);
        // Null intermediate results are dropped. Only a final null is passed on, so the chain
        // still ends.
        if (newResult == null) {
            if (isLast) getConsumer().onNewResult(null, status);
            return;
        }
        // Stateful images, and results whose status carries DO_NOT_CACHE_ENCODED, go past the
        // cache unchanged.
        if (newResult.get().isStateful() || statusHasFlag(status, DO_NOT_CACHE_ENCODED)) {
            getConsumer().onNewResult(newResult, status);
            return;
        }
        MemoryCache<CacheKey, CloseableImage> memoryCache = BitmapMemoryCacheProducer.getMemoryCache(producer);
        // Only intermediate results are compared with the cache. A final result is always cached
        // and passed on.
        if (!isLast) {
            CloseableReference<CloseableImage> cached = memoryCache.get(cacheKey);
            if (cached != null) {
                try {
                    QualityInfo newInfo = newResult.get().getQualityInfo();
                    QualityInfo cachedInfo = cached.get().getQualityInfo();
                    // A cached image of full quality, or of at least the new result's quality, is
                    // passed instead, so a progressive load never steps back to a worse image.
                    if (cachedInfo.isOfFullQuality() || cachedInfo.getQuality() >= newInfo.getQuality()) {
                        getConsumer().onNewResult(cached, status);
                        return;
                    }
                } finally {
                    // memoryCache.get returned its own reference, which is closed here whether or
                    // not it was passed on.
                    CloseableReference.closeSafely(cached);
                }
            }
        }
        // cache returns the cache's own reference, or null when the image was not taken, in which
        // case the new result itself is passed on.
        CloseableReference<CloseableImage> newCached = memoryCache.cache(cacheKey, newResult);
        try {
            // Progress is reported as complete before the final result goes out.
            if (isLast) getConsumer().onProgressUpdate(1f);
            getConsumer().onNewResult(newCached != null ? newCached : newResult, status);
        } finally {
            CloseableReference.closeSafely(newCached);
        }
    }
}
