// Stand-in for AndroidX WebKit (androidx.webkit): WebMessageCompat's payload.
package message;

public class MessageData {
    // 0 a String, 1 an array buffer.
    public final int type;
    public final Object payload;

    public MessageData(String data) {
        this.type = 0;
        this.payload = data;
    }

    public MessageData(byte[] data) {
        this.type = 1;
        this.payload = data;
    }
}
