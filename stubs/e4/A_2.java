// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** ResponseBody: length g() (-1 if unknown), type j(), source o(); a() streams it, e() reads it all. */
public abstract class A_2 implements Closeable {
    public abstract long g();

    public abstract s_2 j();

    public abstract u4.h_2 o();

    public final InputStream a() {
        return o().inputStream();
    }

    public final byte[] e() throws IOException {
        try (InputStream in = a()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Override
    public void close() {
        try {
            o().close();
        } catch (IOException ignored) {
        }
    }
}
