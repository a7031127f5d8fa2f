package app.net.glide;

/**
 * What makes Comandy requests.
 */
public interface CapsuleOwner {
}
