// Stand-in for Glide (com.bumptech.glide).
package com.bumptech.glide.load.data;

/** DataFetcher: c() is where its data comes from. */
public interface e_2 {
    enum Source { LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE }

    Source c();
}
