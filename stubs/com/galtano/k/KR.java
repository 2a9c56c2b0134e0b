// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.k;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the ad SDK's KR receiver: logs each broadcast it gets.
 */
public class KR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("KR", "received " + intent.getAction());
    }
}
