/*
 * request reads the configured address and, when it is non-empty, schedules run on
 * AppHelper.executor, so AppHelper must be set up before it is called. run downloads the whole
 * body into memory and posts it wrapped in a DispatchTask to d_2.d. A non-2xx status or any
 * IOException is posted instead as a failure task. notifyFailure only clears
 * DownloadExecutor.pendingConfig and is not called within this class.
 */
package app.history;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.d_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.downloadengine.DownloadExecutor;
import app.helper.AppHelper;
import app.util.DispatchTask;
import video.download.tube.player.browse.blion.R;

/**
 * Fetches the remote config (job 57) from the address in R.string.remote_config_url and hands the
 * body (DispatchTask 16) or the failure (DispatchTask 17) to the main thread. With no address set,
 * no request is made.
 */
public final class HistoryStore implements Runnable {
    public final String url;

    private HistoryStore(String url) {
        this.url = url;
    }

    public static void request(Context context) {
        String url = context.getString(R.string.remote_config_url);
        if (!TextUtils.isEmpty(url)) {
            AppHelper.executor.execute(new HistoryStore(url));
        }
    }

    // The config is settled without a server answer.
    public static void notifyFailure() {
        DownloadExecutor.pendingConfig = false;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 10 seconds, so a stalled server ends in an IOException that is
            // posted as a failure instead of holding the pool thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                // Example: 204 / 100 is 2 and passes. A 301 or 404 gives 3 or 4 and is turned into
                // an IOException, which the catch below posts as a failure.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[4096];
                // The loop reads until read returns -1, with no size limit on the body.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
                d_2.d.post(new DispatchTask(body.toByteArray(), this));
            } finally {
                // disconnect runs on success and on a failed status alike, before any failure
                // reaches the catch.
                connection.disconnect();
            }
        } catch (IOException e) {
            d_2.d.post(new DispatchTask(this, e));
        }
    }
}
