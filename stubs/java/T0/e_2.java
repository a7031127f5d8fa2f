// Stand-in for Glide's StandardGifDecoder: reads a GIF's header and frames (sizes and delays) from
// its blocks; k is the current frame (-1 before the first advance), l the header. A frame's pixels
// are not decoded: a() gives a blank bitmap of the screen's size.
package T0;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class e_2 implements a_2 {
    public int k = -1;
    public final c_2 l = new c_2();

    public e_2(ByteBuffer data) {
        byte[] b = new byte[data.remaining()];
        data.duplicate().get(b);
        l.width = u16(b, 6);
        l.height = u16(b, 8);
        int p = 13 + colorTable(b[10]);
        int delay = 0;
        while (p < b.length) {
            int code = b[p++] & 0xff;
            if (code == 0x21) {
                if ((b[p] & 0xff) == 0xf9) {
                    delay = u16(b, p + 3) * 10;
                }
                p = skipBlocks(b, p + 1);
            } else if (code == 0x2c) {
                l.e.add(new b_2(delay, u16(b, p + 4), u16(b, p + 6)));
                l.c++;
                delay = 0;
                p = skipBlocks(b, p + 10 + colorTable(b[p + 8]));
            } else {
                break;
            }
        }
    }

    private static int u16(byte[] b, int p) {
        return (b[p] & 0xff) | (b[p + 1] & 0xff) << 8;
    }

    private static int colorTable(byte packed) {
        return (packed & 0x80) != 0 ? 3 * (1 << ((packed & 7) + 1)) : 0;
    }

    private static int skipBlocks(byte[] b, int p) {
        for (int size; p < b.length && (size = b[p++] & 0xff) != 0; ) {
            p += size;
        }
        return p;
    }

    @Override
    public Bitmap a() {
        return Bitmap.createBitmap(Math.max(l.width, 1), Math.max(l.height, 1), Bitmap.Config.ARGB_8888);
    }
}
