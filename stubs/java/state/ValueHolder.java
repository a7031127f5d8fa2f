// Stand-in for a holder of one mutable value.
package state;

public final class ValueHolder {
    public Object value;
}
