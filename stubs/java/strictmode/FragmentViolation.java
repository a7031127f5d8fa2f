// Stand-in for AndroidX's fragment strict-mode Violation: a misuse of a fragment, thrown as the
// policy's penalty.
package strictmode;

public class FragmentViolation extends RuntimeException {
    public FragmentViolation(String message) {
        super(message);
    }
}
