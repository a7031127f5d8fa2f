/*
 * Maps l_2 keys built from three classes to D_2 converter sets in an ArrayMap, writing under a
 * lock on the map itself; a null set is stored as a shared default.
 */
package registry;

import W0.D_2;
import W0.n_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import n1.l_2;

public final class ConverterRegistry {

    public final androidx.collection.ArrayMap lookup = new androidx.collection.ArrayMap();
    public final AtomicReference holder = new AtomicReference();

    /**
     * ArrayMap is not thread-safe, so any code reading lookup must also synchronize on it to see
     * entries written here.
     */
    public final void register(Class cls, Class cls2, Class cls3, D_2 converterSet) {
        synchronized (lookup) {
            lookup.put(new l_2(cls, cls2, cls3), (converterSet == null ? DEFAULT_CONVERTER : converterSet));
        }
    }

    // Stored in place of a missing converter set.
    public static final D_2 DEFAULT_CONVERTER;
    static {
        // The default fills every class slot with Object and holds a single n_2 built with an
        // empty list.
        Class<Object> dataChecker = Object.class;
        DEFAULT_CONVERTER = new D_2(dataChecker, dataChecker, dataChecker, Collections.singletonList(new n_2(dataChecker, dataChecker, dataChecker, Collections.emptyList(), new g1.c_2(), null)), null);
    }
}
