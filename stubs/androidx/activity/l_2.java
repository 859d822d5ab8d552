// Stand-in for AndroidX Activity (androidx.activity): a one-shot task holder.
package androidx.activity;

public class l_2 {
    // Run at most once, then cleared.
    public Runnable b;
}
