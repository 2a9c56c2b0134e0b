/*
 * Called when a file has been downloaded for a grid index. It hands the file and index to an
 * ImageSetTask posted on the given handler, so the icon is set on that handler's thread.
 */
package com.galtano.f.floatweb;

import android.os.Handler;

import com.galtano.f.download.DownloadListener;

import java.io.File;

final class ImageLoadCallback implements DownloadListener {
    final Handler handler;
    final GridAdapter owner;

    ImageLoadCallback(GridAdapter owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    public final void onFileReady(int index, File file) {
        handler.post(new ImageSetTask(this, file, index));
    }
}
