// Stand-in for Glide's DownsampleStrategy: how far a decoded bitmap may be shrunk to its target.
package bitmap;

public enum DownsampleStrategy {
    AT_LEAST, AT_MOST, NONE
}
