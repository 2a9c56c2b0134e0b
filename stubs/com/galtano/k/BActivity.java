// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.k;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's BActivity: a plain Activity, so that the app's subclass runs.
 */
public class BActivity extends Activity {
}
