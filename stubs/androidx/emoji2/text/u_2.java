// Stand-in for AndroidX Emoji2 (androidx.emoji2): EmojiSpan.
package androidx.emoji2.text;

public class u_2 {
    public final t_2 metadata;

    public u_2(t_2 metadata) {
        this.metadata = metadata;
    }
}
