// Stand-in for Glide's Resource: a decoded resource.
package W0;

public interface F_2 {
    Object get();
}
