// Stand-in for AndroidX's LocaleListCompat.
package locales;

import android.os.LocaleList;

/**
 * Holds the list with none of LocaleListCompat's methods.
 */
public final class LocaleSet {
    public final LocaleList locales;

    public LocaleSet(LocaleList locales) {
        this.locales = locales;
    }
}
