package app.http;

import java.io.IOException;
import java.io.InputStream;

/** Success flag and body of an OkHttp response; close() releases it. */
public final class HttpResponse {
    public final boolean successful;
    public final Body body;
    private final e4.y_2 response;

    public HttpResponse(e4.y_2 response) {
        this.response = response;
        this.successful = response.o;
        this.body = new Body();
    }

    public String header(String name) {
        return response.f.c(name);
    }

    /** Length of the body, -1 when unknown. */
    public long contentLength() {
        return response.g.g();
    }

    public void close() {
        response.close();
    }

    public final class Body {
        public InputStream byteStream() {
            return response.g.a();
        }

        public byte[] bytes() throws IOException {
            return response.g.e();
        }
    }
}
