/*
 * Wraps Fresco for loading remote images. init must run once, before any SimpleDraweeView is used,
 * with the pipeline config built by ImageLoaderOptions. After that, the single INSTANCE returned
 * by getInstance or with sets URLs on views and leaves fetching and caching to Fresco.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.soloader.SoLoader;

/**
 * Loads network images into Fresco's SimpleDraweeView; init sets up Fresco's pipeline once.
 */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    public static void init(Context context, ImageLoaderOptions options) {
        // The JVM test host (Robolectric) has no native libraries for SoLoader to load.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            SoLoader.setInTestMode();
        }
        Fresco.initialize(context, options.config);
    }

    public static ImageLoader getInstance(Context context) {
        return INSTANCE;
    }

    public static ImageLoader with(Context context) {
        return INSTANCE;
    }

    public void load(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    public void loadImage(SimpleDraweeView view, String url) {
        load(view, url);
    }

    public void display(SimpleDraweeView view, String url) {
        load(view, url);
    }

    public void loadWithPlaceholder(SimpleDraweeView view, String url, int placeholderId) {
        // The placeholder is set on the view's hierarchy before the URI, so it shows while the
        // image loads. It stays on that view for later loads as well.
        view.getHierarchy().setPlaceholderImage(placeholderId);
        load(view, url);
    }
}
