// Stand-in for User Messaging Platform consent (com.google.android.ump): its clock.
package C2;

public final class b_2 {
    public long now() {
        return System.currentTimeMillis();
    }
}
