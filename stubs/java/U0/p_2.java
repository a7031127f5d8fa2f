// Stand-in for Glide's Transformation of decoded frames.
package U0;

import android.graphics.Bitmap;

public interface p_2 {
    Bitmap transform(Bitmap bitmap, int width, int height);
}
