/*
 * Resolves a page URL to downloadable MP4 variants. resolve tests the URL against the three
 * patterns in turn. For the first match, it requests the URL again with the record's headers minus
 * Range, handled by a ResponseHandler in mode 0, 1 or 2. parseResponse then turns the JSON list
 * request.files.progressive into a DownloadItem with one quality option per video/mp4 entry and
 * passes it to the listener. A URL that matches no pattern gets no request.
 */
package app.parse;

import app.download.HttpRecord;
import app.download.KeyValueFlag;
import app.download.DownloadItem;
import app.download.DownloadCenter;

import app.request.HttpRequest;

import android.text.TextUtils;

import app.http.HttpClient;

import app.call.HttpCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.HttpClients;

import app.util.FileUtils;

/**
 * Patterns must be assigned before resolve runs; they are tried in the order configPattern,
 * playerPagePattern, videoPagePattern.
 */
public final class VideoUrlResolver {
    public Pattern configPattern;
    public Pattern videoPagePattern;
    public Pattern playerPagePattern;

    /**
     * Throws JSONException when request, files, progressive, mime, url or quality is missing. The
     * ResponseHandler callers catch it.
     */
    public static void parseResponse(VideoUrlResolver resolver, DownloadCenter listener, String name, String url, Map headers, String body) throws JSONException {
        DownloadItem item = new DownloadItem();
        item.items = new ArrayList();
        JSONObject root = new JSONObject(body);
        JSONArray progressive = root.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
        if (progressive.length() > 0) {
            for (int i = 0; i < progressive.length(); ++i) {
                JSONObject entry = progressive.getJSONObject(i);
                // Only video/mp4 entries become options, with the quality text as key and the URL
                // as value. For example, 360p and 720p mp4 entries give two options in JSON order.
                if (entry.getString("mime").equals("video/mp4")) {
                    KeyValueFlag quality = new KeyValueFlag();
                    quality.value = entry.getString("url");
                    quality.key = entry.getString("quality");
                    item.items.add(quality);
                }
            }
        }

        // With no mp4 entry, the listener is not called.
        if (item.items.size() > 0) {
            item.path = url;
            item.requestHeaders = headers;
            // The candidate comes from the name argument, which ResponseHandler fills from
            // request.name.
            String candidate = FileUtils.normalizeName(name);
            String fileName;
            // Accepts a name without reserved characters, outer spaces or a trailing dot.
            if (candidate.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$")) {
                fileName = candidate;
            } else {
                // Names failing the pattern go through toSafeFileName. Examples are "a:b", one
                // with a leading space, and any single-character name, since the pattern needs at
                // least two characters.
                fileName = FileUtils.toSafeFileName(candidate);
            }

            item.fileName = fileName;
            // These codes are what the task rows read: flags 101 gives the video badge, and state
            // 2001 labels the format from count.
            item.count = 1001;
            item.flags = 101;
            item.state = 2001;
            // The title is the quality text shown until an enabled option replaces it.
            item.title = "Unknow";
            item.url = FileUtils.buildUrl(item.flags, item.state, item.fileName, item.path, item.timestamp);
            ((KeyValueFlag) item.items.get(0)).enabled = true;
            listener.accept(item);
        }

    }

    public final void resolve(HttpRecord record, DownloadCenter listener) {
        // configPattern must be set. playerPagePattern and videoPagePattern are read only when the
        // earlier patterns do not match, and find() matches anywhere in the URL.
        Matcher matcher = this.configPattern.matcher(record.url);
        if (matcher.find()) {
            DownloadCenter builder = new DownloadCenter(18);
            Map headers = record.headers;
            if (headers != null) {
                Iterator iterator = headers.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Range is dropped so the page is fetched whole, not as the byte range the
                    // original request asked for.
                    if (!TextUtils.equals((CharSequence) entry.getKey(), "Range")) {
                        builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                    }
                }
            }

            builder.url(record.url);
            HttpClient client = HttpClients.getClient();
            HttpRequest request = new HttpRequest(builder);
            // Mode 0 makes the handler read the body as JSON.
            new HttpCall(client, request).enqueue(new ResponseHandler(this, listener, record, 0));
        } else {
            matcher = this.playerPagePattern.matcher(record.url);
            if (matcher.find()) {
                DownloadCenter builder = new DownloadCenter(18);
                Map headers = record.headers;
                if (headers != null) {
                    Iterator iterator = headers.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (!TextUtils.equals((CharSequence) entry.getKey(), "Range")) {
                            builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }

                builder.url(record.url);
                HttpClient client = HttpClients.getClient();
                HttpRequest request = new HttpRequest(builder);
                // Mode 1 makes the handler decode the page as GB2312.
                new HttpCall(client, request).enqueue(new ResponseHandler(this, listener, record, 1));
            } else {
                matcher = this.videoPagePattern.matcher(record.url);
                if (matcher.find()) {
                    DownloadCenter builder = new DownloadCenter(18);
                    Map headers = record.headers;
                    if (headers != null) {
                        Iterator iterator = headers.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            if (!TextUtils.equals((CharSequence) entry.getKey(), "Range")) {
                                builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                    }

                    builder.url(record.url);
                    HttpClient client = HttpClients.getClient();
                    HttpRequest request = new HttpRequest(builder);
                    // Mode 2 makes the handler read the page with the default charset.
                    new HttpCall(client, request).enqueue(new ResponseHandler(this, listener, record, 2));
                }
            }
        }

    }
}
