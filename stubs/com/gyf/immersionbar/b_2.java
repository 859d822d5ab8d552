// Stand-in for ImmersionBar (com.gyf.immersionbar).
package com.gyf.immersionbar;

/**
 * BarParams. i = barHide: 1 hides the status bar, 2 the navigation bar, 3 both, 4 shows both.
 * b = full screen (content also under the navigation bar); f and g = navigation-bar fix-ups
 * for EMUI 3.
 */
public final class b_2 {
    public int i = 4;
    public boolean b;
    public boolean f;
    public boolean g;
}
