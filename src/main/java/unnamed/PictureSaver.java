/*
 * Downloads an image from an http, https or file URL on a worker thread and stores it in the
 * shared Pictures collection. It uses MediaStore on Android 10 and later, and before that writes a
 * file and sends a media scan. save starts the work and posts a toast back to the main thread;
 * write picks the name and MIME type and streams through copy.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves the picture at a URL (http, https or file) into the shared Pictures collection, off the
 * main thread, and tells the user the outcome.
 */
public final class PictureSaver {

    private PictureSaver() {
    }

    public static void save(Activity activity, final String url) {
        final Context context = activity.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        // An empty URL fails at once on the caller's thread, without starting a thread.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("图片保存失败");
            return;
        }
        new Thread(() -> {
            boolean ok;
            try {
                ok = write(context, url);
            } catch (Exception e) {
                Logger.d("PictureSaver", "save failed: " + e);
                ok = false;
            }
            final boolean saved = ok;
            // Toasts are posted to the main looper because the worker thread has none.
            main.post(() -> ToastUtil.show(saved ? "图片已保存到相册" : "图片保存失败"));
        }, "picture-saver").start();
    }

    private static boolean write(Context context, String url) throws Exception {
        String name = Uri.parse(url).getLastPathSegment();
        // Example: a path ending in photo.PNG keeps that name, giving ext png and image/png; a
        // path ending in pic becomes IMG_<millis>.jpg.
        if (TextUtils.isEmpty(name) || !name.contains(".")) name = "IMG_" + System.currentTimeMillis() + ".jpg";
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        // Any other extension, webp for instance, is labelled image/jpeg.
        String mime = "png".equals(ext) ? "image/png" : "gif".equals(ext) ? "image/gif" : "image/jpeg";
        // The download is opened first, so a URL that cannot be reached fails before any
        // MediaStore row or file is created.
        try (InputStream in = new URL(url).openStream()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, mime);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the provider refuses the row, and that counts as
                // failure.
                if (uri == null) return false;
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    return copy(in, out);
                }
            }
            // Before Android 10 the file goes straight into the public Pictures folder, and an
            // existing file with the same name is overwritten.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) return false;
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            // The scan broadcast makes the new file show up in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        }
    }

    private static boolean copy(InputStream in, OutputStream out) throws Exception {
        // openOutputStream may return null, and that is reported as failure.
        if (out == null) return false;
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return true;
    }
}
