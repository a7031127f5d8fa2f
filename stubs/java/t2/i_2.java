// Stand-in for Kotlin's Lambda base class under a short name.
package t2;

public abstract class i_2 extends kotlin.jvm.internal.Lambda<Object> {
    public i_2(int arity) {
        super(arity);
    }
}
