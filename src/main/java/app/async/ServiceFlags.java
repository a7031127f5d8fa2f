package app.async;

import android.content.pm.PackageManager;

public final class ServiceFlags {
	public static int disabledComponentFlag() {
		return PackageManager.MATCH_DISABLED_COMPONENTS;
	}
}
