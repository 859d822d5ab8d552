// Stand-in for AndroidX Emoji2 (androidx.emoji2): EmojiProcessor's per-emoji callback.
package androidx.emoji2.text;

public interface m_2 {
    // Called for each emoji found; false stops the scan.
    boolean i(CharSequence text, int start, int end, t_2 metadata);

    // The result built so far.
    Object a();
}
