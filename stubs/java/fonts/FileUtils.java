// Stand-in for AndroidX's ResourcesCompat.FontCallback: told on the given handler's thread when a
// font has loaded (MultiTaskRunnable case 1).
package fonts;

import android.graphics.Typeface;
import android.os.Handler;

import app.async.MultiTaskRunnable;

public abstract class FileUtils {
    public abstract void applyTypeface(Typeface typeface);

    public final void callbackSuccessAsync(Typeface typeface, Handler handler) {
        handler.post(new MultiTaskRunnable(this, 1, typeface));
    }
}
