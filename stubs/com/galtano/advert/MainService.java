// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.advert;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the ad SDK's MainService: an unbound service that does nothing.
 */
public class MainService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
