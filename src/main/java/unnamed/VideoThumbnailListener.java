/*
 * Answers PictureSelector's request for a video cover. It opens the video with
 * MediaMetadataRetriever, takes a frame and writes it as a JPEG at quality 80 into dir, using a
 * name built from the current milliseconds. Then it calls back with the video path and the JPEG's
 * absolute path, or with null if opening, decoding or writing failed or no frame came back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;

import java.io.File;
import java.io.FileOutputStream;

/** Saves a picked video's first frame as a JPEG in the given folder: the video's cover. */
public class VideoThumbnailListener implements OnVideoThumbnailEventListener {
    private final String dir;

    public VideoThumbnailListener(String dir) {
        this.dir = dir;
    }

    @Override
    public void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call) {
        String thumbnail = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoPath.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(videoPath));
            } else {
                retriever.setDataSource(videoPath);
            }
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                File file = new File(dir, "thumbnail_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                // The path is set only after the stream has closed without error, so a failed
                // write still reports null.
                thumbnail = file.getAbsolutePath();
            }
        } catch (Exception e) {
            AppLog.log(e.getMessage());
        } finally {
            // release runs on success and on failure alike; an exception from it is swallowed so
            // that the callback still runs.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing was opened.
            }
        }
        // The callback fires even on failure, with a null cover, so the picker is never left
        // waiting.
        if (call != null) {
            call.onCallback(videoPath, thumbnail);
        }
    }
}
