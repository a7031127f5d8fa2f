// Stand-in for Glide's bitmap pool: c(bitmap) puts a bitmap that is no longer shown back for reuse.
package X0;

import android.graphics.Bitmap;

import java.util.ArrayDeque;

public final class c_2 {
    public final ArrayDeque<Bitmap> bitmaps = new ArrayDeque<>();

    public synchronized void c(Bitmap bitmap) {
        bitmaps.push(bitmap);
        if (bitmaps.size() > 8) {
            bitmaps.removeLast().recycle();
        }
    }
}
