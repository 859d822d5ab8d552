// Stand-in for Bugly (com.tencent.bugly): crash reporting records nothing.
package com.tencent.bugly.proguard;

/** Log. */
public final class al {
    public static boolean c(String message) {
        return false;
    }
}
