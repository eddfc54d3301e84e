package com.obritra.muslim.qibla.Coustom_Componant;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.media.Ringtone;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.gms.ads.AdSize;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.permission.PermissionManager;
import com.obritra.muslim.qibla.utils.KeyboardUtils;
import com.obritra.muslim.qibla.utils.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * App-wide statics shared by the screens, services and widgets: the current location, Makka's
 * coordinates used as the default, date formats, intent keys, counters, and small helpers.
 */
public class ConstantData {

    // Location and time zone
    public static final double Makka_Latitude = 21.4225;
    public static final double Makka_Longitude = 39.8262;
    public static final String Makka_Timezone = "3.0";
    public static final double Latitude_Default = Makka_Latitude;
    public static final double Longitude_Default = Makka_Longitude;
    public static double dbl_value_Latitude = Makka_Latitude;
    public static double dbl_value_Longitude = Makka_Longitude;
    public static double dbl_value_Altitude = 0;
    public static Location currentLocation;
    /** The last fix of the halal places and mosque finder screens. */
    public static double currentLat, currentLng;
    public static boolean isLocationPermissionGranted;
    public static boolean prayer_time_flag;
    public static long Timer_Diff;

    /** The Time Zone API; the location, timestamp and key are appended by the callers. */
    public static final String get_time_zone_url = "https://maps.googleapis.com/maps/api/timezone/json?location=";
    public static String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
    /** Places type searched by the mosque finder. */
    public static String category = "mosque";

    // Date formats
    public static final SimpleDateFormat DATE_TIME_FORMAT_dd_MM_yyyy = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_TIME_FORMAT_hh_mm_a = new SimpleDateFormat("hh:mm a");
    /** Places opening hours such as "0930" or "1745". */
    public static final SimpleDateFormat DATE_TIME_FORMAT_hhmm = new SimpleDateFormat("HHmm", Locale.ENGLISH);
    public static final SimpleDateFormat Home_dateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat date_mFormatter_dd_mmm_yyyy = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat date_mFormatter_yyyy_mm_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    // Intent extras of the prayer alarm
    public static final String NAME = "NAME";
    public static final String TIME = "TIME";
    public static final String INDEX = "INDEX";
    public static final String Sound_Play = "Sound_Play";

    // Languages
    public static final String Lang_Default = "en";
    public static final String Lang_Hindi = "hi";
    public static String language = Lang_Default;

    public static final String login_type_SKIP = "skip";
    public static final String login_type_Phone = "phone";
    public static String Welcome_text = "";
    public static String SUBCRIPTION_FREE_TRIAL_PERIOD = "0";

    // Values of the KEY_Theme preference
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_DAY = 1;
    public static final int MODE_NIGHT = 2;

    // Counters
    /** The tasbeeh display has four digits, so the count wraps at this value. */
    public static final int tasbeeh_counter_max = 10000;
    public static int interstitialAd_tasbih_counter = 0;
    public static int quiz_counter = 20;
    public static int quiz_round_counter = 0;

    // Compass themes (dial and needle per theme)
    public static final int[] Compass_Images = {
            R.drawable.compass_1, R.drawable.compass_2, R.drawable.compass_3, R.drawable.compass_4,
            R.drawable.compass_5, R.drawable.compass_6, R.drawable.compass_7, R.drawable.compass_8,
            R.drawable.compass_9, R.drawable.compass_10, R.drawable.compass_11, R.drawable.compass_12};
    public static final int[] Compass_Niddle_Images = {
            R.drawable.niddle_1, R.drawable.niddle_2, R.drawable.niddle_3, R.drawable.niddle_4,
            R.drawable.niddle_5, R.drawable.niddle_6, R.drawable.niddle_7, R.drawable.niddle_8,
            R.drawable.niddle_9, R.drawable.niddle_10, R.drawable.niddle_11, R.drawable.niddle_12};
    public static boolean[] Compass_Selected = new boolean[Compass_Images.length];

    // Shared objects
    public static DBAdapter dbAdapter;
    public static Ringtone notification_ringtone;
    public static PermissionManager permissionManager;
    public static String direct_sd;
    private static PowerManager.WakeLock wakeLock_alarm;
    private static Dialog progress_dialog;
    /** Set once an app open ad showed, so the process shows no second one. */
    public static boolean openAdDisplayedInLifeCycle;
    public static final String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Shows the one shared progress dialog over the activity. */
    public static void Custom_Progress_bar(Activity activity) {
        Dismiss_Progress_bar();
        progress_dialog = new Dialog(activity);
        progress_dialog.setContentView(R.layout.dialog_progress_bar);
        progress_dialog.setCancelable(false);
        progress_dialog.show();
    }

    /** Dismisses the shared progress dialog; does nothing when none shows. */
    public static void Dismiss_Progress_bar() {
        if (progress_dialog != null && progress_dialog.isShowing()) progress_dialog.dismiss();
        progress_dialog = null;
    }

    /** The anchored adaptive banner size for the full screen width. */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density));
    }

    public static boolean isInternetConnectionAvailable(Context context) {
        return NetworkUtils.Companion.isNetworkAvailable(context);
    }

    public static void showAlertDialogInterNet(Activity activity) {
        NetworkUtils.Companion.showAlertDialogInterNet(activity);
    }

    public static void DialogInterNet(Activity activity) {
        NetworkUtils.Companion.showAlertDialogInterNet(activity);
    }

    public static void DialogNoInterNet(Activity activity) {
        NetworkUtils.Companion.showAlertDialogInterNet(activity);
    }

    public static boolean Text_is_Empty(Context context, String text) {
        return text == null || text.trim().length() == 0;
    }

    /** A one-button alert; with finish set, OK also closes the activity. */
    public static void display_alert_dialog(final Activity activity, String title, String message, final boolean finish) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.dialog_OK), (dialog, which) -> {
                    dialog.dismiss();
                    if (finish) activity.finish();
                })
                .show();
    }

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideSoftKeyboard(activity, activity);
    }

    /** Milliseconds as decimal hours, e.g. 3600000 gives "1.0". */
    public static String getHoursFromMillis(long millis) {
        return String.valueOf(millis / 3600000.0);
    }

    /** The daylight setting as hours: 1 is one hour back, 2 one hour forward, anything else none. */
    public static int getDaylightHours(int daylights_time) {
        return daylights_time == 1 ? -1 : daylights_time == 2 ? 1 : 0;
    }

    /** Standard offset of the device zone, in hours. */
    public static double getBaseTimeZone() {
        return TimeZone.getDefault().getRawOffset() / 3600000.0;
    }

    /** Today's midnight in milliseconds. */
    public static long getToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** True on the makers whose battery management stops scheduled alarms. */
    public static boolean checkManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        for (String name : new String[]{"xiaomi", "oppo", "vivo", "Letv", "Honor"}) {
            if (name.equalsIgnoreCase(manufacturer)) return true;
        }
        return false;
    }

    public static void stopWakeLock_alarm() {
        if (wakeLock_alarm != null && wakeLock_alarm.isHeld()) {
            wakeLock_alarm.release();
        }
        wakeLock_alarm = null;
    }

    /** Language names, in the order of get_language_code and the stored Language_index. */
    public static CharSequence[] get_language(Context context) {
        int[] ids = {R.string.lang_Arabic, R.string.lang_Chinese_Simplified, R.string.lang_Dutch, R.string.lang_English,
                R.string.lang_French, R.string.lang_German, R.string.lang_Hindi, R.string.lang_Hebrew,
                R.string.lang_Indonesian, R.string.lang_Italian, R.string.lang_Japanese, R.string.lang_Korean,
                R.string.lang_Portuguese, R.string.lang_Russian, R.string.lang_Spanish, R.string.lang_Thai,
                R.string.lang_Turkish, R.string.lang_Urdu};
        CharSequence[] names = new CharSequence[ids.length];
        for (int i = 0; i < ids.length; i++) names[i] = context.getString(ids[i]);
        return names;
    }

    public static String[] get_language_code(Context context) {
        return new String[]{"ar", "zh", "nl", "en", "fr", "de", Lang_Hindi, "iw", "in", "it", "ja", "ko",
                "pt", "ru", "es", "th", "tr", "ur"};
    }

    public static void language_chnages_method(String languageCode, Activity activity) {
        set_locale_lang(activity, languageCode);
    }

    /** Sets the process default locale and the activity's resources to the language code. */
    public static void set_locale_lang(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Context base = activity.getBaseContext();
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        base.getResources().updateConfiguration(config, base.getResources().getDisplayMetrics());
    }

    public static String[] getIslamicMonths(Context context) {
        return context.getResources().getStringArray(R.array.custom_months);
    }

    public static float dpTOPixcels(int dp, DisplayMetrics displayMetrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }
    }

    /** The HolyQuran folder where saved ayah audio is looked up; made if absent. */
    public static String create_app_folder(Activity activity) {
        File folder = new File(Environment.getExternalStorageDirectory(), "HolyQuran");
        if (!folder.exists()) folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
