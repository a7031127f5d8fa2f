// Stand-in name for Kotlin's Function2 of objects.
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
