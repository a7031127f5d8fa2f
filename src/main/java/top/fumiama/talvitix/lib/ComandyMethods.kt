package top.fumiama.talvitix.lib

import app.nativeloader.NativeLibLoader
import com.sun.jna.Library
import libconfig.LibraryVersion
import settings.ComandyState

// The Comandy library: request(capsule) answers a capsule, progress(capsule) its percent done.
interface ComandyMethods : Library {
    fun request(para: String): String?

    fun progress(para: String): Int
}

// Loads "lib1-comandy-<arch>.so" from the app's native library folder.
object Comandy : NativeLibLoader<ComandyMethods>(ComandyMethods::class.java, "libcomandy.so", "lib", ComandyState.instance, LibraryVersion("1"))
