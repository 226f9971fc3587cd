/*
 * Declares decoding of an ImageHolder into a reference-counted Bitmap of a given config, with or
 * without an extra length argument.
 */
package unnamed;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;

public interface BitmapDecoder {
    public CloseableReference<Bitmap> decode(ImageHolder encodedImage, Bitmap.Config bitmapConfig);
    CloseableReference<Bitmap> decode(ImageHolder encodedImage, Bitmap.Config bitmapConfig, int length);
}
