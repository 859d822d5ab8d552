// Stand-in for ImmersionBar (com.gyf.immersionbar).
package com.gyf.immersionbar;

public final class f_2 {
    public static final g a = new g();
}
