// Stand-in for Kotlin's File.writeBytes.
package runtime;

import java.io.File;

public final class RuntimeHelpers {
    public static void writeBytes(File file, byte[] data) {
        kotlin.io.FilesKt.writeBytes(file, data);
    }
}
