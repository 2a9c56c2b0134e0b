// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad SDK's detail activity. start opens the app's registered subclass, found by
 * the action its manifest entry declares, with the mode and extra it is given.
 */
public class MDActivity extends Activity {
    public static final String ACTION = "com.galtano.f.DETAIL";

    public static void start(Context context, int mode, String extra) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("mode", mode);
        intent.putExtra("extra", extra);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
