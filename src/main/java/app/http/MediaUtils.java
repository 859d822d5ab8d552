/*
 * Recognises media in sniffed responses: formatOf turns a MIME type into a format code, and
 * detectMime guesses a MIME type from a body's leading bytes, which formatOf can then take. The
 * other static methods pass straight through to FileUtils.
 */
package app.http;

import app.util.FileUtils;

/** Media type detection for sniffed responses: MIME to format code, and MIME from magic bytes. */
public final class MediaUtils {
    /** 1001..1007 video (mp4, 3gp, avi, mkv, ts, flv, webm), 1101..1108 audio; 0 when unknown. */
    public static int formatOf(String mimeType) {
        if (mimeType == null) {
            return 0;
        }
        // Lowercasing first lets "Video/MP4" give 1001; any type not listed gives 0.
        switch (mimeType.toLowerCase()) {
            case "video/mp4": return 1001;
            case "video/3gpp": return 1002;
            case "video/x-msvideo": return 1003;
            case "video/x-matroska": return 1004;
            case "video/mp2t": return 1005;
            case "video/x-flv": return 1006;
            case "video/webm": return 1007;
            case "audio/mpeg": case "audio/mp3": return 1101;
            case "audio/x-m4a": case "audio/m4a": return 1102;
            case "audio/ogg": return 1103;
            case "audio/wav": case "audio/x-wav": return 1104;
            case "audio/flac": return 1105;
            case "audio/acc": return 1106;
            case "audio/aac": return 1107;
            case "audio/mp4": return 1108;
            default: return 0;
        }
    }

    /** MIME type told by the first bytes of a body, or "" when they match no media format. */
    public static String detectMime(byte[] b) {
        // In ISO media the "ftyp" box name sits at offset 4 and its brand at 8. A brand starting
        // "M4A" gives audio/x-m4a, one starting "3gp" gives video/3gpp, and any other brand gives
        // video/mp4.
        if (b.length >= 12 && text(b, 4, "ftyp")) {
            return text(b, 8, "M4A") ? "audio/x-m4a" : text(b, 8, "3gp") ? "video/3gpp" : "video/mp4";
        }
        if (b.length >= 4 && (b[0] & 0xff) == 0x1a && (b[1] & 0xff) == 0x45 && (b[2] & 0xff) == 0xdf && (b[3] & 0xff) == 0xa3) {
            // WebM and Matroska share the EBML header, so the whole buffer is decoded and searched
            // for "webm" to tell them apart.
            return new String(b).contains("webm") ? "video/webm" : "video/x-matroska";
        }
        if (text(b, 0, "FLV")) {
            return "video/x-flv";
        }
        if (text(b, 0, "OggS")) {
            return "audio/ogg";
        }
        if (text(b, 0, "fLaC")) {
            return "audio/flac";
        }
        // A RIFF body of 12 bytes or more that is neither WAVE nor AVI returns "" here without
        // trying the checks below. A shorter one falls through to them.
        if (text(b, 0, "RIFF") && b.length >= 12) {
            return text(b, 8, "WAVE") ? "audio/wav" : text(b, 8, "AVI ") ? "video/x-msvideo" : "";
        }
        if (text(b, 0, "ID3")) {
            return "audio/mpeg";
        }
        if (b.length >= 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xe0) == 0xe0) {
            // Layer bits 00 mark an ADTS (AAC) header, any other layer an MPEG audio frame.
            return (b[1] & 0x06) == 0 ? "audio/aac" : "audio/mpeg";
        }
        // A single 0x47 byte is the weakest signature, so it is tested last and any check above
        // wins.
        if (b.length > 0 && b[0] == 0x47) {
            return "video/mp2t";
        }
        return "";
    }

    private static boolean text(byte[] b, int offset, String magic) {
        // A buffer too short for the magic is no match. Bytes are compared as signed values
        // against chars, so only ASCII magic can match.
        if (b.length < offset + magic.length()) {
            return false;
        }
        for (int i = 0; i < magic.length(); i++) {
            if (b[offset + i] != magic.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static String trimName(String name) {
        return FileUtils.normalizeName(name);
    }

    public static String toValidFileName(String name) {
        return FileUtils.sanitize(name);
    }

    public static String formatSize(long size) {
        return FileUtils.formatSize(size);
    }

    public static String buildId(int category, int format, String name, String url, long size) {
        // The name and url arguments are put back into buildKey's order, so the key is the same as
        // FileUtils.buildKey gives for the same values.
        return FileUtils.buildKey(category, format, url, name, size);
    }

    public static String schemeOf(String url) {
        return FileUtils.getScheme(url);
    }

    public static String hostOf(String url) {
        return FileUtils.getHost(url);
    }
}
