// Stand-in for OkHttp (okhttp3), cookie dates.
package app.time;

import java.util.TimeZone;

public final class TimeZones {
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
}
