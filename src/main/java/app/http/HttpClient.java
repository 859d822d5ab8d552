package app.http;

/** The OkHttp client the app's own requests share. */
public final class HttpClient extends e4.u_2 {
}
