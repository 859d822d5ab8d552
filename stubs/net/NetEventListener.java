// Stand-in for OkHttp (okhttp3).
package net;

/** Call events; none are recorded. */
public class NetEventListener {
}
