// Stand-in for Google Mobile Ads (com.google.android.gms.ads): copies a source to a file under the app's files directory.
package adkit;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CopyThread extends Thread {
    private final CopySource source;
    private final Context context;
    private final String path;

    public CopyThread(CopySource source, Context context, String path) {
        this.source = source;
        this.context = context;
        this.path = path;
    }

    @Override
    public void run() {
        try (InputStream in = source.open(); OutputStream out = new FileOutputStream(new File(context.getFilesDir(), path))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w("Ads", "Copy failed", e);
        }
    }
}
