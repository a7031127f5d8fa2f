// Stand-in for Glide's UnitTransformation: frames stay as they are.
package c1;

import android.graphics.Bitmap;

public final class c_2 implements U0.p_2 {
    @Override
    public Bitmap transform(Bitmap bitmap, int width, int height) {
        return bitmap;
    }
}
