/*
 * Wraps a Throwable as a serializable failure value: two Failures are equal when their exceptions
 * are equal, and both the hash and the string come from the exception.
 */
package soltenia;


import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable th) {
        // Throws at construction on null, so exception is never null and hashCode cannot fail.
        Intrinsics.checkNotNullParameter(th, "exception");
        this.exception = th;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
