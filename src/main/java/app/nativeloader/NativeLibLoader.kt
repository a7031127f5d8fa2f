package app.nativeloader

import android.os.Build
import com.sun.jna.Library
import com.sun.jna.Native
import kotlinx.coroutines.withContext
import libconfig.LibraryVersion
import libconfig.UsageState
import top.fumiama.talvitix.MainActivity
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers

abstract class NativeLibLoader<T: Library>(
    val interfaceClass: Class<T>,
    val sourceName: String,
    val prefix: String,
    val isInUse: UsageState,
    val version: LibraryVersion
) {
    var library: T? = null
    var libraryFile: File? = null
    // sourceName without its first three characters, cut at the "." delimiter
    val baseName = sourceName.substring(3).substringBefore(".")
    val loadAttempted = AtomicBoolean(false)

    /**
     * A loaded library is cached, so later calls return it without touching the file system again.
     */
    suspend fun loadLibrary(): T? {
        library?.let { return it }

        val librarySource = resolveLibraryFile()
        val absolutePath = librarySource?.absolutePath

        if (absolutePath != null) {
            val loadedLibrary = Native.load(
                absolutePath,
                interfaceClass
            )

            if (loadedLibrary != null) {
                library = loadedLibrary

                return library
            }
        }

        return null
    }

    suspend fun resolveLibraryFile(): File? {
        // Resolution runs at most once per loader. Every later call returns the file that the
        // first call set, or null.
        if (loadAttempted.get() != false) return libraryFile;

        libraryFile?.let { return it }

        // The flag is set before the ABI and activity checks, so an unsupported ABI or an absent
        // activity also spends the single attempt.
        loadAttempted.set(true)

        // Maps the primary Android ABI to the architecture name used for the library
        val arch = when (Build.SUPPORTED_ABIS[0]) {
            "x86_64" -> "x86_64"
            "x86" -> "i686"
            "armeabi-v7a" -> "armv7a"
            "arm64-v8a" -> "aarch64"
            else -> null
        } ?: return null

        val activity = MainActivity.instanceRef?.get()

        if (activity != null) {
            withContext(Dispatchers.IO) {
                // For example, on "arm64-v8a" with a sourceName of "libfoo.so", the file is
                // "<prefix><version>-foo-aarch64.so".
                libraryFile = File(
                    activity.applicationInfo.nativeLibraryDir,
                    "$prefix$version-$baseName-$arch.so"
                )
            }
        }

        return libraryFile
    }
}
