// Stand-in for Glide's Downsampler: decodes bitmaps (one at a time), shrunk by DOWNSAMPLE_STRATEGY to the target size.
package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import load.Option;
import load.Options;

public final class Downsampler {
    public static final Option DOWNSAMPLE_STRATEGY = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DownsampleStrategy.AT_LEAST);

    public static synchronized Bitmap decode(byte[] data, int width, int height, Options options) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sample = 1;
        if (options.get(DOWNSAMPLE_STRATEGY) != DownsampleStrategy.NONE && width > 0 && height > 0) {
            // AT_MOST here halves just like AT_LEAST, leaving both sides at least the target,
            // unlike Glide's AT_MOST, which fits the image within the target.
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, decode);
    }
}
