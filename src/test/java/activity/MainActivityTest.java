/*
 * Checks that launching MainActivity through Robolectric runs its onCreate steps in order: the
 * database is created at version 38 with nine tables, the GCM register request is started, and
 * then BackgroundService is started.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import config.StaticConfig;

import db.DatabaseHelper;
import db.DatabaseHelperTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.BackgroundService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startOpensDatabaseRegistersWithGcmAndStartsBackgroundService() {
		Robolectric.setupActivity(MainActivity.class);
		Application app = RuntimeEnvironment.getApplication();

		SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
		// The helper reopens the file that onCreate already created, so these counts show what the
		// activity's getWritableDatabase call left behind.
		assertEquals(38, db.getVersion());
		assertEquals(9, DatabaseHelperTest.tables(db).size());

		// getNextStartedService hands back services in start order, so the REGISTER intent must
		// come first; swapping the two calls in onCreate would fail both asserts.
		Intent register = shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("com.google.android.gsf", register.getPackage());
		assertEquals(StaticConfig.SENDER_ID, register.getStringExtra("sender"));
		assertNotNull(register.getParcelableExtra("app"));

		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(BackgroundService.class.getName(), service.getComponent().getClassName());
	}
}
