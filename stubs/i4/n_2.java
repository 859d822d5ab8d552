// Stand-in for OkHttp/Okio (okhttp3, okio).
package i4;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import e4.A_2;
import e4.d_2;
import e4.o;
import e4.q_2;
import e4.s_2;
import e4.u_2;
import e4.v_2;
import e4.y_2;

/** RealCall over HttpURLConnection: e() = execute, enqueue runs it on a background thread. */
public final class n_2 {
    /**
     * This is an unbounded cached pool, while OkHttp's Dispatcher caps running calls, by default
     * at 64 in all and 5 per host.
     */
    private static final ExecutorService DISPATCHER = Executors.newCachedThreadPool();
    private final u_2 client;
    private final v_2 request;

    public n_2(u_2 client, v_2 request) {
        this.client = client;
        this.request = request;
    }

    public void enqueue(d_2 callback) {
        DISPATCHER.execute(() -> {
            y_2 response;
            try {
                response = e();
            } catch (IOException e) {
                callback.h(e);
                return;
            }
            try {
                callback.k(response);
            } catch (IOException ignored) {
                // The response was delivered; a failure while reading it stays with the callback.
            }
        });
    }

    /** Follows up to 20 redirects (also between http and https) when the client allows it. */
    public y_2 e() throws IOException {
        v_2 hop = request;
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection c = (HttpURLConnection) new URL(hop.b.h).openConnection();
            c.setConnectTimeout(client.connectTimeout);
            c.setReadTimeout(client.readTimeout);
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod(hop.method);
            for (int i = 0; i < hop.headers.size(); i++) {
                c.addRequestProperty(hop.headers.name(i), hop.headers.value(i));
            }
            int code = c.getResponseCode();
            String location = c.getHeaderField("Location");
            // Any 3xx but 304 that has a Location is followed, while OkHttp follows only 300 to
            // 303, 307 and 308.
            if (client.followRedirects && location != null && code >= 300 && code < 400 && code != 304) {
                if (redirects == 20) {
                    c.disconnect();
                    throw new IOException("Too many follow-up requests: 21");
                }
                c.disconnect();
                // Each hop carries the same headers, while OkHttp drops Authorization when a
                // redirect changes host.
                hop = new v_2(new q_2(new URL(c.getURL(), location).toString()), "GET", hop.headers);
                continue;
            }
            return new y_2(hop, c.getResponseMessage(), code, headers(c), body(c, code));
        }
    }

    private static o headers(HttpURLConnection c) {
        List<String> all = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet()) {
            if (e.getKey() != null) {
                for (String v : e.getValue()) {
                    all.add(e.getKey());
                    all.add(v);
                }
            }
        }
        return new o(all.toArray(new String[0]));
    }

    private static A_2 body(HttpURLConnection c, int code) throws IOException {
        InputStream stream = code >= 400 ? c.getErrorStream() : c.getInputStream();
        InputStream in = stream != null ? stream : new ByteArrayInputStream(new byte[0]);
        String type = c.getContentType();
        long length = c.getContentLengthLong();
        u4.h_2 source = new u4.h_2() {
            @Override
            public InputStream inputStream() {
                return in;
            }

            @Override
            public void close() throws IOException {
                in.close();
                c.disconnect();
            }
        };
        return new A_2() {
            @Override
            public long g() {
                return length;
            }

            @Override
            public s_2 j() {
                return type == null ? null : new s_2(type);
            }

            @Override
            public u4.h_2 o() {
                return source;
            }
        };
    }
}
