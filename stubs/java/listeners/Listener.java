// Stand-in for a download progress listener.
package listeners;

public interface Listener extends progress.ProgressCallback {
}
