// Stand-in for OkHttp (okhttp3).
package routes;

import java.net.InetSocketAddress;

/**
 * OkHttp's Route also holds the address and the proxy.
 */
public final class ConnectionRoute {
    public final InetSocketAddress socketAddress;

    public ConnectionRoute(InetSocketAddress socketAddress) {
        this.socketAddress = socketAddress;
    }
}
