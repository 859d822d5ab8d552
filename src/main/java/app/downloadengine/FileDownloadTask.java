/*
 * Tracks one download that resumes from a temp file named by config.ident in
 * DownloadExecutor.tempDir. The constructor seeds the progress fields from that file's length.
 * start moves the state from 1002 to 1001, tells the manager and hands the task to a
 * BackgroundTask with code 8, while stop and cancel clear running. The methods that change state
 * are synchronized on the task.
 */
package app.downloadengine;

import app.download.BackgroundTask;
import app.ads.DownloadHandler;
import app.ads.ListUpdateTask;

import java.io.File;

import app.download2.DownloadDbHelper;
import app.util.FileUtils;

public final class FileDownloadTask implements DownloadTask {
   /**
    * Taken only from the existing temp file's length in the constructor; it stays 0 when no such
    * file exists.
    */
   public long downloadedBytes;
   public boolean cancelled;
   public float progress;
   public int state;
   public String progressText;
   public final DownloadHandler manager;
   public String speedText;
   public boolean running;
   public final DownloadConfig config;
   @Override
   public String getProgressText(){
      return this.progressText;
   }
   @Override
   public String getSpeedText(){
      return this.speedText;

   }
   @Override
   public float getProgress(){
      return this.progress;
   }

   @Override
   public String getThumbPath() {
      return null;
   }

   
   /**
    * Resumes from any existing file, whose length counts as downloaded. For example, 512 KB of
    * 2048 KB gives progress 0.25. A length of zero makes the double division produce Infinity
    * or NaN.
    */
   public FileDownloadTask(DownloadHandler manager,DownloadConfig config){
      this.state = 1002;
      this.running = false;
      this.cancelled = false;
      this.progressText = "";
      this.progress=0.0f;
      this.speedText = "";
      this.manager = manager;
      this.config = config;
      File targetFile = new File(DownloadExecutor.tempDir, config.ident);
      if (targetFile.exists()) {
         this.downloadedBytes = targetFile.length();
         this.progressText = FileUtils.formatSize(downloadedBytes) + "/" + FileUtils.formatSize(config.length);
         this.progress = (float) ((double) this.downloadedBytes / config.length);
      } else {
         this.progressText = "0K/" + FileUtils.formatSize(config.length);
      }
   }

   @Override
   public synchronized void cancel() {
         this.running = false;
         this.cancelled = true;
         if (this.state == 1002) {
            File targetFile = new File(DownloadExecutor.tempDir, this.config.ident);
            if (targetFile.exists()) {
               targetFile.delete();
            }
            DownloadDbHelper.getInstance().deleteById(this.config.id);
            DownloadExecutor.post(new ListUpdateTask(this.manager, this.config, 2));
         }
   }


   @Override
   public int getState() {
      return this.state;
   }

   @Override
   public synchronized void start() {
      if (this.state == 1002) {
         this.state = 1001;
         if (this.manager != null) {
            this.manager.updateStatus(config, 1001);
         }
         this.running = true;
         new BackgroundTask(8, this).start();
      }
   }

   @Override
   public synchronized void stop() {
      if (this.cancelled) {
         return;
      }
      this.running = false;
   }
}
