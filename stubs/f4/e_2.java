// Stand-in for OkHttp/Okio (okhttp3, okio).
package f4;

import java.util.TimeZone;

public final class e_2 {
    public static final TimeZone a = TimeZone.getTimeZone("GMT");
}
