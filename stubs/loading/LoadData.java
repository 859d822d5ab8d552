// Stand-in for Glide (com.bumptech.glide).
package loading;

import com.bumptech.glide.load.data.e_2;

import imaging.SourceKey;

/**
 * Lacks Glide's alternateKeys list.
 */
public final class LoadData {
    public final SourceKey sourceKey;
    public final e_2 fetcher;

    public LoadData(SourceKey sourceKey, e_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
