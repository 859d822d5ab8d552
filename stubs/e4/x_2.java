// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

import java.util.ArrayList;

/** Request.Builder: the URL and the headers of a GET request; v_2(builder) builds it. */
public class x_2 {
    String builderUrl;
    final ArrayList<String> builderHeaders = new ArrayList<>();

    public x_2 url(String url) {
        builderUrl = url;
        return this;
    }

    /** Sets a header, replacing any earlier value of the same name. */
    public x_2 header(String name, String value) {
        for (int i = builderHeaders.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(builderHeaders.get(i))) {
                builderHeaders.remove(i + 1);
                builderHeaders.remove(i);
            }
        }
        return addHeader(name, value);
    }

    public x_2 addHeader(String name, String value) {
        builderHeaders.add(name);
        builderHeaders.add(value);
        return this;
    }
}
