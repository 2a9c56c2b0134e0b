// Stand-in for the analytics SDK, which this project does not rebuild.
package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's store cleanup: drops the recorded sessions.
 */
final class m {
    static void e(Context context) {
        context.getSharedPreferences(c.FILE, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
