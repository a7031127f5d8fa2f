// Stand-in for the Kotlin function type of a suspend block with a receiver: Function2 under another name.
package functions;

public interface CoroutineBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
