// Stand-in for the fragment library's special-effects operation: a screen's view and the
// visibility it ends with.
package androidx.fragment.app;

import android.view.View;

public final class A0_2 {
    public final View view;
    public final int finalVisibility;

    public A0_2(View view, int finalVisibility) {
        this.view = view;
        this.finalVisibility = finalVisibility;
    }

    @Override
    public String toString() {
        return "Operation{" + view + " -> " + finalVisibility + "}";
    }
}
