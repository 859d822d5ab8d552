package app.util;

import android.net.Uri;

import java.io.File;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.logging.Logger;

/** File-name, size, time and URL helpers of the download code. */
public final class FileUtils {
    private static final String RESERVED = "[\\s\\\\/:*?\"<>|]+";

    /** 1536 gives "1.5K", 3 145 728 gives "3.0M"; negative sizes are unknown. */
    public static String formatSize(long size) {
        if (size < 0) {
            return "0K";
        }
        if (size < 1024L * 1024L) {
            return String.format(Locale.US, "%.1fK", size / 1024f);
        }
        if (size < 1024L * 1024L * 1024L) {
            return String.format(Locale.US, "%.1fM", size / (1024f * 1024f));
        }
        return String.format(Locale.US, "%.2fG", size / (1024f * 1024f * 1024f));
    }

    /** Milliseconds as mm:ss, or h:mm:ss from one hour. */
    public static String formatTime(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        int h = seconds / 3600;
        int m = seconds / 60 % 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatDuration(long nanos) {
        return String.format(Locale.US, "%6d ms", nanos / 1000000L);
    }

    /** Extension label of a format code (1001.. video, 1101.. audio), without the dot. */
    public static String formatLabel(int format) {
        switch (format) {
            case 1002: return "3gp";
            case 1004: return "mkv";
            case 1005: return "ts";
            case 1006: return "flv";
            case 1007: return "webm";
            case 1101: return "mp3";
            case 1102: return "m4a";
            case 1103: return "ogg";
            case 1104: return "wav";
            case 1105: return "flac";
            case 1106: return "acc";
            case 1107: return "aac";
            default: return format > 1000 && format < 1100 || format == 1108 ? "mp4" : "file";
        }
    }

    /** Format code of a MIME type, 0 when it is not a known media type. */
    public static int categoryOf(String mimeType) {
        return app.http.MediaUtils.formatOf(mimeType);
    }

    /** Stable key (used as the temp file name) of one download. */
    public static String buildKey(int type, int format, String url, String name, long length) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((type + "|" + format + "|" + url + "|" + name + "|" + length).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return String.valueOf((type + format + url + name + length).hashCode());
        }
    }

    public static String buildUrl(int type, int format, String name, String url, long length) {
        return buildKey(type, format, url, name, length);
    }

    /** Trims a title and keeps at most 80 characters. */
    public static String normalizeName(String name) {
        String trimmed = name == null ? "" : name.trim();
        return trimmed.length() > 80 ? trimmed.substring(0, 80).trim() : trimmed;
    }

    /** Replaces reserved characters and white space by "_" and drops trailing dots. */
    public static String sanitize(String name) {
        String cleaned = name == null ? "" : name.trim().replaceAll(RESERVED, "_").replaceAll("[._]+$", "");
        return cleaned.isEmpty() ? String.valueOf(System.currentTimeMillis()) : cleaned;
    }

    public static String sanitizeFileName(String name) {
        return sanitize(name);
    }

    public static String toSafeFileName(String name) {
        return sanitize(name);
    }

    public static void deleteQuietly(File file) {
        deleteRecursively(file);
    }

    public static void deleteFile(File file) {
        deleteRecursively(file);
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static String getScheme(String url) {
        return Uri.parse(url).getScheme();
    }

    /** Host with its port, as needed to rebuild an origin. */
    public static String getHost(String url) {
        return Uri.parse(url).getEncodedAuthority();
    }

    public static void logTask(Logger logger, Object task, Object queue, String message) {
        logger.fine(queue + " " + message + ": " + task);
    }
}
