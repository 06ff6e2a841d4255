package com.mm.michat.utils;

import com.mm.michat.app.MiChatApplication;

import java.io.File;

/** The app's folders for camera shots and videos, and files picked by path. */
public final class FileUtil {
    public static String cameraDir = folder(false, "camera");
    public static String videoCacheDir = folder(true, "video");
    public static String videoThumbnailDir = folder(true, "video_thumbnail");

    private FileUtil() {
    }

    private static String folder(boolean cache, String name) {
        File root = cache ? MiChatApplication.getContext().getCacheDir() : MiChatApplication.getContext().getFilesDir();
        return getDirectory(new File(root, name).getPath()).getPath();
    }

    /** The folder at a path, made when it does not exist yet. */
    public static File getDirectory(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir;
    }

    /** The file at a path (a file:// URI too), or null when there is none. */
    public static File getFile(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }
        File file = new File(path.startsWith("file://") ? path.substring(7) : path);
        return file.exists() ? file : null;
    }
}
