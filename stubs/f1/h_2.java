// Stand-in for Google Play services (com.google.android.gms.common): an Api client key (also a merged object factory).
package f1;

public final class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
