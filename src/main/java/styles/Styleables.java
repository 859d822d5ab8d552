package styles;

import video.download.tube.player.browse.blion.R;

/**
 * Attribute arrays of the app's custom views, declared in res/values/attrs.xml.
 */
public final class Styleables {
    public static final int[] BottomBar = R.styleable.BottomBar;
    public static final int[] ProgressBar = R.styleable.ProgressBar;
    public static final int[] SlideLayout = R.styleable.SlideLayout;
}
