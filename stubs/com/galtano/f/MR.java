// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the ad SDK's MR receiver: logs each broadcast it gets.
 */
public class MR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("MR", "received " + intent.getAction());
    }
}
