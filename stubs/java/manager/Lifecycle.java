// Stand-in for Glide's request lifecycle, which a request manager follows.
package manager;

public interface Lifecycle {
}
