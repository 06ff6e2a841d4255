/*
 * Receives a download's start, its finished file or its error, tagged by request ID.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback {
    void onStart();

    void onComplete(int requestId, File file);

    void onError(int requestId, Throwable error);
}
