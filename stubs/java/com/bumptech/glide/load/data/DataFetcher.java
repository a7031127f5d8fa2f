// Stand-in for Glide's DataFetcher: fetches a load's data (bytes) on a loader thread.
package com.bumptech.glide.load.data;

public interface DataFetcher {
    byte[] loadData() throws Exception;
}
