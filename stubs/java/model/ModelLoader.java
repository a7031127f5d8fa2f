// Stand-in for Glide's ModelLoader: turns a model into the key and the fetcher of its data.
package model;

import load.Options;

public interface ModelLoader {
    LoadData buildLoadData(Object model, int width, int height, Options options);

    boolean handles(Object model);
}
