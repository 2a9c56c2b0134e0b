// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point: the ad service is not rebuilt, init only logs what it
 * was given.
 */
public final class SdkEntry {
    public static void init(Context context, int platform, String appKey, String channel) {
        Log.i("SdkEntry", "init " + context.getPackageName() + " platform=" + platform + " channel=" + channel);
    }
}
