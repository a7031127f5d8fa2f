package progress;

/**
 * Receives a download's progress in percent.
 */
public interface ProgressCallback {
    void onProgress(int percent);
}
