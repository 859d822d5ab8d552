// Stand-in for Bugly (com.tencent.bugly): crash reporting records nothing.
package com.tencent.bugly.proguard;

/** Periodic task; nothing to run. */
public final class au {
    public static void a(au task) {
    }
}
