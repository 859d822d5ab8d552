// Stand-in for Google Play services (com.google.android.gms.common): an Api client builder.
package E2;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
