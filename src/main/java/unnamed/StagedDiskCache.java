package unnamed;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The disk cache ImageLoadTask reads through (the parts of Fresco's BufferedDiskCache it uses):
 * images staged in memory by key, the hit/miss tracker, and the file cache with the buffer factory
 * that turns a cached file into bytes.
 */
public class StagedDiskCache {
    public final Map<CacheKey, ImageHolder> stagingArea = Collections.synchronizedMap(new HashMap<CacheKey, ImageHolder>());
    public final ImageCacheStatsTracker statsTracker;
    public final FileCache fileCache;
    public final PooledByteBufferFactory pooledByteBufferFactory;

    public StagedDiskCache(FileCache fileCache, PooledByteBufferFactory pooledByteBufferFactory, ImageCacheStatsTracker statsTracker) {
        this.fileCache = fileCache;
        this.pooledByteBufferFactory = pooledByteBufferFactory;
        this.statsTracker = statsTracker;
    }

    public static String getTag() {
        return "StagedDiskCache";
    }

    public static Map<CacheKey, ImageHolder> getStagingArea(StagedDiskCache diskCache) {
        return diskCache.stagingArea;
    }

    public static ImageCacheStatsTracker getStatsTracker(StagedDiskCache diskCache) {
        return diskCache.statsTracker;
    }

    /** The cached bytes for the key, or null when the file cache has none. */
    public static PooledByteBuffer readData(StagedDiskCache diskCache, CacheKey key) throws IOException {
        BinaryResource resource = diskCache.fileCache.getResource(key);
        if (resource == null) {
            return null;
        }
        InputStream is = resource.openStream();
        try {
            return diskCache.pooledByteBufferFactory.newByteBuffer(is, (int) resource.size());
        } finally {
            is.close();
        }
    }
}
