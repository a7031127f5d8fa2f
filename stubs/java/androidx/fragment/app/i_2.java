// Stand-in for the fragment library's special-effects info: a() completes the effect.
package androidx.fragment.app;

public abstract class i_2 {
    public abstract void a();
}
