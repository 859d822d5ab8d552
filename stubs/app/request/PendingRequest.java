// Stand-in for AndroidX EmojiCompat (androidx.emoji2), a font request.
package app.request;

/** A font request waiting to run on its executor. */
public final class PendingRequest {
    public final Object executor;

    public PendingRequest(Object executor) {
        this.executor = executor;
    }
}
