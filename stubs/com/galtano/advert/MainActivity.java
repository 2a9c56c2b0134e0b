// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.advert;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's MainActivity: a plain Activity, so that the app's subclass runs.
 */
public class MainActivity extends Activity {
}
