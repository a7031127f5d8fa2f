package app.update;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import transport.Connection;
import kotlin.ResultKt;

/**
 * Asks the update server for its entries. A request is prefix + "get81" + the entry's name; the
 * answer is a 36-byte header, then a 4-byte length and the entry, or "null" when there is none.
 */
public final class ChannelReader {
    public final Connection connection;
    public final String prefix;

    public ChannelReader(Connection connection, String prefix) {
        this.connection = connection;
        this.prefix = prefix;
    }

    public static int decodeLength(byte[] header) {
        return ByteBuffer.wrap(header, 0, 4).getInt();
    }

    /**
     * The entry's bytes, or null when the server cannot be reached or has no such entry. The
     * entry's bytes report progress when asked.
     */
    public byte[] request(String name, boolean progress) {
        if (!connection.ensureOpen(0)) {
            return null;
        }
        try {
            connection.write(prefix + "get81" + name);
            connection.read(36, false);
            byte[] header = connection.read(4, false);
            if ("null".equals(new String(header, StandardCharsets.UTF_8))) {
                return null;
            }
            return connection.read(decodeLength(header), progress);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            connection.close();
        }
    }

    /**
     * Receives the entry on the IO threads and hands its bytes to the callback (through a
     * ByteCallback); returns them.
     */
    public Object receivePayload(Function1<byte[], Object> callback, String name, Continuation completion) {
        LoadBytesContinuation continuation;
        if (completion instanceof LoadBytesContinuation && (((LoadBytesContinuation) completion).resultState & Integer.MIN_VALUE) != 0) {
            continuation = (LoadBytesContinuation) completion;
            continuation.resultState -= Integer.MIN_VALUE;
        } else {
            continuation = new LoadBytesContinuation(this, completion);
        }
        Object result = continuation.value;
        if (continuation.resultState == 0) {
            continuation.callback = callback;
            continuation.resultState = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> request(name, true), continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        continuation.result = (byte[]) result;
        if (continuation.result != null) {
            new ByteCallback(2, continuation.callback, Function1.class, "invoke", "invoke([B)Ljava/lang/Object;").invoke(continuation.result, continuation);
        }
        return continuation.result;
    }
}
