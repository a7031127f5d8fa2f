/*
 * Immutable triple of a key class, a value class and an n_2 converter, all fixed at construction
 * and stored without null checks.
 */
package registry;

import U0.n_2;

public final class ConverterKey {
    public final n_2 converter;
    public final Class keyClass;
    public final Class valueClass;

    public ConverterKey(Class cls, Class cls2, n_2 objectConverter) {
        this.keyClass = cls;
        this.valueClass = cls2;
        this.converter = objectConverter;
    }
}
