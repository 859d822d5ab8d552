/*
 * Callback of an HTTP call, told either of an IOException or of an HttpResponse.
 */
package app.http;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(IOException exception);

    void onResponse(HttpResponse response);
}
