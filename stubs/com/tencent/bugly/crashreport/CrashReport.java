// Stand-in for Bugly (com.tencent.bugly): crash reporting records nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
