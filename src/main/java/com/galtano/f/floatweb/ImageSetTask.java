package com.galtano.f.floatweb;

import android.graphics.drawable.Drawable;

import com.galtano.f.graphics.ImageLoader;

import java.io.File;

final class ImageSetTask implements Runnable {
    final ImageLoadCallback owner;
    final File file;
    final int index;

    ImageSetTask(ImageLoadCallback owner, File file, int index) {
        this.owner = owner;
        this.file = file;
        this.index = index;
    }

    /**
     * Missing files and images that fail to load are skipped. The grid cell is found by a view tag
     * equal to the download index, so each cell must carry its index as its tag; a cell that is not
     * in the grid is skipped too.
     */
    public final void run() {
        if ((this.file != null) && (this.file.exists())) {
            Drawable drawable = ImageLoader.loadDrawable(this.owner.owner.context, this.file.getAbsolutePath());
            if ((drawable != null) && (this.owner.owner.gridView != null)) {
                GridItemView cell = (GridItemView) this.owner.owner.gridView.findViewWithTag(this.index);
                if (cell != null) cell.icon.setImageDrawable(drawable);
            }
        }
    }
}
