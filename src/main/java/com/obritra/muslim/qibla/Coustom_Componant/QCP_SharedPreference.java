/*
 * Wraps one app-wide SharedPreferences file, named "QCP_SharedPreference" and opened in private
 * mode, behind a lazily created singleton and a set of key-name constants. getInstance creates the
 * instance once, and its constructor fills the static preferences field that every put and get
 * method uses. The two static putBoolean overloads read that field too, so getInstance must run
 * first or they throw NullPointerException. Each writer opens an editor, stores one value and
 * calls apply, which updates memory at once and writes to disk in the background. Doubles are kept
 * as their raw long bits so they round-trip exactly.
 */
package com.obritra.muslim.qibla.Coustom_Componant;

import android.content.Context;
import android.content.SharedPreferences;

public class QCP_SharedPreference {
    private static final String PREFERENCE_NAME = "QCP_SharedPreference";
    /**
     * The single shared instance, set on the first getInstance call and never replaced after that.
     */
    private static QCP_SharedPreference ft_SharedPreference;
    /**
     * Static, so the static putBoolean methods can reach it, but it is assigned only in the
     * constructor.
     */
    private static SharedPreferences preferences;

    /**
     * Each constant below is the name a value is stored under. Only the string counts, not the
     * Java name, so changing a string leaves values saved earlier unreachable through that
     * constant.
     */
    public final static String KEY_Language_Index = "Language_index";
    public final static String KEY_Altitude = "Altitude";
    public final static String KEY_Longitude = "Longitude";
    public final static String KEY_Latitude = "Latitude";
    public final static String KEY_Location_selection = "Location_selection";

    public static final String KEY_time_zone = "KEY_time_zone";

    public static final String KEY_Hijri_Adjustment = "Hijri_Adjustment";



    public final static String KEY_prayer_time_progress = "prayer_time_progress";
    public final static String KEY_time_Formats = "time_Formats";
    public final static String KEY_Allah_name = "Allah_name";
    public final static String KEY_manage_Notification = "manage_Notification";

    public final static String KEY_Alarm_fajr = "KEY_Alarm_fajr";
    public final static String KEY_Alarm_sunrise = "KEY_Alarm_sunrise";
    public final static String KEY_Alarm_dhur = "KEY_Alarm_dhur";
    public final static String KEY_Alarm_asar = "KEY_Alarm_asar";
    public final static String KEY_Alarm_magrib = "KEY_Alarm_magrib";
    public final static String KEY_Alarm_isha = "KEY_Alarm_isha";
    public final static String KEY_Alarm_sunset = "KEY_Alarm_sunset";

    public final static String KEY_Manage_Vibration = "Manage_Vibration";
    public final static String KEY_Adhan_sound = "Adhan_sound";
    public final static String KEY_Reffral_Count = "Reffral_Count";
    public final static String KEY_Reffral_User_UUID = "Reffral_User_UUID";
    public final static String KEY_Ad_Remove_Count = "Ad_Remove_Count";
    public final static String KEY_possition_dua = "Random_position_dua";
    public final static String KEY_sohoor_time_before = "sohoor_time_before";
    /**
     * Stored under "Unit_Dist". KEY_distance_Unit below uses a separate name, "distance Unit", so
     * the two never share a value.
     */
    public final static String KEY_set_KM_Mile = "Unit_Dist";
    public final static String KEY_radius = "radius";
    public final static String KEY_juristic_Methods = "juristic_Methods";

    public final static String KEY_str_date = "str_date";
    public final static String KEY_language = "language";

    public final static String KEY_daylights_time = "daylights_time";


    public final static String KEY_calculation_Methods = "calculation_Methods";
    /**
     * The stored name ends in "_new", so a value saved under "adjusting_Methods" is not read
     * through this constant.
     */
    public final static String KEY_adjusting_Methods = "adjusting_Methods_new";

    public final static String KEY_device_ID = "device_ID";
    public final static String KEY_device_ID_MD5 = "device_ID_MD5";
    public final static String KEY_devicesize_flag = "devicesize_flag";

    public static final String KEY_FAST_COUNTING_DATE = "Fast_Counting_Date";
    public static final String KEY_FAST_COUNTING_LIST = "Fast_Counting_List";

    public static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";

    public static final String KEY_RAMADAN_START_DATE = "RAMADAN_START_DATE";
    public static final String KEY_RAMADAN_END_DATE = "RAMADAN_END_DATE";


    public static final String KEY_SENSOR_COMPASS = "SENSOR_COMPASS";
    public static final String KEY_SENSOR_ACCELEROMETER = "SENSOR_ACCELEROMETER";

    public static final String KEY_FAST_COUNTRY_NAME = "FAST_COUNTRY_NAME";

    public static final String KEY_AUTO_START_Enable = "KEY_AUTO_START_Enable";

    public final static String KEY_Api_Data = "KEY_Api_Data";
    public final static String KEY_Api_Call_Data = "Api_Call_Data";

    public final static String KEY_help = "KEY_help";
    public final static String KEY_help_One_TIME_Display = "KEY_help_One_TIME_Display";

    public static final String KEY_Display_Name = "name";
    public static final String KEY_Photo_Url = "Photo Url";
    public static final String KEY_Is_Login = "Is_Login";
    public static final String KEY_IS_ANNONYMOUS_LOGIN = "IS_ANNONYMOUS_LOGIN";
    public static final String KEY_User_Id = "User_Id";
    public static final String KEY_Is_Fisrt_Time = "Is_Fisrt_Time";
    public static final String KEY_Login_Type = "Login_Type";
    public static final String KEY_Login_help = "Login_help";
    public static final String KEY_User_UUID = "User_UUID";


    public static final String KEY_ANDROID_PLACE_APIKEY = "gstcalc_android_place_apikey";
    /**
     * These two constants are distinct names that differ by one letter, so a value written through
     * one is not visible through the other.
     */
    public static final String KEY_Subcription_Product_id = "Subcription_Product_id";
    public static final String KEY_Subscription_Product_id = "Subscription_Product_id";
    public static final String KEY_Islamic_Gallery_Photo = "Islamic_Gallery_Photo";
    public static final String KEY_Language_Code = "Language_code";

    public static final String KEY_Is_TIMEZONE_updated = "Is_TIMEZONE_updated";
    public static final String KEY_Theme_Color = "Theme_Color";
    public static final String KEY_SHOP_Enable = "KEY_SHOP_Enable";


    public static final String KEY_refreshedToken = "refreshedToken";
    public static final String KEY_Device_Token_Temp = "Device_Token_Temp";
    public static final String KEY_Is_first_time_welcome_Activity = "Is_first_time_welcome_Activity";
    public static final String KEY_Is_first_time_fetch_Data = "Is_first_time_fetch_Data";
    public static final String KEY_Is_updated_settings = "Is_updated_settings";
    public static final String KEY_distance_Unit = "distance Unit";



    public static final String KEY_Is_updated = "Is_updated";
    public static final String KEY_Is_RATING = "Is_RATING";

    /**
     * Builds the singleton on the first call only. Later calls ignore mContext and return the same
     * object.
     */
    public static QCP_SharedPreference getInstance(Context mContext) {
        if (ft_SharedPreference == null) {
            ft_SharedPreference = new QCP_SharedPreference(mContext);
        }
        return ft_SharedPreference;
    }

    /**
     * Private so that instances come only from getInstance. MODE_PRIVATE limits the file to this
     * app.
     */
    private QCP_SharedPreference(Context mContext) {
        preferences = mContext.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Per SharedPreferences.Editor, passing null as values removes the key instead of storing an
     * empty string.
     */
    public void putString(String key, String values) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, values);
        editor.apply();
    }

    public static void putBoolean(boolean key, Boolean values) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(String.valueOf(android.R.attr.key), values);
        editor.apply();
    }

    /**
     * Static, so it runs without an instance, but it still needs getInstance to have been called
     * first. A null values throws NullPointerException when unboxed.
     */
    public static void putBoolean(String key, Boolean values) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(String.valueOf(key), values);
        editor.apply();
    }
    /**
     * A null values throws NullPointerException when unboxed. getLong reads the value back and
     * returns 0 when the key is absent.
     */
    public void putLong(String key, Long values) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, values);
        editor.apply();
    }

    public void putInt(String key, Integer values) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, values);
        editor.apply();
    }

    /**
     * Stores under the decimal text of key, so 7 is stored as "7". getInt(int) reads that same
     * name.
     */
    public void putInt(int key, Integer values) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(String.valueOf(key), values);
        editor.apply();
    }

    /**
     * Reads a double saved by putDouble_to_Long. An absent key yields bits 0, which decode to 0.0.
     * If a non-long value is stored under this name, getLong throws ClassCastException.
     */
    public double getDouble_to_Long(String key) {
        return Double.longBitsToDouble(preferences.getLong(key, 0));
    }
    /**
     * The default is turned into bits before the lookup, so an absent key decodes back to exactly
     * defaultValue; for example, 21.4 comes back as 21.4.
     */
    public double getDouble_to_Long(String key, double defaultValue) {
        return Double.longBitsToDouble(preferences.getLong(key,
                Double.doubleToLongBits(defaultValue)));
    }

    /**
     * Stores the exact IEEE 754 bits, since SharedPreferences has no double type. For example, 1.5
     * is kept as the long 0x3FF8000000000000.
     */
    public void putDouble_to_Long (String key, double values) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(String.valueOf(key), Double.doubleToLongBits(values));
        editor.apply();
    }

    /**
     * Keeps only float precision, about seven significant digits; putDouble_to_Long keeps full
     * double precision.
     */
    public void putFloat(String key, Float values) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(String.valueOf(key), values);
        editor.apply();
    }

    /**
     * Returns 0 when the key is absent. The result is boxed from a primitive float, so it is never
     * null.
     */
    public Float getFloat(String key) {
        return preferences.getFloat(String.valueOf(key), 0);
    }

    /**
     * defaultValue is unboxed before the lookup, so a null default throws NullPointerException.
     */
    public Float getFloat(String key, Float defaultValue) {
        return preferences.getFloat(String.valueOf(key), defaultValue);
    }

    /**
     * Returns null when the key is absent, so callers must check before using the result.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Returns false when the key is absent.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(String.valueOf(key), false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(String.valueOf(key), defaultValue);
    }

    /**
     * Returns 0 when the key is absent.
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {

        return preferences.getInt(String.valueOf(key), defaultValue);
    }

    /**
     * Looks up the decimal text of key, which is the name putInt(int, Integer) writes. It falls
     * back to 1 when that text equals KEY_Is_Fisrt_Time, ignoring case, and to 0 otherwise.
     */
    public int getInt(int key) {
        if (KEY_Is_Fisrt_Time.equalsIgnoreCase(String.valueOf(key))) {
            return preferences.getInt(String.valueOf(key), 1);
        } else {
            return preferences.getInt(String.valueOf(key), 0);
        }
    }

}
