/*
 * Compresses each URI the picker hands over, one after another on the calling thread. A
 * bounds-only decode picks a sample size, and a second decode reads the scaled bitmap. That bitmap
 * is written as JPEG at quality 80 under the cache's compress folder. The listener then gets the
 * source key paired with the new path, or with null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Compresses picked pictures for upload: each is scaled down by powers of two until its longer
 * side is at most 1280 px and saved as a JPEG in the cache. A picture that cannot be read keeps
 * its own file (an empty compressed path).
 */
public class ImageCompressEngine implements CompressFileEngine {
    private static final int MAX_SIDE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        for (Uri uri : source) {
            // The key is the plain path for file URIs and the whole URI text otherwise; the
            // listener receives it, and its last name segment also names the output file.
            String key = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            String compressed = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                decode(context, uri, options);
                options.inSampleSize = 1;
                // Doubles the sample size while the longer side, divided with integer division,
                // still exceeds the limit: 4000x3000 gives 4000 > 1280, then 2000 > 1280, then
                // 1000, so inSampleSize ends at 4.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap = decode(context, uri, options);
                if (bitmap != null) {
                    // The name joins the current time in milliseconds, the key's last segment and
                    // .jpg, so a key ending in a.png gives a name like 123_a.png.jpg.
                    File file = new File(dir, System.currentTimeMillis() + "_" + new File(key).getName() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    }
                    compressed = file.getAbsolutePath();
                }
            } catch (Exception e) {
                AppLog.log(e.getMessage());
            }
            // When a listener is set, each source URI gets exactly one callback, whether or not a
            // file was written.
            if (call != null) {
                call.onCallback(key, compressed);
            }
        }
    }

    /**
     * Opens a fresh stream on every call because decoding consumes it; the bounds pass and the
     * pixel pass therefore each read the URI from the start.
     */
    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
