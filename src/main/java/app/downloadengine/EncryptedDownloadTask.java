/*
 * Drives one encrypted download as a DownloadTask, tracked through the state codes 1001, 1002 and
 * 1003 and the running, paused and started flags. start checks the config, reports state 1001 to
 * the DownloadHandler and hands the task to a new BackgroundTask with code 7. stop and cancel then
 * clear running, and cancel also removes the temp file, the database row and the list entry while
 * the state is 1002. decryptFile is a static helper that turns an AES-CBC encrypted file into a
 * decrypted copy, and the getters return public fields that no method of this class updates.
 */
package app.downloadengine;

import app.download.BackgroundTask;
import app.ads.DownloadHandler;
import app.ads.ListUpdateTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.download2.DownloadDbHelper;
import app.util.FileUtils;

public final class EncryptedDownloadTask implements DownloadTask {
   public final DownloadHandler manager;
   public boolean succeeded;
   public long startTime;
   public long endTime;
   public ArrayList pendingItems;
   /**
    * Volatile so that a change made by stop or cancel on one thread is seen by other threads
    * without locking.
    */
   public volatile boolean running = false;
   public boolean paused = false;
   public boolean started = false;
   /**
    * Starting value: cancel removes the file and database row only while the state is still 1002,
    * and both cancel and stop return at once when it is 1003.
    */
   public int state = 1002;
   public int retryCount;
   public String speedText = "";
   public final AtomicInteger activeCount = new AtomicInteger(0);
   public int threadCount;
   public int segmentIndex;
   public float progress;
   public String progressText = "";
   public ArrayList listeners;
   public final AtomicLong downloaded;
   public final DownloadConfig config;

   public EncryptedDownloadTask(DownloadHandler manager, DownloadConfig config) {
      // The default of 6 is always replaced at the end of the constructor by config.threadNum.
      this.threadCount = 6;
      this.downloaded = new AtomicLong(0L);
      this.config = config;
      this.manager = manager;
      // the configuration needs at least one download thread
      if (config.threadNum <= 0) {
         config.threadNum = 1;
      }
      // The corrected thread count was written back into config itself, so every holder of that
      // same config object sees at least 1.
      this.threadCount = config.threadNum;
   }

   @Override
   public final String getProgressText() {
      return this.progressText;
   }

   @Override
   public final String getSpeedText() {
      return this.speedText;
   }

   @Override
   public final float getProgress() {
      return this.progress;
   }

   /**
    * No thumbnail is offered for this kind of task, so callers always get null.
    */
   @Override
   public String getThumbPath() {
      return null;
   }

   /**
    * Decrypts a whole file with AES in CBC mode into a sibling file named with the suffix _d_ and
    * returns that file, leaving the input in place. The key must be a valid AES key length and the
    * IV 16 bytes, or init throws.
    */
   public static File decryptFile(File encryptFile, byte[] key, byte[] iv) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, java.security.GeneralSecurityException {
      SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
      // PKCS5Padding is the JCE name of the PKCS#7 padding of AES blocks.
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
      FileInputStream input = new FileInputStream(encryptFile);
      // FileOutputStream truncates any existing file of that name, so a repeated call overwrites
      // the earlier output.
      File outFile = new File(encryptFile.getParent(), encryptFile.getName() + "_d_");
      FileOutputStream output = new FileOutputStream(outFile);
      // Chunks of 2048 bytes need not line up with the 16-byte AES block, because the cipher
      // carries partial blocks over between update calls.
      byte[] buffer = new byte[2048];
      try {
         while (true) {

            int bytesRead = input.read(buffer);
            if (bytesRead == -1) {
               break;
            }
            // Decrypted bytes come out whole blocks at a time, and the final block is held back
            // until doFinal so its padding can be checked.
            byte[] decrypted = cipher.update(buffer, 0, bytesRead);
            output.write(decrypted, 0, decrypted.length);
         }
         // doFinal emits the held-back block with its padding removed, and throws a
         // GeneralSecurityException if the padding is invalid or the total input is not a whole
         // number of blocks.
         output.write(cipher.doFinal());
      } finally {
         // Both streams are closed whether the loop and doFinal finish or throw.
         input.close();
         output.close();
      }
      return outFile;
   }




   @Override
   public final void cancel() {
      if (this.state == 1003) {
         return;
      }
      this.running = false;
      this.paused = true;
      if (this.state == 1002) {
         File targetFile = new File(DownloadExecutor.tempDir, this.config.ident);
         if (targetFile.exists()) {
            FileUtils.deleteFile(targetFile);
         }
         DownloadDbHelper.getInstance().deleteById(this.config.id);
         DownloadExecutor.post(new ListUpdateTask(this.manager, this.config, 2));
      }
   }

   @Override
   public final int getState() {
      return this.state;
   }

   @Override
   public final void start() {
      if (this.paused || this.config == null) {
         if (this.config == null) {
            this.state = 1002;
            this.manager.updateStatus(null, 1002);
         }
      } else if (!this.started) {
         this.started = true;
         this.running = true;
         this.state = 1001;
         this.manager.updateStatus(this.config, 1001);
         this.paused = false;
         new BackgroundTask(7, this).start();
      }
   }

   @Override
   public final void stop() {
      if (this.paused || this.state == 1003) {
         return;
      }
      this.running = false;
   }
}
