// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's reporting: the ad service is not rebuilt, so it only logs.
 */
public final class Tracker {
    public static void init() {
        Log.d("Tracker", "init");
    }

    public static String buildParams(Context context, int kind) {
        return "pkg=" + context.getPackageName() + "&kind=" + kind;
    }

    public static void track(Context context, int adId, int event, int action, int mode) {
        Log.i("Tracker", "ad " + adId + " event " + event + " action " + action + " mode " + mode);
    }
}
