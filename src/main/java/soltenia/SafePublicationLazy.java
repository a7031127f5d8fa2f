/*
 * Lazy value whose initializer may run on several threads at once. The first result stored by a
 * compare-and-set from the uninitialized marker wins, and every caller then returns that stored
 * value.
 */
package soltenia;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafePublicationLazy implements Lazy, Serializable {
    // Updates the field named "i" below by reflection.
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, "i");
    public volatile Function0 initializer;
    /**
     * Holds UninitializedValue.INSTANCE until set; the updater needs it to be a volatile Object,
     * so changing its type or modifiers breaks the updater.
     */
    public volatile Object i;

    public SafePublicationLazy(Function0 x) {
        this.initializer = x;
        this.i = UninitializedValue.INSTANCE;
    }

    @Override
    public final Object getValue() {
        Object obj = this.i;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (obj != uninitialized) {
            return obj;
        }
        Function0 initializer = this.initializer;
        // A null initializer means another thread has already stored a value and cleared it, so
        // the method falls through to read i.
        if (initializer != null) {
            Object b = initializer.invoke();
            // The loop ends on success, or once another thread's value is in place; in that case
            // this thread's own result is dropped and the stored one is returned.
            do {
                if (VALUE_UPDATER.compareAndSet(this, uninitialized, b)) {
                    // Cleared only after a successful store, which drops the reference to the
                    // initializer.
                    this.initializer = null;
                    return b;
                }
            } while (VALUE_UPDATER.get(this) == uninitialized);
        }
        return this.i;
    }

    public final String toString() {
        return this.i != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
