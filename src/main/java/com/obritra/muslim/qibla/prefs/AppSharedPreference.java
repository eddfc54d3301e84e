/*
 * Wraps one Android SharedPreferences file, opened in private mode, behind a lazily created
 * singleton and a set of string key constants. The first getInstance call opens the file into a
 * static field. Every instance method and both static putBoolean methods read that field, so
 * getInstance must run before any of them. Each put opens an editor, writes one entry and calls
 * apply, which updates the in-memory values at once and writes to disk in the background. Doubles
 * are stored as the raw bits of a long, and clearUserSharePreferences resets the stored login
 * profile.
 */
package com.obritra.muslim.qibla.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreference {
    /**
     * Cached singleton; it stays null until the first getInstance call.
     */
    private static AppSharedPreference ft_SharedPreference;
    /**
     * Static so the static putBoolean methods can reach it; only the constructor assigns it.
     */
    private static SharedPreferences preferences;
    /**
     * File name given to getSharedPreferences; a different name opens a separate file, so values
     * saved under this one would no longer be read.
     */
    private static final String PREFERENCE_NAME = "QCP_SharedPreference";

    /**
     * These strings are the entry names as saved on disk, so renaming a value makes data saved
     * under the old name unreachable. Some constants differ only in spelling, such as the two
     * subscription product id keys, and they name separate entries.
     */
    public static final String KEY_Purchase_Plan_details = "Purchase_Plan_details";
    public static final String KEY_DISABLED_CRICK_ZOP = "android_disabled_criclzop";
    public static final String KEY_DISABLED_ISLAMIC_EDUCATION = "android_disabled_islamicEducation";
    public static final String KEY_Hijri_Adjustment = "Hijri_Adjustment";
    public static final String KEY_Subscription_Product_id = "Subscription_Product_id";
    public static final String KEY_SHOP_Enable = "KEY_SHOP_Enable";
    public static final String KEY_SENSOR_COMPASS = "SENSOR_COMPASS";
    public static final String KEY_USER_DOCUMENT_ID = "user_document_id";
    public static final String KEY_INTRO_FINISH = "Key_Intero_Finish";
    public static final String KEY_Is_TIMEZONE_updated = "Is_TIMEZONE_updated";
    public static final String KEY_Ad_Remove_Count = "Ad_Remove_Count";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_AUTO_START_Enable = "KEY_AUTO_START_Enable";
    public static final String KEY_WISHES_USED = "wishesUsed";
    public static final String KEY_WISHES_TOTAL = "call_limit";
    public static final String KEY_API_KEY = "openAI_api_key";
    public static final String KEY_IS_CONSENT = "consent";
    public static final String KEY_MAX_TOKENS_PAID_USER = "max_tokens_length_paid_user";
    public static final String KEY_MAX_TOKENS_FREE_USER = "max_tokens_length_free_user";
    public static final String KEY_SELECTED_THEME = "SELECTED_THEME";
    public static final String KEY_QUESTION_TEMPLATE = "QuestionTemplate";
    public static final String KEY_FAST_COUNTRY_NAME = "FASTING_COUNTRY_NAME";
    public static final String KEY_Subcription_Product_id = "Subcription_Product_id";
    public static final String KEY_RAMADAN_START_DATE = "RAMADAN_START_DATE";
    public static final String KEY_RAMADAN_END_DATE = "RAMADAN_END_DATE";
    public static final String KEY_Api_Data = "KEY_Api_Data";
    public static final String KEY_Api_Call_Data = "Api_Call_Data";
    public static final String KEY_Is_Fisrt_Time = "Is_Fisrt_Time";
    public static final String KEY_Is_RATING = "Is_RATINGSS";
    public static final String KEY_radius = "radius";
    public static final String KEY_possition_dua = "Random_position_dua";
    public static final String KEY_DISABLE_QURAN_AI = "DisabledQuranAIAndroid";
    public static final String KEY_IS_ANNONYMOUS_LOGIN = "IS_ANNONYMOUS_LOGIN";
    public static final String KEY_str_date = "str_date";
    public static final String KEY_Is_first_time_fetch_Data = "Is_first_time_fetch_Data";
    public static final String KEY_Is_updated_settings = "Is_updated_settings";
    public static final String KEY_Quiz_Counter = "quiz_counter";
    public static final String KEY_Quiz_Round_Counter = "Quiz_Round_Counter";
    public static final String KEY_Is_updated = "Is_updated";
    public static final String KEY_Location_selection = "Location_selection";
    public static final String KEY_Islamic_Gallery_Photo = "Islamic_Gallery_Photos";
    public static final String KEY_juristic_Methods = "juristic_Methods";
    public static final String KEY_calculation_Methods = "calculation_Methods";
    public static final String KEY_adjusting_Methods = "adjusting_Methods_new";
    public static final String KEY_daylights_time = "daylights_time";
    public static final String KEY_sohoor_time_before = "sohoor_time_before";
    public static final String KEY_time_Formats = "time_Formats";

    public static final String KEY_Alarm_fajr = "KEY_Alarm_fajr";
    public static final String KEY_Alarm_sunrise = "KEY_Alarm_sunrise";
    public static final String KEY_Alarm_dhur = "KEY_Alarm_dhur";
    public static final String KEY_Alarm_asar = "KEY_Alarm_asar";
    public static final String KEY_Alarm_sunset = "KEY_Alarm_sunset";
    public static final String KEY_Alarm_magrib = "KEY_Alarm_magrib";
    public static final String KEY_Alarm_isha = "KEY_Alarm_isha";
    public static final String KEY_TasbihS_sound = "KEY_TasbihS_sound";
    public static final String KEY_TasbihS_vibrate = "KEY_TasbihS_vibrate";
    public static final String KEY_Adhan_sound = "Adhan_sound";

    public static final String KEY_Theme = "KEY_Theme";
    public static final String KEY_Theme_Color = "Theme_Color";
    public static final String KEY_Language_Index = "Language_index";
    public static final String KEY_Language_Code = "Language_code";
    public static final String KEY_Allah_name = "Allah_name";
    public static final String KEY_Altitude = "Altitude";
    /**
     * The stored name contains a space, as the photo URL key does; SharedPreferences accepts any
     * string as a key.
     */
    public static final String KEY_distance_Unit = "distance Unit";
    public static final String KEY_Latitude = "Latitude";
    public static final String KEY_Longitude = "Longitude";
    public static final String KEY_time_zone = "KEY_time_zone";
    public static final String KEY_IS_NOT_FIRST_LIFECYCLE = "KEY_IS_NOT_FIRST_LIFECYCLE";
    public static final String KEY_Is_Login = "Is_Login";
    public static final String KEY_Login_Type = "Login_Type";
    public static final String KEY_User_Id = "User_Id";
    public static final String KEY_USER_UUID = "User_UUID";
    public static final String KEY_Display_Name = "name";
    public static final String KEY_Photo_Url = "Photo Url";
    public static final String KEY_Manage_Vibration = "Manage_Vibration";
    public static final String KEY_manage_Notification = "manage_Notification";
    public static final String KEY_devicesize_flag = "devicesize_flag";
    public static final String KEY_FAST_COUNTING_LIST = "Fasting_Counting_List";
    public static final String KEY_ALLOW_OVERLAY_PERMISSION = "allowOverlayPermission";

    /**
     * Private so that instances come only from getInstance; it overwrites the static preferences
     * field each time it runs.
     */
    private AppSharedPreference(Context ctx) {
        preferences = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards. The
     * Context passed to later calls is ignored, so the first caller's Context is the one that
     * opens the file.
     */
    public static AppSharedPreference getInstance(Context mContext) {
        if (ft_SharedPreference == null) {
            ft_SharedPreference = new AppSharedPreference(mContext);
        }
        return ft_SharedPreference;
    }

    /**
     * Under the SharedPreferences editor contract, a null value removes the key;
     * clearUserSharePreferences relies on this.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBoolean(boolean status, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(String.valueOf(android.R.attr.key), value);
        editor.apply();
    }

    /**
     * Static, so it works only after getInstance has set the preferences field; before that it
     * throws NullPointerException. A null Boolean also throws, because it is unboxed.
     */
    public static void putBoolean(String status, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(String.valueOf(status), value);
        editor.apply();
    }

    /**
     * The Long is unboxed, so a null value throws NullPointerException instead of clearing the
     * key.
     */
    public void putLong(String key, Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putInt(String key, Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putInt(int key, Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(String.valueOf(key), value);
        editor.apply();
    }

    /**
     * Reads a long written by putDouble_to_Long and turns its bits back into a double; a missing
     * key returns 0.0.
     */
    public double getDouble_to_Long(String key) {
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(0)));
    }

    /**
     * The default is encoded the same way before the lookup, so a missing key returns the given
     * double unchanged: passing 21.4 returns 21.4.
     */
    public double getDouble_to_Long(String key, double value) {
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(value)));
    }

    /**
     * Saves Double.doubleToLongBits(value) as a long, so 1.0 is stored as 4607182418800017408.
     * Read it back with getDouble_to_Long, because getLong would return that raw number.
     */
    public void putDouble_to_Long(String key, double value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(String.valueOf(key), Double.doubleToLongBits(value));
        editor.apply();
    }

    /**
     * The Float is unboxed, so a null value throws NullPointerException.
     */
    public void putFloat(String key, Float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(String.valueOf(key), value);
        editor.apply();
    }

    public Float getFloat(String key) {
        return (preferences.getFloat(String.valueOf(key), 0f));
    }

    public Float getFloat(String key, Float defaultValue) {
        return (preferences.getFloat(String.valueOf(key), defaultValue));
    }

    /**
     * Returns null when the key is absent, so callers must check for null before using the result.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return (preferences.getBoolean(String.valueOf(key), false));
    }

    public boolean getBoolean(String key, boolean isDefault) {
        return (preferences.getBoolean(String.valueOf(key), isDefault));
    }

    /**
     * Returns 0 for a missing key; an entry written by putDouble_to_Long comes back here as its
     * raw bits.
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

    public int getInt(int key) {
        if (KEY_Is_Fisrt_Time.equalsIgnoreCase(String.valueOf(key))) {
            return preferences.getInt(String.valueOf(key), 1);
        } else {
            return preferences.getInt(String.valueOf(key), 0);
        }
    }

    /**
     * Logs the user out locally. The five profile strings are removed, because putString with null
     * deletes a key, so getString returns null for them afterwards. The login flag and the
     * ad-removal entry are stored as false. Each call applies its own editor, so the writes are
     * queued one by one rather than as a single batch.
     */
    public void clearUserSharePreferences() {
        putString(KEY_Login_Type, null);
        putString(KEY_User_Id, null);
        putString(KEY_Display_Name, null);
        putString(KEY_Photo_Url, null);
        putString(KEY_USER_UUID, null);
        putBoolean(KEY_Ad_Remove_Count, false);
        putBoolean(KEY_Is_Login, false);
    }
}
