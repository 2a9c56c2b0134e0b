// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's record of shown ads: only logs.
 */
public final class ClickRecorder {
    public static void record(Context context, int adId) {
        Log.i("ClickRecorder", "record ad " + adId);
    }
}
