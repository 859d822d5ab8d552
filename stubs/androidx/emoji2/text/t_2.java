// Stand-in for AndroidX Emoji2 (androidx.emoji2): TypefaceEmojiRasterizer (emoji metadata).
package androidx.emoji2.text;

public class t_2 {
    // Flags; bit 4 marks an emoji the font already draws.
    public int c;
}
