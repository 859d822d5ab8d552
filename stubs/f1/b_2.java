// Stand-in for Google Play services (com.google.android.gms.common): a remote call bound to its client.
package f1;

public final class b_2 {
    public final Object client;

    public b_2(Object client) {
        this.client = client;
    }
}
