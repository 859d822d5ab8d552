/*
 * Plain mutable holder of a download's name, path and encryption key.
 */
package app.downloadengine;

public final class DownloadRecord {
   public String name;
   public String path;
   public EncryptionKey encryption;

   public DownloadRecord() {
      super();
   }
}
