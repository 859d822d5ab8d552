// Stand-in for Glide (com.bumptech.glide).
package imaging;

import java.io.File;

public interface ImageEncoder {
    boolean encodeFile(Object data, File file, LoadOptions options);

    /**
     * Glide returns an EncodeStrategy enum here; this stub returns an int.
     */
    int getEncodeStrategy(LoadOptions options);
}
