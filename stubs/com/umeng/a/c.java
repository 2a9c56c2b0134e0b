// Stand-in for the analytics SDK, which this project does not rebuild.
package com.umeng.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's session store: counts the sessions in local preferences and
 * logs each one; nothing is sent.
 */
final class c {
    static final String FILE = "mobclick_agent_sessions";
    /** When the current page started. */
    long a;

    void a(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        int count = sp.getInt("count", 0) + 1;
        sp.edit().putInt("count", count).commit();
        Log.i("MobclickAgent", "session " + count + " recorded, " + (System.currentTimeMillis() - a) + " ms");
    }
}
