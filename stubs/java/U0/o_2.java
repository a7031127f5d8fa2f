// Stand-in for Glide's ResourceEncoder, which writes a decoded resource to the disk cache.
package U0;

public interface o_2 {
}
