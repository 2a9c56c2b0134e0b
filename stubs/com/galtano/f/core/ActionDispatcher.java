// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's dispatcher of shown floats: the ad service is not rebuilt, so it only
 * logs.
 */
public final class ActionDispatcher {
    private static final ActionDispatcher INSTANCE = new ActionDispatcher();

    public static ActionDispatcher obtain(Context context, FloatingWindow window) {
        Log.d("ActionDispatcher", "obtain " + window);
        return INSTANCE;
    }

    public void start() {
        Log.d("ActionDispatcher", "start");
    }

    public void unregister(FloatingWindow window) {
        Log.d("ActionDispatcher", "unregister " + window);
    }
}
