/*
 * Gets a package's signing signatures through PackageManager, on top of the level-11 compat base;
 * an unknown package raises NameNotFoundException.
 */
package app.emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureProvider extends EmojiCompatApi11 {
    @Override
    public final Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, 64).signatures;
    }
}
