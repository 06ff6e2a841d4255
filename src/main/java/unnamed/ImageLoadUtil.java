package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mm.michat.R;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/** The app's image loader (Glide): pictures, avatars, blurred covers and rounded thumbnails. */
public final class ImageLoadUtil {
    private static final LruCache<String, Drawable> drawables = new LruCache<>(8);

    private ImageLoadUtil() {
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** An image with a picture shown while it loads and when it fails; it is drawn as it is, whatever the type and radius. */
    public static void loadImage(Context context, String url, int type, int placeholder, ImageView view, int radius) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadHead(Context context, String url, int placeholder, ImageView view) {
        Glide.with(context).load(url).centerCrop().placeholder(placeholder).error(placeholder).into(view);
    }

    /** The default avatar for a sex: "2" is a woman. */
    public static int getDefaultHeadRes(String sex) {
        return "2".equals(sex) ? R.drawable.plp_default_woman : R.drawable.plp_default_man;
    }

    /** A round avatar, with the default for the sex while it loads or when it fails. */
    public static void loadAvatar(Context context, String url, ImageView view, boolean female) {
        int placeholder = getDefaultHeadRes(female ? "2" : "1");
        Glide.with(context).load(url).circleCrop().placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadAvatarRes(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).circleCrop().into(view);
    }

    /** A profile cover: the picture blurred by radius after scaling down by sampling. */
    public static void loadCover(Context context, String url, ImageView view, boolean female, int radius, int sampling) {
        int placeholder = getDefaultHeadRes(female ? "2" : "1");
        blurred(Glide.with(context).load(url), radius, sampling).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadCoverRes(Context context, int resId, ImageView view, int radius, int sampling) {
        blurred(Glide.with(context).load(resId), radius, sampling).into(view);
    }

    /** A picture with corners rounded by radius dp. */
    public static void loadRounded(Context context, String url, ImageView view, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(context, radius))).into(view);
    }

    /** The avatar's file on this device (the size is not told apart), or null. */
    public static File getCachedFile(String url, int size) {
        File file = url == null || url.startsWith("http") ? null : new File(url);
        return file != null && file.exists() ? file : null;
    }

    /** The picture in a local file, kept for the next call. */
    public static Drawable getDrawable(String path) {
        Drawable drawable = drawables.get(path);
        if (drawable == null) {
            drawable = Drawable.createFromPath(path);
            if (drawable != null) {
                drawables.put(path, drawable);
            }
        }
        return drawable;
    }

    private static RequestBuilder<Drawable> blurred(RequestBuilder<Drawable> request, int radius, int sampling) {
        return request.transform(new CenterCrop(), new Blur(radius, sampling));
    }

    /** A box blur of the given radius over the picture scaled down by sampling. */
    static final class Blur extends BitmapTransformation {
        private final int radius;
        private final int sampling;

        Blur(int radius, int sampling) {
            this.radius = Math.max(1, radius);
            this.sampling = Math.max(1, sampling);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
            int w = Math.max(1, source.getWidth() / sampling);
            int h = Math.max(1, source.getHeight() / sampling);
            Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
            int[] in = new int[w * h];
            int[] out = new int[w * h];
            bitmap.getPixels(in, 0, w, 0, 0, w, h);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int dy = -radius; dy <= radius; dy++) {
                        for (int dx = -radius; dx <= radius; dx++) {
                            int px = Math.min(w - 1, Math.max(0, x + dx));
                            int py = Math.min(h - 1, Math.max(0, y + dy));
                            int c = in[py * w + px];
                            a += c >>> 24;
                            r += (c >> 16) & 0xff;
                            g += (c >> 8) & 0xff;
                            b += c & 0xff;
                            n++;
                        }
                    }
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            bitmap.setPixels(out, 0, w, 0, 0, w, h);
            return bitmap;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur && ((Blur) o).radius == radius && ((Blur) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            return 31 * radius + sampling;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest digest) {
            digest.update(("blur" + radius + "," + sampling).getBytes(Charset.forName("UTF-8")));
        }
    }
}
