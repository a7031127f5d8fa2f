// Stand-in for Kotlin's Function1 with invoke under the short name l.
package s2;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object l(Object value);

    @Override
    default Object invoke(Object value) {
        return l(value);
    }
}
