// Stand-in for Glide's BaseRequestOptions: the settings of a request. A locked one cannot change.
package request;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import bitmap.DownsampleStrategy;
import bitmap.Downsampler;
import engine.DiskCacheStrategy;
import load.Key;
import load.Option;
import load.Options;

/**
 * Keeps request settings: each setter goes through edit(), which throws once lock() or autoClone()
 * has run, and duplicate() returns an unlocked copy with its own Options map. Unlike Glide, where
 * setters on an auto-cloned object change a clone, setters here throw.
 */
public abstract class BaseRequestOptions implements Cloneable {
    public Options options = new Options();
    public boolean isLocked;
    public boolean isAutoCloneEnabled;
    public Class resourceClass = Object.class;
    /**
     * Glide starts at AUTOMATIC; this stub starts at ALL.
     */
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
    public ImageView.ScaleType scaleType;
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public BitmapDrawable placeholder;
    public boolean animate = true;
    public Key signature;
    public boolean skipMemoryCache;
    public boolean onlyRetrieveFromCache;
    public Resources.Theme theme;

    protected BaseRequestOptions edit() {
        if (isLocked) {
            throw new IllegalStateException("You cannot modify locked " + this + ", consider clone()");
        }
        return this;
    }

    public BaseRequestOptions apply(BaseRequestOptions other) {
        return applyAll(other);
    }

    /**
     * Unlike Glide, which takes only the settings marked as set on other, this copies
     * resourceClass, diskCacheStrategy and the override size unconditionally, and it never copies
     * theme.
     */
    protected final BaseRequestOptions applyAll(BaseRequestOptions other) {
        BaseRequestOptions self = edit();
        self.options.values.putAll(other.options.values);
        self.resourceClass = other.resourceClass;
        self.diskCacheStrategy = other.diskCacheStrategy;
        self.scaleType = other.scaleType != null ? other.scaleType : self.scaleType;
        self.overrideWidth = other.overrideWidth;
        self.overrideHeight = other.overrideHeight;
        self.placeholder = other.placeholder != null ? other.placeholder : self.placeholder;
        self.animate &= other.animate;
        self.signature = other.signature != null ? other.signature : self.signature;
        self.skipMemoryCache |= other.skipMemoryCache;
        self.onlyRetrieveFromCache |= other.onlyRetrieveFromCache;
        return self;
    }

    public BaseRequestOptions copy() {
        return duplicate();
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    protected final BaseRequestOptions duplicate() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.options = new Options();
            copy.options.values.putAll(options.values);
            copy.isLocked = false;
            copy.isAutoCloneEnabled = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public BaseRequestOptions autoClone() {
        isAutoCloneEnabled = true;
        return lock();
    }

    public BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    public BaseRequestOptions decode(Class resourceClass) {
        edit().resourceClass = resourceClass;
        return this;
    }

    public BaseRequestOptions encodeWith(DiskCacheStrategy strategy) {
        edit().diskCacheStrategy = strategy;
        return this;
    }

    public BaseRequestOptions transitionWith(DownsampleStrategy strategy) {
        return set(Downsampler.DOWNSAMPLE_STRATEGY, strategy);
    }

    public BaseRequestOptions centerCrop() {
        edit().scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public BaseRequestOptions fitCenter() {
        edit().scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public BaseRequestOptions centerInside() {
        edit().scaleType = ImageView.ScaleType.CENTER_INSIDE;
        return this;
    }

    public BaseRequestOptions dontTransform() {
        edit().scaleType = null;
        return this;
    }

    public BaseRequestOptions override(int width, int height) {
        edit().overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public BaseRequestOptions placeholder(BitmapDrawable drawable) {
        edit().placeholder = drawable;
        return this;
    }

    public BaseRequestOptions dontAnimate() {
        edit().animate = false;
        return this;
    }

    public BaseRequestOptions set(Option option, Object value) {
        edit().options.values.put(option, value);
        return this;
    }

    public BaseRequestOptions signature(Key key) {
        edit().signature = key;
        return this;
    }

    public BaseRequestOptions skipMemoryCache() {
        edit().skipMemoryCache = true;
        return this;
    }

    public BaseRequestOptions onlyRetrieveFromCache() {
        edit().onlyRetrieveFromCache = true;
        return this;
    }

    public BaseRequestOptions theme(Resources.Theme theme) {
        edit().theme = theme;
        return this;
    }
}
