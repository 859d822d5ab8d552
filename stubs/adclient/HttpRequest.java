// Stand-in for the embedded web server library: a parsed client request.
package adclient;

import java.util.HashMap;

public final class HttpRequest {
    public String method;
    public String uri;
    public String path;
    public String version;
    public final HashMap<String, String> params = new HashMap<>();
    public final HashMap<String, String> headers = new HashMap<>();

    // The argument is the merged-class marker (always 5).
    public HttpRequest(int marker) {
    }
}
