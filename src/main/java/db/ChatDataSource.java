package db;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ChatDataSource {

	/**
	 * The current time in SQLite's TIMESTAMP form, yyyy-MM-dd HH:mm:ss, in UTC.
	 */
	public static String getCurrentServerTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date());
	}
}
