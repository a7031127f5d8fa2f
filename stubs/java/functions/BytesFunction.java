// Stand-in for the Kotlin function type (ByteArray) -> Unit.
package functions;

public interface BytesFunction {
    Object invoke(byte[] data);
}
