package soltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;

public class SolteniaTest {
    @Test
    public void eachLazyRunsItsInitializerOnce() {
        AtomicInteger runs = new AtomicInteger();
        s2.a_2 init = () -> "v" + runs.incrementAndGet();
        c_2[] lazies = {new SynchronizedLazy(init), new SafePublicationLazy(init), new UnsafeLazy(init)};
        for (c_2 lazy : lazies) {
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
        assertEquals(31 * "a".hashCode(), new Pair("a", null).hashCode());
    }

    @Test
    public void exceptionOrNullOnlyForFailure() {
        IllegalStateException e = new IllegalStateException("x");
        assertSame(e, Result.exceptionOrNull(new Failure(e)));
        assertNull(Result.exceptionOrNull("value"));
        assertNull(Result.exceptionOrNull(null));
    }

    // A suspend lambda on the short-named base, as the app's tasks are written.
    static final class Doubler extends m2.g_2 implements s2.p_2 {
        final int x;
        final AtomicInteger out;

        Doubler(int x, AtomicInteger out, Continuation completion) {
            super(2, completion);
            this.x = x;
            this.out = out;
        }

        @Override
        public Continuation a(Object scope, Continuation completion) {
            return new Doubler(x, out, completion);
        }

        @Override
        public Object j(Object scope, Object completion) {
            return ((Doubler) a(scope, (Continuation) completion)).n(i2.k_2.a);
        }

        @Override
        public Object n(Object result) {
            F1.d_2.w0(result);
            out.set(x * 2);
            return x * 2;
        }
    }

    @Test
    public void suspendLambdaRunsUnderLaunchAndWithContext() throws Exception {
        AtomicInteger out = new AtomicInteger();
        Object got = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> BuildersKt.withContext(Dispatchers.getIO(), new Doubler(21, out, null), cont));
        assertEquals(42, got);
        CountDownLatch done = new CountDownLatch(1);
        F1.d_2.Q(GlobalScope.INSTANCE, null, new Doubler(5, out, null), 3).invokeOnCompletion(t -> {
            done.countDown();
            return kotlin.Unit.INSTANCE;
        });
        done.await(5, TimeUnit.SECONDS);
        assertEquals(10, out.get());
    }
}
