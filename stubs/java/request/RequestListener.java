// Stand-in for Glide's RequestListener: told when a request's image is ready or failed.
package request;

public interface RequestListener {
    boolean onLoadFailed(Exception e, Object model);

    boolean onResourceReady(Object resource, Object model);
}
