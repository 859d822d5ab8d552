/*
 * Mutable holder of a download's URL, save path, key and byte counts.
 */
package app.downloadengine;

public final class DownloadRecordDetail {
   public EncryptionKey encryption;
   public String url;
   public int downloaded;
   public int total;
   public String savePath;

   public DownloadRecordDetail() {
      super();
   }
}
