// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.download;

import java.io.File;

/**
 * Stand-in for the ad SDK's download callback.
 */
public interface DownloadListener {
    /**
     * The download numbered index is done; file is null when it failed.
     */
    void onFileReady(int index, File file);
}
