// Stand-in for Bugly (com.tencent.bugly): crash reporting records nothing.
package com.tencent.bugly.proguard;

/** Upload listener. */
public interface ah {
    void a(boolean success, String errorMessage);
}
