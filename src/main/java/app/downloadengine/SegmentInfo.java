/*
 * One playlist segment: source URL, local file name, duration, sequence and encryption.
 */
package app.downloadengine;

public final class SegmentInfo {
    public String tag;
    public long sequence;
    public float duration;
    public String url;
    public String fileName;
    public long length;
    public EncryptionKey encryption;

}
