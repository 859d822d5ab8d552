/*
 * AES key, optional IV and key URI for an encrypted segment.
 */
package app.downloadengine;

public final class EncryptionKey {
    public String keyUri;
    public byte[] key;
    public byte[] iv;
}
