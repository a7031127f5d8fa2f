package top.fumiama.talvitix

import android.graphics.ImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder

// The host's ImageDecoder lacks the file-descriptor form that SDK 35 calls for file Uris (an
// ImageView's setImageURI); this reads the file and decodes it as bytes.
@Implements(ImageDecoder::class, isInAndroidSdk = false)
class ImageDecoderShadow : ShadowImageDecoder() {
    companion object {
        @Implementation
        @JvmStatic
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder {
            val bytes = FileInputStream(fd).readBytes()
            return ShadowImageDecoder.nCreate(bytes, 0, bytes.size, src)
        }
    }
}
