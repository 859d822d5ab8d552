// Stand-in for AndroidX Core (androidx.core): a scrolling view's fling target.
package androidx.core.view;

public interface h_2 {
    // abort the running animation
    void w();

    // fling with a velocity; false if none is started
    boolean o(float velocityY);

    // the vertical scroll factor
    float u();
}
