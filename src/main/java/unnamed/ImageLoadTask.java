package unnamed;

import com.facebook.common.logging.FLog;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;

/**
 * Looks the key up in the memory cache and falls back to reading the data.
 */
public class ImageLoadTask implements Callable<ImageHolder> {
    public final StagedDiskCache engine;
    public final AtomicBoolean cancelled;
    public final CacheKey uri;

    public ImageLoadTask(StagedDiskCache engine, AtomicBoolean cancelled, CacheKey uri) {
        this.engine = engine;
        this.cancelled = cancelled;
        this.uri = uri;
    }

    @Override
    public ImageHolder call() throws Exception {
        // Checked before any work, so a cancelled load throws CancellationException.
        if (cancelled.get()) {
            throw new CancellationException();
        }
        ImageHolder reference = StagedDiskCache.getMemoryCache(engine).get(uri);
        if (reference != null) {
            FLog.d(StagedDiskCache.getTag(), "Found image for %s in staging area", uri.getUriString());
            StagedDiskCache.getStagingArea(engine).onStagingAreaHit(uri);
            reference.setCacheKey(uri);
        }
        else {
            FLog.d(StagedDiskCache.getTag(), "Did not find image for %s in staging area", uri.getUriString());
            StagedDiskCache.getStagingArea(engine).onStagingAreaMiss();
            try {
                // ref is closed in every case once the holder has been built from it.
                CloseableReference ref = CloseableReference.of(StagedDiskCache.readData(engine, uri));
                try {
                    reference = new ImageHolder(ref);
                    reference.setCacheKey(uri);
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            } catch (Exception e) {
                return null;
            }
        }
        // Thread.interrupted() also clears the flag. On interrupt the result is closed so its
        // count is not left raised, and InterruptedException is thrown.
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
