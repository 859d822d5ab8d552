/*
 * Receives FFmpeg callbacks for one conversion run and records the outcome in the owner's
 * converted flag. Completion sets the flag and an error clears it. Cancel, progress and start do
 * nothing. Both index cases behave the same way.
 */
package app.downloadengine;

import com.coder.ffmpeg.call.IFFmpegCallBack;

public final class ConvertCallback implements IFFmpegCallBack {
    /**
     * mergeSegments passes 0 for the playlist run and 1 for the concat-list run.
     */
    public final int index;
    public final HlsDownloadTask owner;

    public ConvertCallback(HlsDownloadTask owner, int index) {
        this.index = index;
        this.owner = owner;
    }



    @Override
    public void onCancel() {
        switch (this.index) {
            case 0:
            default:
        }
    }

    @Override
    public void onComplete() {
        switch (this.index) {
            case 0:
                this.owner.converted = true;
                return;
            default:
                this.owner.converted = true;
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        switch (this.index) {
            case 0:
                this.owner.converted = false;
                return;
            default:
                this.owner.converted = false;
                return;
        }
    }

    @Override
    public void onProgress(int progress, long timestamp) {
        switch (this.index) {
            case 0:
            default:
        }
    }

    @Override
    public void onStart() {
        switch (this.index) {
            case 0:
            default:
        }
    }
}
