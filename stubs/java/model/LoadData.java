// Stand-in for Glide's LoadData: the cache key of a load and the fetcher of its data.
package model;

import com.bumptech.glide.load.data.DataFetcher;

public final class LoadData {
    public final Object key;
    public final DataFetcher fetcher;

    public LoadData(Object key, DataFetcher fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
