/*
 * Starts, stops and cancels a download and reports its state, progress, speed and thumbnail.
 */
package app.downloadengine;

public interface DownloadTask {
    void start();

    void stop();

    void cancel();

    int getState();

    String getProgressText();

    String getSpeedText();

    float getProgress();

    String getThumbPath();
}
