package app.emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.HashSet;
import java.util.Set;

/**
 * The signatures of the platform package ("android"), none when it is not installed.
 */
public final class PlatformSignatures {
    public static Set get() {
        Set signatures = new HashSet();
        try {
            for (Signature signature : new PackageSignatureProvider().getSignatures(EmojiCompat.get().context.getPackageManager(), "android")) {
                signatures.add(signature.toCharsString());
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return signatures;
    }
}
