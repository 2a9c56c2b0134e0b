// Stand-in for the analytics SDK, which this project does not rebuild.
package com.umeng.a;

/**
 * Stand-in for the analytics SDK's agent state: the lock g takes and the session recorder.
 */
final class f {
    final Object b = new Object();
    final c c = new c();
}
