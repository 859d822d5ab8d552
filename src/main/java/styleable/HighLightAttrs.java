package styleable;

import video.download.tube.player.browse.blion.R;

// Attributes of HighLightTextView: 0 hl_keyColor, 1 hl_keyWord.
public final class HighLightAttrs {
    public static final int[] attributes = R.styleable.HighLightAttrs;
}
