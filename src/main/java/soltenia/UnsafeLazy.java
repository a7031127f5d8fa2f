/*
 * Lazy value with no locking: the first getValue call runs the initializer, stores its result and
 * drops the initializer.
 */
package soltenia;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class UnsafeLazy implements Lazy, Serializable {
    public Function0 initializer;
    public Object value;

    public UnsafeLazy(Function0 x) {
        this.initializer = x;
        this.value = UninitializedValue.INSTANCE;
    }

    @Override
    public final Object getValue() {
        if (this.value == UninitializedValue.INSTANCE) {
            Function0 initializer = this.initializer;
            // Throws if the initializer is null while value still holds the marker.
            Intrinsics.checkNotNull(initializer);
            // If invoke throws, value stays uninitialized and the initializer is kept, so a later
            // call tries again.
            this.value = initializer.invoke();
            this.initializer = null;
        }
        return this.value;
    }

    public final String toString() {
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
