// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * Stand-in for the ad SDK's built-in images: a placeholder PNG per key, shipped beside this class.
 */
public final class ResourceLoader {
    /**
     * null for a key that has no image.
     */
    public static Drawable loadDrawable(Context context, String key) {
        try (InputStream in = ResourceLoader.class.getResourceAsStream(key + ".png")) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception e) {
            return null;
        }
    }
}
