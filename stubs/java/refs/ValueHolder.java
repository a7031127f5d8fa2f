// Stand-in for Kotlin's Ref.ObjectRef, a captured mutable value.
package refs;

public final class ValueHolder {
    public Object value;
}
