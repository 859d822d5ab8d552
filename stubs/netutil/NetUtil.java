// Stand-in for OkHttp (okhttp3).
package netutil;

import java.util.TimeZone;

public final class NetUtil {
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
}
