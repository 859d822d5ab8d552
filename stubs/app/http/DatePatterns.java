// Stand-in for OkHttp (okhttp3), cookie dates.
package app.http;

import java.util.regex.Pattern;

/** The tokens of a cookie date (RFC 6265 5.1.1); month names take 4 characters each. */
public final class DatePatterns {
    public static final Pattern timePattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");
    public static final Pattern dayPattern = Pattern.compile("(\\d{1,2})[^\\d]*");
    public static final Pattern monthNamePattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    public static final Pattern yearPattern = Pattern.compile("(\\d{2,4})[^\\d]*");
}
