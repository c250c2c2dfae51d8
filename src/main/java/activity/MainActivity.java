package activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gcm.GCMRegistrar;

import config.StaticConfig;

import db.DatabaseHelper;

import service.BackgroundService;

/**
 * The launcher activity: opens the database, asks GCM for a registration id and starts
 * BackgroundService.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Creates the database, or upgrades it to DatabaseHelper's version.
		new DatabaseHelper(this).getWritableDatabase();
		GCMRegistrar.register(this, StaticConfig.SENDER_ID);
		startService(new Intent(this, BackgroundService.class));
	}
}
