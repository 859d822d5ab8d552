// Stand-in for Bugly (com.tencent.bugly): crash reporting records nothing.
package com.tencent.bugly.proguard;

import java.util.List;

/** Upload queue; nothing is sent. */
public final class ag {
    public static void c(List list) {
    }
}
