// Stand-in for Glide (com.bumptech.glide).
package decode;

import android.graphics.ImageDecoder;

import imaging.LoadOptions;

/** Asks the decoder for the requested size, when one is given. */
public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;

    public HeaderListener(int width, int height, LoadOptions options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
