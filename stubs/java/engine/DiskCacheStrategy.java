// Stand-in for Glide's DiskCacheStrategy: whether loaded data is kept on disk.
package engine;

public enum DiskCacheStrategy {
    ALL, NONE
}
