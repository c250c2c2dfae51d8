/*
 * Holds the table and column name strings used by the database code, grouped into one nested class
 * per table created in DatabaseHelper. Each constant's value must equal the column name in the
 * matching CREATE or ALTER statement, because queries built from these names fail at run time if
 * they differ. The nested classes are abstract and hold only constants, so they are never
 * instantiated.
 */
package db;

public class TableContract {

    /**
     * Maps the message-rating table, whose primary key is the message id, holding one rating per
     * message.
     */
    public static abstract class PSFTable {
        public static final String TABLE_PSF_NAME = "psf_table";
        public static final String COL_PSF_MSG_ID = "psf_msg_id";
        /**
         * Stored as REAL, defaulting to 0 when no rating is inserted.
         */
        public static final String COL_PSF_RATING = "psf_rate";
    }

    /**
     * Maps cars_list, keyed by car_id.
     */
    public static abstract class CarDetailsDB {
        /**
         * Package-private, unlike most table names here, so only classes in package db can
         * reference it.
         */
        static final String TABLE_CAR_DETAILS = "cars_list";
        public static final String COL_CAR_ID = "car_id";
        public static final String COL_FIELD_CAR_REGNUM = "reg_num";
        public static final String COL_FIELD_CAR_MODEL = "model";
        public static final String COL_FIELD_CAR_NEXT_SERVICE_DATE = "next_service_date";
        /**
         * The value is the service_provider column, not a separate timestamp column.
         */
        public static final String COL_FIELD_CAR_LAST_SERVICED_AT = "service_provider";
        public static final String COL_FIELD_CAR_INSURANCE_EXPIRY = "insurance_expiry";
        public static final String COL_FIELD_CAR_INSURANCE_PROVIDER = "insurance_provider";
        public static final String COL_FIELD_CAR_PUC_EXPIRY = "puc_expiry";

        public static final String COL_ALARM_SERVICE = "alarm_service";
        public static final String COL_ALARM_INSURANCE = "alarm_insurance";
        public static final String COL_ALARM_PUC = "alarm_puc";

        public static final String COL_LAST_SERVICE_REMINDER_CHECK = "service_reminder_check";
        public static final String COL_LAST_PUC_REMINDER_CHECK = "puc_reminder_check";
        public static final String COL_LAST_INSURANCE_REMINDER_CHECK = "insurance_reminder_check";
        /**
         * Stored as TEXT with default 'true', so readers compare strings rather than reading an
         * integer.
         */
        public static final String COL_FIELD_CAR_DATA_VERIFIED = "data_verified";

        public static final String COL_FIELD_CAR_PHOTO_PATH = "car_photo_path";
        public static final String COL_FIELD_CAR_PHOTO_ATTEMPT_PATH = "car_photo_attempt_path";
        public static final String COL_FIELD_CAR_INSURANCE_DOCUMENT = "insurance_document_name";
        public static final String COL_CAR_OWNER = "owner";
        public static final String COL_FIELD_CAR_PUC_DOCUMENT = "puc_document_name";
    }

    /**
     * Maps user_details; most columns default to 0 or an empty string, so a freshly inserted row
     * reads those values until updated.
     */
    public static abstract class UserDB {
        public static final String TABLE_USER_DETAILS = "user_details";
        public static final String COL_FIELD_OWN_ID = "own_id";
        public static final String COL_FIELD_OWN_NUMBER = "own_num"; // integer
        public static final String COL_FIELD_OWN_OTP = "one_time_password";
        public static final String COL_FIELD_ERROR = "error";
        public static final String COL_FIELD_JSON_TEXT = "text";
        public static final String COL_FIELD_LAST_API_CHECK = "last_api_check";
        public static final String COL_FIELD_RANDOM_HOUR = "random_hour"; // int
        public static final String COL_FIELD_LAST_REMINDER_MESSAGE_ID = "last_reminder_message_id"; // int
        public static final String COL_FIELD_SECOND_CHECK = "second_check";
        public static final String COL_FIELD_OWN_TOOLTIPS_CHANGESET = "tooltips_changeset"; // int
        public static final String COL_FIELD_OWN_OFFERS_CHANGESET = "offers_changeset"; // int
        public static final String COL_FIELD_OWN_LATEST_VERSION = "latest_version";     //int
        /**
         * Added by the version 35 upgrade with default 0.
         */
        public static final String COL_FIELD_LAST_VISITED_CAR_POSITION = "last_pos";
        public static final String COL_FIELD_OWN_UPDATE_REMINDED_FOR = "app_update_reminded_for";
        /**
         * Defaults to -1, unlike the other changeset columns, which default to 0.
         */
        public static final String COL_CAR_CHANGE_SET = "car_change_set";
        public static final String COL_FIELD_OWN_ADVISOR_CHAT_CITY_NAME = "own_advisor_chat_city_name";
        public static final String COL_FIELD_OWN_CEO_CHAT_CITY_NAME = "own_ceo_chat_city_name";
        public static final String COL_FIELD_OWN_REFERRAL_CODE = "own_referral_code";
        public static final String COL_FIELD_OWN_REG_NUMBER = "own_registration_number";
        /**
         * Stored as TEXT, so totals are read back as strings.
         */
        public static final String COL_FIELD_OWN_REWARD_POINTS_TOTAL = "reward_points_total";
        public static final String COL_FIELD_OWN_REWARD_CHANGESET = "reward_changeset";
        public static final String COL_FIELD_EMERGENCY_CONTACT_NAME =  "emg_name";
        public static final String COL_FIELD_OWN_PAYMENT_CHANGESET = "payment_changeset";
        /**
         * Stored as INTEGER, so a number with a leading zero or a plus sign loses it when saved.
         */
        public static final String COL_FIELD_EMERGENCY_CONTACT_NUMBER = "emg_number";




        public static final String COL_FIELD_QUOTE_PHOTO_ATTEMPT_PATH = "live_quote_attempt_path";

    }

    /**
     * Maps chat_list, whose _id is assigned by AUTOINCREMENT.
     */
    public static abstract class ChatDB {
        /**
         * Package-private, which is why DatabaseHelper in the same package can use it in its
         * upgrade update.
         */
        static final String TABLE_CHAT_NAME = "chat_list";
        public static final String COL_CHAT_MSG_ID = "_id";
        public static final String DERIVED_COL_LARGEST_MSG_ID = "largest_msg_id";

        public static final String COL_CHAT_SERVER_MSG_ID = "server_msg_id";
        public static final String COL_CHAT_MSG = "message";
        public static final String COL_CHAT_SENDER = "sender";
        public static final String COL_CHAT_RECEIVER = "receiver";
        public static final String COL_CHAT_TYPE = "type";
        public static final String COL_CHAT_READ_FLAG = "read_flag";
        /**
         * Defaults to -2 when a message is inserted without a delivery state.
         */
        public static final String COL_CHAT_DELIVERY_FLAG = "delivery_flag";
        /**
         * Stored as VARCHAR(20) text with a fixed placeholder default, not as a numeric time.
         */
        public static final String COL_CHAT_TIMESTAMP = "timestamp";
        public static final String COL_CHAT_CITY = "city_name";
        /**
         * Added by every onUpgrade run if missing, and then set on all rows to one current value.
         */
        public static final String COL_CHAT_SENDING_STARTED_AT = "sending_started_at";
    }

    /**
     * Maps service_history_db, which has no key; rows link to cars through COL_SERVICE_CAR_ID.
     */
    public static abstract class ServiceDetailsDB {
        static final String TABLE_SERVICE_HISTORY = "service_history_db";
        public static final String COL_SERVICE_CAR_ID = "service_car_id";
        public static final String COL_SERVICE_DATE = "service_date";
        public static final String COL_SERVICE_WORK_TYPE = "work_type";
        public static final String COL_SERVICE_MILEAGE = "mileage";
        public static final String COL_SERVICE_ADVISOR = "advisor";
        public static final String COL_SERVICE_TECHNICIAN = "technician";
        /**
         * Amount and mileage are TEXT columns, so sorting on them is by string order.
         */
        public static final String COL_SERVICE_AMOUNT = "amount";
        public static final String COL_SERVICE_OUTLET = "outlet";


    }

    /**
     * Maps service_booking_table, keyed by the message id text.
     */
    public static abstract class ServiceBookingDB {
        public static final String TABLE_SERVICE_BOOKING = "service_booking_table";
        public static final String COL_BOOKING_MESSAGE_ID = "booking_msg_id";
        public static final String COL_BOOKING_ID = "service_booking_id";
        public static final String COL_CAR_ID = "car_id_booked";
        /**
         * INTEGER defaulting to 0.
         */
        public static final String COL_CANCELLED_FLAG = "cancelled_flag";

    }

    /**
     * Covers two tables: hotlines_list and hotline_helper, whose columns carry a helper_ prefix so
     * their names differ from hotlines_list's.
     */
    public static abstract class HotlinesDB {
        public static final String TABLE_HOTLINES = "hotlines_list";
        public static final String TABLE_HOTLINE_HELPER = "hotline_helper";
        public static final String COL_HOTLINE_ID = "hotline_id";
        public static final String COL_HELPER_HOTLINE_ID = "helper_hotline_id";
        public static final String COL_HOTLINE_DEPARTMENT_NAME = "department_name";
        public static final String COL_HELPER_HOTLINE_DEPARTMENT_NAME = "helper_department_name";
        public static final String COL_NAME = "label";
        public static final String COL_NUMBER = "number";
        public static final String COL_CHANGE_SET = "change_set";
        /**
         * Belongs to hotline_helper and is added by upgrades from versions 35 to 37.
         */
        public static final String COL_LOG_COUNT = "log_count";
        public static final String COL_HELPER_HOTLINE_FLAG = "helper_flag";
    }

    /**
     * Maps the locations table; the table name keeps the spelling used in its CREATE statement,
     * and renaming it here alone would break queries.
     */
    public static abstract class LocationsDB{
        public static final String TABLE_LOCATIONS = "locatios_db";
        public static final String COL_LOC_NAME = "loc_name";
        /**
         * Added by upgrades from versions 35 to 37 with default 0.
         */
        public static final String COL_LOC_ID = "loc_id";
        /**
         * These flag columns are INTEGER with default 0, so a location inserted without them reads
         * 0 for each.
         */
        public static final String COL_LOC_CHAT_ADVISOR_ENABLED = "loc_chat_advisor";
        public static final String COL_LOC_CHAT_CEO_ENABLED = "loc_chat_ceo";
        public static final String COL_LOC_ENQUIRY_ENABLED = "loc_enquiry";
        public static final String COL_LOC_PAYMENT_ENABLED = "loc_payment";
        public static final String COL_LOC_SERVICE_ENABLED = "loc_service";
        public static final String COL_LOC_TEST_DRIVE_ENABLED = "loc_test_drive";
        public static final String COL_LOC_CHANGE_SET = "loc_change_set";

    }

}
