// Stand-in for Glide's MediaStoreUtil: tells a media store content Uri.
package support;

import android.net.Uri;

public final class MediaStoreUtil {
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
