// Stand-in for the fragment library's transition info: completing it gives the operation's view
// its final visibility.
package androidx.fragment.app;

public final class j_2 extends i_2 {
    public final A0_2 operation;

    public j_2(A0_2 operation) {
        this.operation = operation;
    }

    @Override
    public void a() {
        operation.view.setVisibility(operation.finalVisibility);
    }
}
