package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier;

/**
 * Bitmap memory cache sizes taken from the device's memory class (Fresco's default supplier).
 */
public class MemoryCacheParamsSupplier extends DefaultBitmapMemoryCacheParamsSupplier {

    public MemoryCacheParamsSupplier(Context context) {
        super((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
    }
}
