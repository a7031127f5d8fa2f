// Stand-in for AppCompat's ActionMode.Callback: gives the title of a starting action mode, told when it ends.
package actionmode;

public interface ModeCallback {
    CharSequence onCreateActionMode(ModeHandle mode);

    void onDestroyActionMode(ModeHandle mode);
}
