// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.advert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the ad SDK's MainReceiver: logs each broadcast it gets.
 */
public class MainReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("MainReceiver", "received " + intent.getAction());
    }
}
