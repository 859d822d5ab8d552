// Stand-in for OkHttp/Okio (okhttp3, okio).
package u4;

import java.io.Closeable;
import java.io.InputStream;

/** BufferedSource: bytes to read. */
public interface h_2 extends Closeable {
    InputStream inputStream();
}
