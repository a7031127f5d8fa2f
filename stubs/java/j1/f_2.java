// Stand-in for Glide's RequestOptions builders under short names: e disk cache strategy, z the
// animation pool, u skip the memory cache, n override size, t signature, x transformation.
package j1;

public final class f_2 extends request.RequestOptions {
    public U0.p_2 transformation;

    public f_2 e(engine.DiskCacheStrategy strategy) {
        encodeWith(strategy);
        return this;
    }

    public f_2 z() {
        return this;
    }

    public f_2 u() {
        skipMemoryCache();
        return this;
    }

    public f_2 n(int width, int height) {
        override(width, height);
        return this;
    }

    public f_2 t(load.Key key) {
        signature(key);
        return this;
    }

    public f_2 x(U0.p_2 transformation, boolean required) {
        edit();
        this.transformation = transformation;
        return this;
    }
}
