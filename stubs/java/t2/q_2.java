// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass(cls).getSimpleName() under short names.
package t2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class q_2 {
    public final KClass kClass;

    public q_2(KClass kClass) {
        this.kClass = kClass;
    }

    public static q_2 a(Class cls) {
        return new q_2(Reflection.getOrCreateKotlinClass(cls));
    }

    public String b() {
        return kClass.getSimpleName();
    }
}
