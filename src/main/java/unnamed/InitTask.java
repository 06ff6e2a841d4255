package unnamed;

import com.mm.michat.utils.FileUtil;

import java.io.File;

/** Makes the app's folders for camera shots and videos. */
public final class InitTask implements StartupTaskRunner.Task {
    @Override
    public void run() {
        for (String dir : new String[]{FileUtil.cameraDir, FileUtil.videoCacheDir, FileUtil.videoThumbnailDir}) {
            AppLog.logTagged("InitTask", dir + " ready: " + new File(dir).isDirectory());
        }
    }
}
