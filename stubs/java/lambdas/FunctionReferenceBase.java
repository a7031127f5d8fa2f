// Stand-in for Kotlin's function reference base: a function of the given arity bound to a receiver.
package lambdas;

public abstract class FunctionReferenceBase extends kotlin.jvm.internal.Lambda<Object> {
    protected final Object receiver;

    public FunctionReferenceBase(int arity, Object receiver, Class ownerClass, String name, String signature) {
        super(arity);
        this.receiver = receiver;
    }
}
