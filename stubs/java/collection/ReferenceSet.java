// Stand-in for AndroidX's ArraySet, holding weak references.
package collection;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

public final class ReferenceSet extends LinkedHashSet<WeakReference> {
}
