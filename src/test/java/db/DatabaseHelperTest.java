/*
 * Checks DatabaseHelper on a new install and on upgrades from versions 35 and 34. For an upgrade,
 * olderDatabase writes an earlier schema and user_version to chat_database, and opening
 * DatabaseHelper then upgrades it to 38. The tests read the resulting tables and columns from
 * sqlite_master and query cursors. They also check that every pre-existing chat row gets a UTC
 * sending_started_at close to now, in the format that ChatDataSource.getCurrentServerTime
 * produces.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();

	public static List<String> tables(SQLiteDatabase db) {
		List<String> names = new ArrayList<>();
		// This leaves out SQLite's own tables, such as sqlite_sequence, which AUTOINCREMENT
		// creates, and android_metadata, which Android adds, so only the app's tables are counted.
		Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name != 'android_metadata'", null);
		while (c.moveToNext()) {
			names.add(c.getString(0));
		}
		c.close();
		return names;
	}

	private static List<String> columns(SQLiteDatabase db, String table) {
		// The limit "0" returns no rows, but the cursor still reports every column name.
		Cursor c = db.query(table, null, null, null, null, null, null, "0");
		List<String> names = Arrays.asList(c.getColumnNames());
		c.close();
		return names;
	}

	/** Leaves chat_database at the given version, as an older install of the app did. */
	private void olderDatabase(int version, String... statements) {
		// The database is opened by its file path so the helper later finds the same file;
		// setVersion writes user_version, which makes the helper upgrade from that number rather
		// than create.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("chat_database"), null);
		for (String sql : statements) {
			db.execSQL(sql);
		}
		db.setVersion(version);
		db.close();
	}

	/** sending_started_at of each chat row holds the current UTC time as yyyy-MM-dd HH:mm:ss. */
	private static void assertEveryMessageStampedNow(SQLiteDatabase db, int messages) throws ParseException {
		// The string is parsed in UTC; reading it in local time would shift it by the zone offset
		// and break the 10-second window.
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		Cursor c = db.query(TableContract.ChatDB.TABLE_CHAT_NAME,
				new String[] {TableContract.ChatDB.COL_CHAT_SENDING_STARTED_AT}, null, null, null, null, null);
		assertEquals(messages, c.getCount());
		while (c.moveToNext()) {
			long stamped = utc.parse(c.getString(0)).getTime();
			// The window is 10 seconds either way, and the failure message shows the stored
			// string.
			assertTrue(c.getString(0), Math.abs(System.currentTimeMillis() - stamped) < 10000);
		}
		c.close();
	}

	@Test
	public void newInstallCreatesTheNineTablesAtVersion38() {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
		assertEquals(38, db.getVersion());
		assertTrue(tables(db).containsAll(Arrays.asList(TableContract.ChatDB.TABLE_CHAT_NAME,
				TableContract.CarDetailsDB.TABLE_CAR_DETAILS, TableContract.HotlinesDB.TABLE_HOTLINES,
				TableContract.HotlinesDB.TABLE_HOTLINE_HELPER, TableContract.ServiceDetailsDB.TABLE_SERVICE_HISTORY,
				TableContract.UserDB.TABLE_USER_DETAILS, TableContract.LocationsDB.TABLE_LOCATIONS,
				TableContract.PSFTable.TABLE_PSF_NAME, TableContract.ServiceBookingDB.TABLE_SERVICE_BOOKING)));
		assertEquals(9, tables(db).size());
	}

	@Test
	public void upgradeFrom35AddsColumnsAndStampsEveryMessage() throws ParseException {
		// The three chat rows are inserted without any sending_started_at, so only the upgrade can
		// stamp them.
		olderDatabase(35,
				"CREATE TABLE user_details (own_num INTEGER PRIMARY KEY DEFAULT -1, text TEXT DEFAULT '')",
				"CREATE TABLE hotline_helper (helper_hotline_id INTEGER DEFAULT 0, helper_flag INTEGER DEFAULT 0)",
				"CREATE TABLE locatios_db (loc_name TEXT DEFAULT '', loc_change_set INTEGER DEFAULT 0)",
				"CREATE TABLE chat_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT, timestamp VARCHAR(20))",
				"INSERT INTO chat_list (message) VALUES ('first'), ('second'), ('third')");

		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		assertEquals(38, db.getVersion());
		assertTrue(columns(db, TableContract.UserDB.TABLE_USER_DETAILS).containsAll(Arrays.asList(
				TableContract.UserDB.COL_FIELD_LAST_VISITED_CAR_POSITION, TableContract.UserDB.COL_CAR_CHANGE_SET,
				TableContract.UserDB.COL_FIELD_OWN_PAYMENT_CHANGESET)));
		assertTrue(columns(db, TableContract.HotlinesDB.TABLE_HOTLINE_HELPER).contains(TableContract.HotlinesDB.COL_LOG_COUNT));
		assertTrue(columns(db, TableContract.LocationsDB.TABLE_LOCATIONS).contains(TableContract.LocationsDB.COL_LOC_ID));
		assertTrue(columns(db, TableContract.ChatDB.TABLE_CHAT_NAME).contains(TableContract.ChatDB.COL_CHAT_CITY));
		// Three rows went in before the upgrade, and each is expected to carry the upgrade time.
		assertEveryMessageStampedNow(db, 3);
	}

	@Test
	public void upgradeFrom34CreatesItsTablesAndStampsMessagesWhenTheColumnsExist() throws ParseException {
		// chat_list already holds sending_started_at and city_name: their ALTERs fail and are logged.
		olderDatabase(34,
				"CREATE TABLE chat_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT, city_name VARCHAR(100) DEFAULT '', sending_started_at TIMESTAMP)",
				"INSERT INTO chat_list (message) VALUES ('hello')");

		// The helper upgrades from 34 to 38 even though some statements fail along the way.
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		assertEquals(38, db.getVersion());
		assertTrue(tables(db).containsAll(Arrays.asList(TableContract.CarDetailsDB.TABLE_CAR_DETAILS,
				TableContract.HotlinesDB.TABLE_HOTLINES, TableContract.HotlinesDB.TABLE_HOTLINE_HELPER,
				TableContract.ServiceDetailsDB.TABLE_SERVICE_HISTORY, TableContract.UserDB.TABLE_USER_DETAILS,
				TableContract.LocationsDB.TABLE_LOCATIONS, TableContract.PSFTable.TABLE_PSF_NAME,
				TableContract.ServiceBookingDB.TABLE_SERVICE_BOOKING)));
		// The stamping still runs after the failed ALTERs, so the one existing row is dated now.
		assertEveryMessageStampedNow(db, 1);
	}
}
