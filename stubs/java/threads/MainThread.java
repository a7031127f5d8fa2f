// Stand-in for a main-thread Handler helper.
package threads;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
