// Stand-in for Glide's RequestManagerRetriever: b(context) gives the request manager for a context.
package manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager b(Context context) {
        return glide.requestManager;
    }
}
