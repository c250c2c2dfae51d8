/*
 * Drives GCMIntentService the way the GCM host would. Each intent is broadcast, the receiver turns
 * it into a start of the app's GCMIntentService, and Robolectric then runs onHandleIntent
 * synchronously, which dispatches on the action and extras to onRegistered, onError or onMessage.
 * The tests then read what those callbacks left behind: the static REG_ID_GCM, the "regId"
 * preference, the started BackgroundService intent, and the posted notification.
 */
package com.valtevex.spectra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import activity.MainActivity;

import config.StaticConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.BackgroundService;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Sends the GCM host's intent through the manifest's receiver and lets GCMIntentService handle it. */
	private GCMIntentService deliver(Intent hostIntent) {
		// The category carries the app's package name, as the host's intents do.
		app.sendBroadcast(hostIntent.addCategory("com.valtevex.spectra"));
		// Broadcasts are delivered on the main looper, so idle() must run the receiver before the
		// started service is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// The receiver sets the class to package name + ".GCMIntentService", so the started intent
		// must name this class.
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		// handleIntent calls onHandleIntent on the same thread, so its effects are visible as soon
		// as this returns.
		return Robolectric.buildIntentService(GCMIntentService.class, started).create().handleIntent().get();
	}

	@Test
	public void registrationKeepsTheIdAndAnErrorKeepsNone() {
		// REG_ID_GCM is static and may still hold a value, so it is cleared to show that the error
		// case stores nothing.
		StaticConfig.REG_ID_GCM = null;
		// With only "error" set, dispatch reaches onError, which is expected to leave both the
		// field and the preference untouched.
		deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE"));
		assertNull(StaticConfig.REG_ID_GCM);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("regId"));

		deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-42"));
		assertEquals("reg-42", StaticConfig.REG_ID_GCM);
		assertEquals("reg-42", PreferenceManager.getDefaultSharedPreferences(app).getString("regId", null));
	}

	@Test
	public void messageRestartsBackgroundServiceWith30000AndANullIntentStartsNothing() {
		GCMIntentService service = deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "hi"));
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());
		assertEquals(30000, started.getIntExtra("new_delay", 0));

		// Called directly with a null intent, since onHandleIntent would read the intent's action
		// first.
		service.onMessage(app, null);
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void notificationOpensMainActivityWithNotificationType11() {
		new GCMIntentService().generateNotification(app, "Your car is ready");

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The test expects the notification to be posted under id 0.
		Notification notification = shadowOf(manager).getNotification(0);
		assertEquals("Your car is ready", notification.tickerText.toString());
		assertEquals("Spectra", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your car is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.ic_launcher, notification.icon);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// The defaults are compared exactly, so adding vibration, for example, would fail this.
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, notification.defaults);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals(11, tap.getIntExtra("notification_type", 0));
	}
}
