// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stand-in for the ad SDK's downloader: copies a URL to a file on a background thread, then
 * tells the listener.
 */
public final class Downloader {
    public static void fetch(final String url, final File target, final int index, final DownloadListener listener) {
        new Thread(new Runnable() {
            public void run() {
                File result = target;
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result = null;
                }
                listener.onFileReady(index, result);
            }
        }).start();
    }
}
