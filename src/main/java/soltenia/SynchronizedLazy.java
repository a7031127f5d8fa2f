/*
 * Lazy value whose initializer runs under a lock on the instance itself, with a volatile read as a
 * fast path once the value is set.
 */
package soltenia;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Function0 initializer;
    public final Object lock;
    public volatile Object value;

    public SynchronizedLazy(Function0 x) {
        this.initializer = x;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object obj2 = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (obj2 != uninitialized) {
            return obj2;
        }
        // The second read under the lock sees a value stored by a thread that held the lock first,
        // so the initializer does not run twice.
        synchronized (this.lock) {
            obj = this.value;
            if (obj == uninitialized) {
                Function0 initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                obj = initializer.invoke();
                this.value = obj;
                // Cleared only after value is written; if invoke throws, value stays uninitialized
                // and the next call tries again.
                this.initializer = null;
            }
        }
        return obj;
    }

    /**
     * getValue is called only once the value is set, so printing never runs the initializer.
     */
    public final String toString() {
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
