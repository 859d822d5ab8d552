// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

/** Headers: names and values in turn; c(name) is the last value of that name, any case. */
public final class o {
    final String[] a;

    public o(String... namesAndValues) {
        a = namesAndValues;
    }

    public int size() {
        return a.length / 2;
    }

    public String name(int i) {
        return a[2 * i];
    }

    public String value(int i) {
        return a[2 * i + 1];
    }

    public String c(String name) {
        for (int i = a.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(a[i])) {
                return a[i + 1];
            }
        }
        return null;
    }
}
