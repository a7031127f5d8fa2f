package soltenia;

import F1.d_2;

import java.io.Serializable;

/**
 * Equality, hash and text all come from the wrapped exception.
 */
public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable th) {
        d_2.h("exception", th);
        this.exception = th;
    }

    public final boolean equals(Object obj) {
        // Equal only to another Failure that holds an equal exception.
        return (obj instanceof Failure) && d_2.b(this.exception, ((Failure) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
