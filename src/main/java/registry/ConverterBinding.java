/*
 * Immutable pairing of a target class with an o_2 adapter, both fixed in the constructor and
 * stored as given.
 */
package registry;

import U0.o_2;

public final class ConverterBinding {
    public final o_2 adapter;
    public final Class targetClass;

    public ConverterBinding(Class cls, o_2 objectAdapter) {
        this.targetClass = cls;
        this.adapter = objectAdapter;
    }
}
