package app.async;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Never runs: its manifest entry carries the autoStoreLocales meta-data.
 */
public final class LocalesMetadataService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
