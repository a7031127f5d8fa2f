package soltenia;


import soltenia.c_2;
import soltenia.j_2;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has no lock and no volatile field, so concurrent first calls may each run the initializer.
 */
public final class UnsafeLazy implements c_2, Serializable {
    public Function0 initializer;
    public Object value;

    public UnsafeLazy(Function0 x) {
        this.initializer = x;
        this.value = j_2.a;
    }

    @Override
    public final Object getValue() {
        if (this.value == j_2.a) {
            Function0 initializer = this.initializer;
            Intrinsics.checkNotNull(initializer);
            this.value = initializer.invoke();
            // A second call skips this block and never touches the cleared initializer.
            this.initializer = null;
        }
        return this.value;
    }

    public final String toString() {
        return this.value != j_2.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
