// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

import android.util.Log;

/**
 * Stand-in for the ad SDK's visibility bookkeeping of a float: only logs.
 */
public final class VisibilityHelper {
    private final String key;

    public VisibilityHelper(String key, FloatingControl control) {
        this.key = key;
    }

    public void hide() {
        Log.d("VisibilityHelper", "hide " + key);
    }

    public void show() {
        Log.d("VisibilityHelper", "show " + key);
    }
}
