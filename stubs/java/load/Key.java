// Stand-in for Glide's Key: what identifies a load in the caches.
package load;

public interface Key {
}
