// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Stand-in for the ad SDK's image loader: decodes an image file.
 */
public final class ImageLoader {
    /**
     * null when the file is missing or is no image.
     */
    public static Drawable loadDrawable(Context context, String path) {
        if (!new File(path).isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
