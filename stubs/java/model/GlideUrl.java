// Stand-in for Glide's GlideUrl: a URL model, its parsed URL kept in safeUrl once made.
package model;

import java.net.URL;

public final class GlideUrl {
    public final String url;
    public URL safeUrl;

    public GlideUrl(String url) {
        this.url = url;
    }

    public String getSafeStringUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GlideUrl && url.equals(((GlideUrl) other).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
