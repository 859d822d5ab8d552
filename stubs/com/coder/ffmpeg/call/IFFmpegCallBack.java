// Stand-in for FFmpegCommand (com.coder.ffmpeg), running Debian's ffmpeg program.
package com.coder.ffmpeg.call;

public interface IFFmpegCallBack {
    void onStart();

    void onProgress(int progress, long time);

    void onCancel();

    void onComplete();

    void onError(int errorCode, String message);
}
