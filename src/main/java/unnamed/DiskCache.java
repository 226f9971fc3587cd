/*
 * Wraps a DiskCacheConfig from Fresco. The nested Builder starts a DiskCacheConfig builder for the
 * context, can set its maximum size in bytes, and build() produces the config and wraps it.
 */
package unnamed;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;

/**
 * The image disk cache settings: Fresco's DiskCacheConfig built through a small builder.
 */
public class DiskCache {
    public final DiskCacheConfig config;

    public DiskCache(DiskCacheConfig config) {
        this.config = config;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final DiskCacheConfig.Builder config;

        public Builder(Context context) {
            config = DiskCacheConfig.newBuilder(context);
        }

        /**
         * Size is in bytes; without this call the Fresco builder's own default size applies.
         */
        public Builder maxSize(long bytes) {
            config.setMaxCacheSize(bytes);
            return this;
        }

        public DiskCache build() {
            return new DiskCache(config.build());
        }
    }
}
