package config;

public class StaticConfig {
	/**
	 * The app's GCM sender id (the project number of its GCM project): a setting.
	 */
	public static final String SENDER_ID = "000000000000";
	/**
	 * The registration id that GCMIntentService.onRegistered keeps.
	 */
	public static String REG_ID_GCM;
}
