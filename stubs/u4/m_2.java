// Stand-in for OkHttp/Okio (okhttp3, okio).
package u4;

import java.io.OutputStream;

/** BufferedSink: where bytes are written. */
public interface m_2 {
    OutputStream outputStream();
}
