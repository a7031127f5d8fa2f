// Stand-in for Glide's Util.getBitmapByteSize.
package n1;

import android.graphics.Bitmap;

public final class n_2 {
    public static int c(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
