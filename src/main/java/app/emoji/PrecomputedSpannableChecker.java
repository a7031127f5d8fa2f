/*
 * Reports whether a Spannable is a platform PrecomputedText; null or any other type gives false.
 */
package app.emoji;

import android.text.PrecomputedText;
import android.text.Spannable;

import compat.CompatApiBase;

public final class PrecomputedSpannableChecker extends CompatApiBase {
    @Override
    public final boolean isPrecomputedText(Spannable spannable) {
        boolean precomputed;
        if(spannable instanceof PrecomputedText) {
            precomputed = true;
        } else {
            precomputed = false;
        }

        return precomputed;
    }
}
