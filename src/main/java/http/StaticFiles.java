/*
 * Writes a complete HTTP/1.1 response for one file straight to the connection's output: the status
 * and headers first, then the body, with the connection marked to close.
 */
package http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/** Answers a GET of the local server with a file, or 404 when it is missing. */
public final class StaticFiles {
    public static void serve(adclient.HttpRequest request, OutputStream out, File file) throws IOException {
        // Anything that is not a regular file, such as a missing path or a directory, gets an
        // empty 404.
        if (!file.isFile()) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            return;
        }
        // HLS playlist and segment extensions get their types explicitly, and other names are
        // guessed; e.g. "clip.ts" gives video/mp2t, and an unknown extension falls back to
        // application/octet-stream.
        String type = file.getName().endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : file.getName().endsWith(".ts") ? "video/mp2t" : URLConnection.guessContentTypeFromName(file.getName());
        String head = "HTTP/1.1 200 OK\r\nContent-Type: " + (type != null ? type : "application/octet-stream")
                + "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        // Try-with-resources closes the file even when a write fails; out is flushed but left open
        // for the caller.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        out.flush();
    }
}
