// Stand-in for AndroidX AppCompat (androidx.appcompat): its merged small callbacks (kind, target).
package f;

public class s_2 {
    public final int a;
    public final Object b;

    public s_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
