// Stand-in for ImmersionBar (com.gyf.immersionbar).
package com.gyf.immersionbar;

import java.util.ArrayList;

/** Navigation-bar observer: b lists the bars to tell when the navigation bar changes. */
public final class c_2 {
    public static final c_2 a = new c_2();
    public final ArrayList<e_2> b = new ArrayList<>();
}
