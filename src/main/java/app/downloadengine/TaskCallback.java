/*
 * Receives callbacks through the ffmpeg library's IFFmpegCallBack interface and records only the
 * outcome on an EncryptedDownloadTask. Completion sets the task's succeeded flag to true and an
 * error sets it to false. The kind value selects a switch branch, but every branch writes the same
 * value. The start, progress and cancel callbacks leave the task untouched.
 */
package app.downloadengine;

import com.coder.ffmpeg.call.IFFmpegCallBack;

public final class TaskCallback implements IFFmpegCallBack {
   public final int kind;
   public final EncryptedDownloadTask task;

   public TaskCallback(EncryptedDownloadTask task, int kind) {
      this.kind = kind;
      this.task = task;
   }

   private final void notifyIdle() {
   }

   private final void releaseAudioWrapper() {
   }

   private final void reportSpeed(int code, long value) {
   }

   private final void reportProgress(int code, long value) {
   }

   private final void releaseImageWrapper() {
   }

   private final void notifyMode() {
   }

   @Override
   public void onCancel() {
   }

   // Every kind records the outcome on the task the same way
   @Override
   public void onComplete() {
      switch(this.kind) {
      case 0:
         this.task.succeeded = true;
         break;
      default:
         this.task.succeeded = true;
      }

   }

   @Override
   public void onError(int code, String message) {
      switch(this.kind) {
      case 0:
         this.task.succeeded = false;
         break;
      default:
         this.task.succeeded = false;
      }

   }

   @Override
   public void onProgress(int percent, long total) {
   }

   @Override
   public void onStart() {
   }
}
