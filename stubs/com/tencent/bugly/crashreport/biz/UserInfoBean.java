// Stand-in for Bugly (com.tencent.bugly): crash reporting records nothing.
package com.tencent.bugly.crashreport.biz;

/** A user-info record; f is when it was last uploaded (ms). */
public final class UserInfoBean {
    public long f;
}
