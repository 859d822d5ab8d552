// Stand-in for Bugly (com.tencent.bugly): crash reporting records nothing.
package com.tencent.bugly.proguard;

import com.tencent.bugly.crashreport.biz.UserInfoBean;

/** User-info store; nothing is kept. */
public final class r_2 {
    public static void a(r_2 store, UserInfoBean bean, boolean replace) {
    }
}
