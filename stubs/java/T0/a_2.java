// Stand-in for Glide's GifDecoder: a() gives the bitmap of the current frame.
package T0;

import android.graphics.Bitmap;

public interface a_2 {
    Bitmap a();
}
