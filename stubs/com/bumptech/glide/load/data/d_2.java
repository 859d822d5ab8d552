// Stand-in for Glide (com.bumptech.glide).
package com.bumptech.glide.load.data;

/** DataFetcher.DataCallback: d = onLoadFailed, f = onDataReady. */
public interface d_2 {
    void d(Exception e);

    void f(Object data);
}
