// Stand-in for GCM's client library, which no registry serves: the receiver the manifest names.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Hands each intent of the GCM host on to the app's own GCMIntentService.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		context.startService(intent);
	}
}
