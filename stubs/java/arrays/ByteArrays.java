// Stand-in for Kotlin's ByteArray plus and copyOfRange.
package arrays;

import kotlin.collections.ArraysKt;

public final class ByteArrays {
    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static byte[] copyRange(byte[] data, int from, int to) {
        return ArraysKt.copyOfRange(data, from, to);
    }
}
