/*
 * Callbacks a download task sends: progress, state codes, thumbnail path, merge result, numeric
 * errors and removal.
 */
package app.downloadengine;

public interface DownloadEventListener {
    void onFileComplete(DownloadConfig config, String filePath);

    void onProgress(DownloadConfig config, long downloadedBytes, float progress);

    void onStateChanged(DownloadConfig config, int state);

    void onPrepared(DownloadConfig config);

    void onError(int code);

    void onFinished(DownloadConfig config);
}
