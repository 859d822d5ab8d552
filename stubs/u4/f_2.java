// Stand-in for OkHttp/Okio (okhttp3, okio).
package u4;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Buffer: bytes written to it can be read back. */
public final class f_2 implements h_2, m_2 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    @Override
    public InputStream inputStream() {
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    @Override
    public OutputStream outputStream() {
        return bytes;
    }

    @Override
    public void close() {
    }
}
