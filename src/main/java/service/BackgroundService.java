package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service that GCMIntentService restarts with a new delay.
 */
public class BackgroundService extends Service {
	/**
	 * The interval in milliseconds, sent under the int extra "new_delay".
	 */
	int delay;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart hands a null intent.
		if (intent != null) {
			delay = intent.getIntExtra("new_delay", delay);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
