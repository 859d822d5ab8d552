/*
 * FFmpeg callback that acts only when the run fails. It then builds a fallback thumbnail from the
 * video with ThumbnailUtils and writes it as a PNG to thumbPath. Every other event is ignored.
 */
package app.downloadengine;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.File;
import java.io.FileOutputStream;

public final class ThumbnailCallback implements IFFmpegCallBack {
    public final String videoPath;
    public final String thumbPath;

    public ThumbnailCallback(String videoPath, String thumbPath) {
        this.videoPath = videoPath;
        this.thumbPath = thumbPath;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(int errorCode, String message) {
        Bitmap bitmap;
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            File thumbFile = new File(thumbPath);
            // MINI_KIND asks for a reduced-size frame. A null result means no frame could be read,
            // and nothing is written.
            bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
            if (bitmap != null && !bitmap.isRecycled()) {
                // The stream is closed by try-with-resources. The bitmap is recycled both after a
                // successful write and after a write error.
                try (FileOutputStream out = new FileOutputStream(thumbFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    if (bitmap.isRecycled())
                        return;
                    bitmap.recycle();
                } finally {
                    if (!bitmap.isRecycled())
                        bitmap.recycle();
                }
            }
        }
    }

    @Override
    public void onProgress(int progress, long timestamp) {
    }

    @Override
    public void onStart() {
    }
}
