/*
 * Defines and versions the app's local SQLite database: nine tables for chat messages, cars,
 * service history, hotlines, user settings, locations, service ratings and bookings. The
 * constructor registers the name and version 38 with SQLiteOpenHelper, which calls onCreate on a
 * fresh install and onUpgrade when an older stored version is opened. onCreate runs the schema
 * strings below, and onUpgrade patches older schemas with CREATE or ALTER statements. Column names
 * match the constants in TableContract, so a change to one schema string needs the same change
 * there and, for existing installs, a matching ALTER in onUpgrade.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "chat_database";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
	 * oldVersion the next time the database is opened.
	 */
	private static final int DB_VERSION = 38;
	private static final String TAG = "DatabaseHelper";
	/**
	 * No primary key, so nothing stops duplicate rows for the same loc_id; each service flag
	 * defaults to 0 when an insert omits it.
	 */
	private static final String createLocationsTable = "CREATE TABLE locatios_db (loc_name TEXT DEFAULT '', loc_id INTEGER DEFAULT 0, loc_chat_advisor INTEGER DEFAULT 0, loc_chat_ceo INTEGER DEFAULT 0, loc_enquiry INTEGER DEFAULT 0, loc_payment INTEGER DEFAULT 0, loc_service INTEGER DEFAULT 0, loc_test_drive INTEGER DEFAULT 0, loc_change_set INTEGER DEFAULT 0 );";
	private static final String createOwnTable = "CREATE TABLE user_details (own_num INTEGER PRIMARY KEY DEFAULT -1, one_time_password TEXT DEFAULT '', error TEXT DEFAULT '', text TEXT DEFAULT '', last_api_check TEXT DEFAULT '', random_hour INTEGER DEFAULT 0, last_reminder_message_id INTEGER DEFAULT 0, second_check TEXT DEFAULT '', tooltips_changeset INTEGER DEFAULT 0, offers_changeset INTEGER DEFAULT 0, latest_version INTEGER DEFAULT 0, last_pos INTEGER DEFAULT 0, car_change_set INTEGER DEFAULT -1, app_update_reminded_for TEXT DEFAULT '', own_advisor_chat_city_name TEXT DEFAULT '', own_ceo_chat_city_name TEXT DEFAULT '', own_referral_code TEXT DEFAULT '', own_registration_number TEXT DEFAULT '', reward_points_total TEXT DEFAULT '', reward_changeset INTEGER DEFAULT 0, emg_name TEXT DEFAULT '', payment_changeset INTEGER DEFAULT 0, emg_number INTEGER DEFAULT 0);";
	private static final String psfQuery = "CREATE TABLE psf_table (psf_msg_id INTEGER PRIMARY KEY, psf_rate REAL DEFAULT 0);";
	/**
	 * AUTOINCREMENT keeps _id values from being reused after deletes, and server_msg_id -1 and
	 * delivery_flag -2 are what a row reads when inserted without them.
	 */
	private static final String query = "CREATE TABLE chat_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, server_msg_id INTEGER DEFAULT -1, message TEXT, sender INTEGER, receiver INTEGER, type INTEGER, city_name VARCHAR(100) DEFAULT '', read_flag INTEGER DEFAULT 0, delivery_flag INTEGER DEFAULT -2, sending_started_at TIMESTAMP, timestamp VARCHAR(20) DEFAULT '00:00, 00 Xxx 0000');";
	/**
	 * car_id is the primary key, so inserting a car with an existing id fails unless the caller
	 * picks a conflict strategy; data_verified is stored as the text 'true', not an integer.
	 */
	private static final String queryCarData = "CREATE TABLE cars_list (car_id INTEGER PRIMARY KEY DEFAULT 0, reg_num TEXT DEFAULT '', model TEXT DEFAULT '', next_service_date TEXT DEFAULT '', service_provider TEXT DEFAULT '', insurance_expiry TEXT DEFAULT '', insurance_provider TEXT DEFAULT '', puc_expiry TEXT DEFAULT '', alarm_service TEXT DEFAULT '', alarm_insurance TEXT DEFAULT '', alarm_puc TEXT DEFAULT '', service_reminder_check TEXT DEFAULT '', puc_reminder_check TEXT DEFAULT '', insurance_reminder_check TEXT DEFAULT '', data_verified TEXT DEFAULT 'true', car_photo_path TEXT DEFAULT '', car_photo_attempt_path TEXT DEFAULT '', insurance_document_name TEXT DEFAULT '', owner TEXT DEFAULT '', puc_document_name TEXT DEFAULT '');";
	private static final String createHotlineTable = "CREATE TABLE hotlines_list (hotline_id INTEGER DEFAULT 0, department_name TEXT DEFAULT '', label TEXT DEFAULT '', number TEXT DEFAULT '', change_set INTEGER DEFAULT 0 );";

	private static final String createHotlineHelperTable = "CREATE TABLE hotline_helper (helper_hotline_id INTEGER DEFAULT 0, helper_flag INTEGER DEFAULT 0, log_count INTEGER DEFAULT 0, helper_department_name TEXT DEFAULT '');";
	/**
	 * No key, so one car can have many history rows, linked only by service_car_id.
	 */
	private static final String queryCarservicehistory = "CREATE TABLE service_history_db (service_car_id INTEGER DEFAULT 0, service_date TEXT DEFAULT '', work_type TEXT DEFAULT '', mileage TEXT DEFAULT '', advisor TEXT DEFAULT '', technician TEXT DEFAULT '', amount TEXT DEFAULT '', outlet TEXT DEFAULT '');";
	/**
	 * The primary key is the text booking_msg_id, allowing at most one booking row per message id.
	 */
	private static final String serviceBookingQuery = "CREATE TABLE service_booking_table (service_booking_id TEXT DEFAULT '', car_id_booked INTEGER DEFAULT 0, cancelled_flag INTEGER DEFAULT 0, booking_msg_id TEXT PRIMARY KEY DEFAULT '');";

	private SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(query);
		db.execSQL(queryCarData);
		db.execSQL(createHotlineTable);
		db.execSQL(createHotlineHelperTable);
		db.execSQL(queryCarservicehistory);
		db.execSQL(createOwnTable);
		db.execSQL(createLocationsTable);
		db.execSQL(psfQuery);
		db.execSQL(serviceBookingQuery);
		System.out.println("HOTLINE QUERY:" + createHotlineTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		switch (oldVersion) {
			case 34 :
				try {
					// chat_list is not recreated here; only the other eight tables are created for
					// a version 34 database.
					db.execSQL(queryCarData);
					db.execSQL(createHotlineTable);
					db.execSQL(createHotlineHelperTable);
					db.execSQL(queryCarservicehistory);
					db.execSQL(createOwnTable);
					db.execSQL(createLocationsTable);
					db.execSQL(psfQuery);
					db.execSQL(serviceBookingQuery);
				} catch (SQLException e) {
					Log.e(TAG, e.getMessage());
				}
				break;
			case 35 :
				try {
					db.execSQL("ALTER TABLE user_details ADD COLUMN last_pos INTEGER DEFAULT 0 ");
					db.execSQL("ALTER TABLE user_details ADD COLUMN car_change_set INTEGER DEFAULT -1 ");
					db.execSQL("ALTER TABLE hotline_helper ADD COLUMN log_count INTEGER DEFAULT 0 ");
					db.execSQL("ALTER TABLE user_details ADD COLUMN payment_changeset INTEGER DEFAULT 0 ");
					db.execSQL("ALTER TABLE locatios_db ADD COLUMN loc_id INTEGER DEFAULT 0 ");
				} catch (SQLException e) {
					e.printStackTrace();
				}
				break;
			case 36 :
				try{
					db.execSQL("ALTER TABLE user_details ADD COLUMN payment_changeset INTEGER DEFAULT 0 ");
					db.execSQL("ALTER TABLE locatios_db ADD COLUMN loc_id INTEGER DEFAULT 0 ");
					db.execSQL("ALTER TABLE hotline_helper ADD COLUMN log_count INTEGER DEFAULT 0 ");
				}catch(SQLException e){
					e.printStackTrace();
				}
				break;
			case 37 :
				try{
					db.execSQL("ALTER TABLE user_details ADD COLUMN payment_changeset INTEGER DEFAULT 0 ");
					db.execSQL("ALTER TABLE locatios_db ADD COLUMN loc_id INTEGER DEFAULT 0 ");
					db.execSQL("ALTER TABLE hotline_helper ADD COLUMN log_count INTEGER DEFAULT 0 ");
				}
				catch(SQLException e){
					e.printStackTrace();
				}
				break;
		}
		// A duplicate-column error is caught and logged, so upgrading a database that already has
		// this column still continues.
		try {
			db.execSQL("ALTER TABLE chat_list ADD COLUMN sending_started_at TIMESTAMP ");
		} catch (SQLException e) {
			Log.e(TAG, "sending_started_at column exists already, I guess!\n" + e.getMessage());
		}

		ContentValues cv = new ContentValues();
		cv.put(TableContract.ChatDB.COL_CHAT_SENDING_STARTED_AT, ChatDataSource.getCurrentServerTime());
		// A null where clause updates every row, so each upgrade overwrites sending_started_at on
		// all existing messages with one current value.
		db.update(TableContract.ChatDB.TABLE_CHAT_NAME, cv, null, null);

		try {
			db.execSQL("ALTER TABLE chat_list ADD COLUMN city_name VARCHAR(100) DEFAULT '' ");
		} catch (SQLException e) {
			Log.e(TAG, "city_name column exists already, I guess!\n" + e.getMessage());
		}
	}

}
