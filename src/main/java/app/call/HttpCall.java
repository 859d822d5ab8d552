/*
 * Wraps one i4.n_2 built from the client and request. execute wraps call.e() in an HttpResponse on
 * the calling thread. enqueue adapts the callback: an IOException given to h reaches onFailure,
 * and a response given to k reaches onResponse as an HttpResponse.
 */
package app.call;

import java.io.IOException;

import app.http.HttpCallback;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.request.HttpRequest;

/** One request run on the caller's thread (execute) or in the background (enqueue). */
public final class HttpCall {
    private final i4.n_2 call;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.call = new i4.n_2(client, request);
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(call.e());
    }

    public void enqueue(HttpCallback callback) {
        call.enqueue(new e4.d_2() {
            public void h(IOException e) {
                callback.onFailure(e);
            }

            public void k(e4.y_2 response) {
                callback.onResponse(new HttpResponse(response));
            }
        });
    }
}
