/*
 * Produces an ImageHolder for one cache key. It honours a shared cancel flag before starting,
 * serves a staging-area hit with a hit recorded, and otherwise records a miss and wraps freshly
 * read data. At the end it checks for thread interruption, so that a result nobody will take is
 * released.
 */
package unnamed;

import com.facebook.common.logging.FLog;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;

/**
 * Looks the key up in the staging area and falls back to reading the data.
 */
public class ImageLoadTask implements Callable<ImageHolder> {
    public final StagedDiskCache diskCache;
    public final AtomicBoolean cancelled;
    public final CacheKey key;

    public ImageLoadTask(StagedDiskCache diskCache, AtomicBoolean cancelled, CacheKey key) {
        this.diskCache = diskCache;
        this.cancelled = cancelled;
        this.key = key;
    }

    @Override
    public ImageHolder call() throws Exception {
        // Checked only once, before any lookup; setting the flag later does not stop the read.
        if (cancelled.get()) {
            throw new CancellationException();
        }
        ImageHolder reference = StagedDiskCache.getStagingArea(diskCache).get(key);
        if (reference != null) {
            FLog.d(StagedDiskCache.getTag(), "Found image for %s in staging area", key.getUriString());
            StagedDiskCache.getStatsTracker(diskCache).onStagingAreaHit(key);
            reference.setCacheKey(key);
        }
        else {
            FLog.d(StagedDiskCache.getTag(), "Did not find image for %s in staging area", key.getUriString());
            StagedDiskCache.getStatsTracker(diskCache).onStagingAreaMiss();
            try {
                CloseableReference ref = CloseableReference.of(StagedDiskCache.readData(diskCache, key));
                try {
                    reference = new ImageHolder(ref);
                    reference.setCacheKey(key);
                } finally {
                    // The local reference is closed in every case once the holder has been built
                    // from it, so this method never keeps it open itself.
                    CloseableReference.closeSafely(ref);
                }
            } catch (Exception e) {
                // Any failure while reading or wrapping the data yields null rather than an
                // exception.
                return null;
            }
        }
        // Thread.interrupted also clears the interrupt flag; on interrupt the holder obtained
        // above is closed before throwing, so it is not leaked.
        if (Thread.interrupted()) {
            FLog.w(StagedDiskCache.getTag(), "Host thread was interrupted, decreasing reference count");
            if (reference != null) {
                // 让ImageHolder的Reference -1
                reference.close();
            }
            throw new InterruptedException();
        } else {
            return reference;
        }
    }
}
