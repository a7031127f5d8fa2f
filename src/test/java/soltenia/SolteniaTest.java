/*
 * Unit checks for small runtime helpers: three Lazy kinds, the text and hash of Pair, and
 * Result.exceptionOrNull, all without Android or a server.
 */
package soltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SolteniaTest {
    @Test
    public void eachLazyRunsItsInitializerOnce() {
        AtomicInteger runs = new AtomicInteger();
        // One counter is shared by all three lazies. Each runs the initializer once, so they hold
        // v1, v2 and v3 in loop order and the count ends at 3.
        kotlin.jvm.functions.Function0 init = () -> "v" + runs.incrementAndGet();
        Lazy[] lazies = {new SynchronizedLazy(init), new SafePublicationLazy(init), new UnsafeLazy(init)};
        for (Lazy lazy : lazies) {
            // Before the first getValue, toString gives a fixed message; afterwards it gives the
            // value's text.
            assertEquals("Lazy value not initialized yet.", lazy.toString());
            Object first = lazy.getValue();
            assertSame(first, lazy.getValue());
            assertEquals(first, lazy.toString());
        }
        assertEquals(3, runs.get());
    }

    @Test
    public void pairPrintsAndHashesByBothParts() {
        assertEquals("(1, null)", new Pair(1, null).toString());
        assertEquals(new Pair("a", 2), new Pair("a", 2));
        assertEquals(new Pair("a", 2).hashCode(), new Pair("a", 2).hashCode());
        // A null second part adds nothing to the hash, so ("a", null) hashes to 31 times
        // "a".hashCode().
        assertEquals(31 * "a".hashCode(), new Pair("a", null).hashCode());
    }

    @Test
    public void exceptionOrNullOnlyForFailure() {
        IllegalStateException e = new IllegalStateException("x");
        assertSame(e, Result.exceptionOrNull(new Failure(e)));
        assertNull(Result.exceptionOrNull("value"));
        assertNull(Result.exceptionOrNull(null));
    }
}
