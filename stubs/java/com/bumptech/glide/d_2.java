// Stand-in for Glide's ImageHeaderParserUtils: t(pool, stream, parsers) asks each parser in turn,
// the stream reset after each, for a known type.
package com.bumptech.glide;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class d_2 {
    public static ImageHeaderParser.ImageType t(X0.g_2 pool, InputStream stream, List parsers) throws IOException {
        for (Object parser : parsers) {
            stream.mark(64);
            ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(stream);
            stream.reset();
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
