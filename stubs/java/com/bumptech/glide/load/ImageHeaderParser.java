// Stand-in for Glide's ImageHeaderParser: tells an image's type from its first bytes.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, PNG, UNKNOWN }

    ImageType getType(InputStream stream) throws IOException;

    // The default parser: GIF, PNG and JPEG by their magic numbers.
    ImageHeaderParser DEFAULT = stream -> {
        byte[] head = new byte[4];
        int read = stream.read(head);
        if (read >= 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') return ImageType.GIF;
        if (read >= 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') return ImageType.PNG;
        if (read >= 2 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8) return ImageType.JPEG;
        return ImageType.UNKNOWN;
    };
}
