// Stand-in for AppCompat's ActionMode: finish() ends it.
package actionmode;

public interface ModeHandle {
    void finish();
}
