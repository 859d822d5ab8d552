// Stand-in for Google Mobile Ads (com.google.android.gms.ads): network request logging.
package app.netlog;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeParams(JsonWriter writer) throws IOException;
}
