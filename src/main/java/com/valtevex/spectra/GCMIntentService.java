package com.valtevex.spectra;

import activity.MainActivity;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gcm.GCMBaseIntentService;

import config.StaticConfig;

import service.BackgroundService;

/**
 * Receives GCM callbacks for the sender id in StaticConfig and keeps the registration id both in
 * memory and in default shared preferences.
 */
public class GCMIntentService extends GCMBaseIntentService {
	private static final String TAG = "GCMIntentService";

	public GCMIntentService() {
		super(StaticConfig.SENDER_ID);
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 */
	@SuppressWarnings("deprecation")
	public void generateNotification(Context context, String message) {

		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_launcher,
				message, when);
		String title = context.getString(R.string.app_name);
		Intent notificationIntent = new Intent(context, MainActivity.class);

		notificationIntent.putExtra("notification_type", 11);

		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);
		notification.setLatestEventInfo(context, title, message, intent);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND
				| Notification.DEFAULT_LIGHTS;

		// The fixed id 0 makes each new notification replace the previous one instead of stacking.
		notificationManager.notify(0, notification);

	}

	@Override
	protected void onError(Context context, String errorId) {
	}

	@Override
	protected void onMessage(Context context, Intent msg) {

		System.out.println("Message Received");

		// A null intent skips everything, including the service start.
		if(msg!=null){
			
			System.out.println(msg.getStringExtra("message"));
			// Any message, whatever its content, sends BackgroundService a 30000 ms delay under
			// "new_delay".
			int delay = 30000;
		    
		    //Restart the background service with the new delay
		   
		    Intent intent = new Intent (this, BackgroundService.class);
		    intent.putExtra("new_delay", delay);
		    startService(intent);
		    
			
		}

	}

	@Override
	@SuppressLint("NewApi")
	protected void onRegistered(Context context, String regId) {
		// The preference copy under "regId" outlives the process; apply() writes it
		// asynchronously.
		StaticConfig.REG_ID_GCM = regId;
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("regId", regId);
		editor.apply();
	}

	@Override
	protected void onUnregistered(Context context, String regId) {

	}
}
