// Stand-in for Google Mobile Ads (com.google.android.gms.ads): what a copy reads from.
package adkit;

import java.io.IOException;
import java.io.InputStream;

public interface CopySource {
    InputStream open() throws IOException;
}
