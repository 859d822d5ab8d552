// Stand-in for ImmersionBar (com.gyf.immersionbar).
package com.gyf.immersionbar;

import android.os.Build;

public final class OSUtils {
    /** True only on Huawei's EMUI 3.x, read from ro.build.version.emui. */
    public static boolean isEMUI3_x() {
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }
        try {
            String emui = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "ro.build.version.emui");
            return emui != null && (emui.contains("EmotionUI_3.0") || emui.contains("EmotionUI_3.1"));
        } catch (Exception e) {
            return false;
        }
    }
}
