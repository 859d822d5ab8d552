/*
 * Callback for the request that VideoUrlResolver.resolve enqueues. onResponse reads the body and
 * extracts a JSON object: the whole body in mode 0, the var config line otherwise. It hands that
 * object, with the record's name, url and headers, to VideoUrlResolver.parseResponse, which may
 * pass a DownloadItem to the listener. Transport failures, unsuccessful responses and read or
 * parse errors all end without any call to the listener.
 */
package app.parse;

import app.download.HttpRecord;
import app.download.DownloadCenter;

import android.text.TextUtils;

import app.http.HttpCallback;
import app.http.HttpResponse;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Mode 0 reads the whole body as UTF-8 JSON; mode 1 (GB2312) and the other modes
 * (default charset) read a page and take the object from its "var config" line.
 */
public final class ResponseHandler implements HttpCallback {
    /**
     * resolver, listener and request are passed unchanged to parseResponse.
     */
    public final VideoUrlResolver resolver;
    public final DownloadCenter listener;
    public final HttpRecord request;
    /**
     * resolve passes 0, 1 or 2, one per URL pattern it matched.
     */
    public final int mode;

    public ResponseHandler(VideoUrlResolver resolver, DownloadCenter listener, HttpRecord request, int mode) {
        this.mode = mode;
        this.resolver = resolver;
        this.listener = listener;
        this.request = request;
    }

    private void ignorePageFailure(IOException exception) {
    }

    private void ignoreJsonFailure(IOException exception) {
    }

    private void ignoreGbkPageFailure(IOException exception) {
    }

    @Override
    public final void onFailure(IOException exception) {
        // In every mode the failure is ignored, so the listener is never told.
        switch (mode) {
            case 0:
                ignoreJsonFailure(exception);
                return;
            case 1:
                ignoreGbkPageFailure(exception);
                return;
            default:
                ignorePageFailure(exception);
                return;
        }
    }

    @Override
    public final void onResponse(HttpResponse response) {
        // An unsuccessful response is closed here. Each branch below then skips it, because each
        // one checks successful again.
        if (!response.successful) {
            response.close();
        }
        switch (mode) {
            case 0:
                // Non-successful responses are closed above and nothing reaches the listener.
                if (response.successful) {
                    try {
                        InputStream inputStream = response.body.byteStream();
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        // The whole body is collected in 8 KB chunks before decoding, so the UTF-8
                        // decode never splits a multibyte character across chunks.
                        byte[] chunk = new byte[8192];

                        int count;
                        while ((count = inputStream.read(chunk)) != -1) {
                            buffer.write(chunk, 0, count);
                        }

                        inputStream.close();
                        response.close();
                        buffer.flush();
                        byte[] result = buffer.toByteArray();
                        buffer.close();

                        VideoUrlResolver.parseResponse(
                                resolver, listener,
                                request.name, request.url, request.headers,
                                new String(result, StandardCharsets.UTF_8)
                        );
                    } catch (Exception ignored) {
                        // Any read or JSON error lands here and only closes the response. This
                        // includes a body without request.files.progressive.
                        response.close();
                    }
                }
                break;
            case 1:
                if (response.successful) {
                    try {
                        // Mode 1 pages come from playerPagePattern URLs and are decoded as GB2312.
                        InputStreamReader reader = new InputStreamReader(response.body.byteStream(), "GB2312");
                        BufferedReader bufferedReader = new BufferedReader(reader);

                        // If no line starts with var config, the loop ends with line null.
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            line = line.trim();
                            // Keeps the text from the first "{" to the last "}", e.g. `var config
                            // = {"a":1};` gives `{"a":1}`. A line with no "{" makes substring
                            // throw; the catch closes the response.
                            if (line.startsWith("var config")) {
                                line = line.substring(
                                        line.indexOf("{"),
                                        line.lastIndexOf("}") + 1
                                );
                                break;
                            }
                        }

                        response.close();
                        reader.close();
                        bufferedReader.close();

                        // A null line means no config line was found, so nothing is parsed.
                        if (!TextUtils.isEmpty(line)) {
                            VideoUrlResolver.parseResponse(
                                    resolver, listener,
                                    request.name, request.url, request.headers, line
                            );
                        }
                    } catch (Exception ignored) {
                        // Errors here include a config line without braces and a JSON error from
                        // parseResponse.
                        response.close();
                    }
                }
                break;
            default:
                if (response.successful) {
                    try {
                        // No charset is given, so the platform default is used; on Android that is
                        // UTF-8.
                        InputStreamReader reader = new InputStreamReader(response.body.byteStream());
                        BufferedReader bufferedReader = new BufferedReader(reader);

                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            line = line.trim();
                            // The same brace extraction as mode 1. A line with no "{" throws and
                            // reaches the catch.
                            if (line.startsWith("var config")) {
                                line = line.substring(
                                        line.indexOf("{"),
                                        line.lastIndexOf("}") + 1
                                );
                                break;
                            }
                        }

                        response.close();
                        reader.close();
                        bufferedReader.close();

                        if (!TextUtils.isEmpty(line)) {
                            VideoUrlResolver.parseResponse(
                                    resolver, listener,
                                    request.name, request.url, request.headers, line
                            );
                        }
                    } catch (Exception ignored) {
                        response.close();
                    }
                }
        }
    }
}
