/*
 * Builder around Fresco's ImagePipelineConfig.Builder. Each setter forwards its value and returns
 * this for chaining. build turns the collected settings into a finished ImagePipelineConfig
 * wrapped in ImageLoaderOptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * The image pipeline settings handed to ImageLoader.init: Fresco's ImagePipelineConfig.
 */
public class ImageLoaderOptions {
    public final ImagePipelineConfig config;

    public ImageLoaderOptions(ImagePipelineConfig config) {
        this.config = config;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final ImagePipelineConfig.Builder config;

        public Builder(Context context) {
            config = ImagePipelineConfig.newBuilder(context);
        }

        public Builder memoryCache(MemoryCacheParamsSupplier memoryCache) {
            config.setBitmapMemoryCacheParamsSupplier(memoryCache);
            return this;
        }

        public Builder diskCache(DiskCache diskCache) {
            // Only the config field of the DiskCache is passed on, so diskCache must not be null
            // here.
            config.setMainDiskCacheConfig(diskCache.config);
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
            config.setBitmapsConfig(bitmapConfig);
            return this;
        }

        public ImageLoaderOptions build() {
            // Any setting left unset keeps Fresco's default. The config is fixed at this point, so
            // later setter calls on this builder do not change options already built.
            return new ImageLoaderOptions(config.build());
        }
    }
}
