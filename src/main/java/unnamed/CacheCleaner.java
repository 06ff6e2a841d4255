package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Frees the pictures held in memory. */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
