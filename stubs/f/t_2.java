// Stand-in for AndroidX AppCompat (androidx.appcompat): its merged small listeners (kind, target).
package f;

import android.animation.AnimatorListenerAdapter;

public class t_2 extends AnimatorListenerAdapter {
    public final int a;
    public final Object b;

    public t_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
