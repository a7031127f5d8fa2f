/*
 * Immutable, serializable pair of two nullable values, compared by value on both components.
 */
package soltenia;


import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        // areEqual treats two nulls as equal, so (null, x) equals (null, x).
        if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    /**
     * Computes 31 * hash(first) + hash(second), with a null component counting as 0; for example,
     * hashes 2 and 3 give 2*31+3 = 65.
     */
    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Prints as "(a, b)", with null components shown as "null".
     */
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
