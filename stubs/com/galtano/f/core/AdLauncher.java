// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

/**
 * Stand-in for the ad SDK's download and launch of an advertised app: only logs.
 */
public final class AdLauncher {
    public static void launch(Context context, AdItem item, Handler handler, boolean silent) {
        Log.i("AdLauncher", "launch ad " + item.adId + " mode " + item.trackingMode);
    }
}
