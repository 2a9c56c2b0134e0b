// Stand-in for the analytics SDK, which this project does not rebuild.
package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's session calls: b marks a page's start, a records the session
 * on a background thread through g.
 */
public final class a {
    private static final f a = new f();

    public static void a(Context context) {
        new Thread(new g(a, context)).start();
    }

    public static void b(Context context) {
        a.c.a = System.currentTimeMillis();
    }
}
