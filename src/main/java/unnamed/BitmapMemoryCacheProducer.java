/*
 * Serves decoded images from the bitmap memory cache, ahead of a downstream producer.
 * produceResults builds a cache key from the image request and caller context, then looks it up. A
 * full-quality hit ends the request. A partial-quality hit is handed on as an intermediate result.
 * After a miss or a partial hit, the request either stops with a null last result, when it may not
 * go past this cache, or is forwarded to nextProducer through a consumer that wrapConsumer builds
 * around the same key.
 */
package unnamed;

import com.facebook.common.internal.ImmutableMap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener;

public class BitmapMemoryCacheProducer implements Producer<CloseableReference<CloseableImage>> {
    public final CacheKeyFactory cacheKeyFactory;
    public final MemoryCache<CacheKey, CloseableImage> memoryCache;
    public final Producer<CloseableReference<CloseableImage>> nextProducer;

    public BitmapMemoryCacheProducer(MemoryCache<CacheKey, CloseableImage> memoryCache, CacheKeyFactory cacheKeyFactory, Producer<CloseableReference<CloseableImage>> nextProducer) {
        this.memoryCache = memoryCache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.nextProducer = nextProducer;
    }

    public String getProducerName() {
        return "BitmapMemoryCacheProducer";
    }

    @Override
    public void produceResults(Consumer<CloseableReference<CloseableImage>> consumer, ProducerContext producerContext) {
        boolean isFinal;
        ProducerListener listener = producerContext.getListener();
        String id = producerContext.getId();
        listener.onProducerStart(id, getProducerName());
        CacheKey cacheKey = this.cacheKeyFactory.getBitmapCacheKey(producerContext.getImageRequest(), producerContext.getCallerContext());
        // The returned reference belongs to this producer, so it is closed below once the consumer
        // has been given it.
        CloseableReference<CloseableImage> closeableReference = this.memoryCache.get(cacheKey);
        if (closeableReference != null) {
            // Only a full-quality image counts as final; a lower-quality hit still goes to the
            // consumer but does not end the request.
            isFinal = closeableReference.get().getQualityInfo().isOfFullQuality();
            if (isFinal) {
                // The extra map is built only when the listener asks for it for this id; otherwise
                // null is passed.
                listener.onProducerFinishWithSuccess(id, getProducerName(), listener.requiresExtraMap(id) ? ImmutableMap.of("cached_value_found", "true") : null);
                listener.onUltimateProducerReached(id, getProducerName(), true);
                consumer.onProgressUpdate(1.0f);
            }
            // For a partial hit the status is not last, so the consumer can show this image while
            // a better one is fetched.
            consumer.onNewResult(closeableReference, BaseConsumer.simpleStatusForIsLast(isFinal));
            closeableReference.close();
        } else {
            isFinal = false;
        }
        if (isFinal) {
            return;
        }
        // When the lowest permitted level's value is at least BITMAP_MEMORY_CACHE's, the request
        // may not go to deeper producers, so a null last result reports that no image was found.
        if (producerContext.getLowestPermittedRequestLevel().getValue() >= ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE.getValue()) {
            listener.onProducerFinishWithSuccess(id, getProducerName(), listener.requiresExtraMap(id) ? ImmutableMap.of("cached_value_found", "false") : null);
            listener.onUltimateProducerReached(id, getProducerName(), false);
            consumer.onNewResult(null, Consumer.IS_LAST);
            return;
        }
        // The wrapper gets this producer, whose cache it can reach through getMemoryCache, and the
        // same key used for the lookup.
        Consumer<CloseableReference<CloseableImage>> wrapConsumer = wrapConsumer(consumer, cacheKey);
        // Finish is reported before delegating, with a not-found flag, because this producer's own
        // work ends here.
        listener.onProducerFinishWithSuccess(id, getProducerName(), listener.requiresExtraMap(id) ? ImmutableMap.of("cached_value_found", "false") : null);
        this.nextProducer.produceResults(wrapConsumer, producerContext);
    }

    public Consumer<CloseableReference<CloseableImage>> wrapConsumer(Consumer<CloseableReference<CloseableImage>> consumer, CacheKey cacheKey) {
        return new BitmapMemoryCacheConsumer(this, consumer, cacheKey);
    }

    // Gives the caching consumer access to the memory cache.
    public static MemoryCache getMemoryCache(BitmapMemoryCacheProducer cacheProducer) {
        return cacheProducer.memoryCache;
    }
}
