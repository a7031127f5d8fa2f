// Stand-in for Glide's Target: receives a request's loaded resource.
package request;

public interface Target {
    void onResourceReady(Object resource);
}
