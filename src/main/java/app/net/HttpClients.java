/*
 * Holds one HttpClient, created at class load and returned to every caller.
 */
package app.net;

import app.http.HttpClient;

public final class HttpClients {
    private static final HttpClient client = new HttpClient();

    public static HttpClient getClient() {
        return client;
    }
}
