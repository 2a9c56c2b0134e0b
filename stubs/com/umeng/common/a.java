// Stand-in for the analytics SDK, which this project does not rebuild.
package com.umeng.common;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's logger.
 */
public final class a {
    public static void b(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
