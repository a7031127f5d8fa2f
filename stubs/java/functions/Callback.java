// Stand-in for a Kotlin function type that a download cache keeps to call back when it is done.
package functions;

public interface Callback extends kotlin.jvm.functions.Function0<Object> {
}
