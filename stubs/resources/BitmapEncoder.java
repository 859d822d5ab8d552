// Stand-in for Glide (com.bumptech.glide).
package resources;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import imaging.LoadOptions;

/** Writes a bitmap to a file as PNG. */
public final class BitmapEncoder {
    public boolean encode(BitmapResource resource, File file, LoadOptions options) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return resource.get().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
