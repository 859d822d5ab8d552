// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

import java.io.IOException;

/** Callback: h = onFailure, k = onResponse. */
public interface d_2 {
    void h(IOException e);

    void k(y_2 response) throws IOException;
}
