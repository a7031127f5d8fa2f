/*
 * Receives a read's progress as a percent of the expected bytes.
 */
package transport;

public interface ProgressListener {
    void onProgress(int percent);
}
