// Stand-in for emoji2's API-level helpers: a base that knows no signatures and no PrecomputedText.
package compat;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.Spannable;

public class CompatApiBase {
    public final int level;

    public CompatApiBase() {
        this(0);
    }

    public CompatApiBase(int level) {
        this.level = level;
    }

    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return new Signature[0];
    }

    public boolean isPrecomputedText(Spannable spannable) {
        return false;
    }
}
