/*
 * Shows and edits the app's prayer, location, sound and display settings. onCreate reads a few
 * stored values, onCreateView inflates the layout and sends every row click to onClick, and
 * onResume reloads each stored index into a field and a label. Each row opens a single-choice
 * dialog that writes the chosen index to AppSharedPreference, updates its label and mostly sets
 * "Is_updated_settings". Location choices pass through the permission and fused-location callbacks
 * or through Places Autocomplete plus a background time-zone request, sharing coordinates through
 * static ConstantData fields. The notification dialog rebuilds the daily prayer alarms through
 * azan_time_onstart.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpSettingBinding;
import com.obritra.muslim.qibla.location.AppFusedLocation;
import com.obritra.muslim.qibla.location.AppLocationIListener;
import com.obritra.muslim.qibla.permission.PermissionManager;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.serivce.AlarmReceiver;
import com.obritra.muslim.qibla.ui.Activity.ActivityRewardedAds;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;
import com.obritra.muslim.qibla.utils.AppConstants;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Serves as its own view click listener, location listener and permission listener. Dialog picks,
 * location fixes and permission results therefore all arrive in methods of this one instance and
 * read or write the same fields.
 */
public class SettingFragment extends Fragment implements View.OnClickListener, AppLocationIListener, PermissionManager.OnPermissionListener {

    /**
     * Set in onCreateView and used by every label update, including dialog callbacks, the geocoder
     * post and activity results. All of them assume the view has been created.
     */
    private QcpSettingBinding binding;
    /**
     * Each int is the index of the chosen entry in its dialog's list. onResume fills them, and
     * each dialog re-reads its own before showing. azan_time_onstart reads adjusting_Methods,
     * juristic_Methods and calculation_Methods straight from these fields and does not re-read
     * preferences.
     */
    private int adhan_sound, calculation_Methods, juristic_Methods, adjusting_Methods, time_Formats;
    /**
     * location_selection is 0 for automatic and 1 for manual. Hijri_Adjustment is an index from 0
     * to 4 standing for a shift of index minus 2 days, so the default 2 means no shift.
     */
    private int manage_Notification, location_selection = 0, Hijri_Adjustment = 2;
    /**
     * Parsed in onResume from "KEY_time_zone". azan_time_onstart uses it while
     * "Is_TIMEZONE_updated" is true. A value fetched later by get_time_zone reaches this field
     * only on the next resume.
     */
    private double current_timezone;
    /**
     * The one preview player for the Adhan dialog. play_sound creates a new one per started sound
     * and releases the previous one. onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True from the moment a preview starts until it is stopped, completes or is cleared by
     * onStop, the Cancel button or a row pick.
     */
    private boolean sound_play = false;
    /**
     * selected_pos is the play button last tapped (0 full, 1 short, 2 fajr, 3 madina). older_pos
     * is the one currently playing. -1 means none, so the next tap always starts a sound.
     */
    private int selected_pos = -1, older_pos = -1;
    /**
     * Label text for the suhoor row, rebuilt from the stored minute count in onResume and in the
     * suhoor dialog.
     */
    private String str_sohor_time = "";
    /**
     * sohoor_time_before is a minute count from 0 to 30. radius is an index from 0 to 6 into the
     * 500 to 50000 list. distance_Unit is 0 for km and 1 for miles. Manage_Vibration is 0 for off
     * and 1 for on.
     */
    private int sohoor_time_before, radius, distance_Unit, Manage_Vibration;
    private AppSharedPreference qcp_sharedPreference;
    /**
     * Request code for the Places Autocomplete activity. onActivityResult tells its result apart
     * from the rewarded-ads result, which uses 101.
     */
    private final int REQUEST_CODE_AUTOCOMPLETE = 1234;
    /**
     * Read in onResume. A non-null id unlocks choosing the madina sound and switches the extra
     * sounds' select icons in the Adhan dialog.
     */
    private String subscription_ProductId = null;
    /**
     * Seconds since the epoch at onCreate, sent as the timestamp of the time-zone request. The
     * returned daylight offset therefore applies to the moment the fragment was created.
     */
    private long create_timestamp;
    /**
     * Registered in onViewCreated before checkAndRequestPermissions can launch it. Its callback
     * ignores the result, so granting storage access writes nothing at once; the next onPause
     * writes the snapshot.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher;
    /**
     * Only 0 is acted on: onCreateView then recolors the labels. Any other value leaves the
     * layout's colors.
     */
    private int theme_color_selected = 0;
    /**
     * 0 Auto, 1 minus one hour, 2 plus one hour. It is re-read in onResume and again when its
     * dialog opens.
     */
    private int daylightsTimePosition;
    /**
     * When true, manual location skips the rewarded-ads screen and opens the place search
     * directly.
     */
    private boolean Ad_Remove_Flag;
    /**
     * Keeps the permission check and first snapshot in onViewCreated to the first view of this
     * instance. A view rebuilt from the back stack does not repeat them.
     */
    private boolean isFirstTime = true;
    /**
     * Mirror of the "SettingPopup" preference. While it is true, neither onViewCreated nor onPause
     * writes the snapshot file.
     */
    private boolean settingPopup = false;

    /**
     * Reads the values needed before onResume, logs the visit event and records the creation
     * timestamp.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission manager is built from the host activity and kept in a static ConstantData
        // field, where checkPermissionLocation reaches it. The cast requires the host to be an
        // AppCompatActivity.
        ConstantData.permissionManager = PermissionManager.Companion.from((AppCompatActivity) getContext());
        qcp_sharedPreference = AppSharedPreference.getInstance(getActivity());
        FBAnalytics.onFirebaseEventLog(getActivity(), "settings_page_visit");
        // Read here, not only in onResume, because onCreateView picks the location label from it
        // and runs before onResume.
        location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        // Static copy of the Places key. handleManualLocation checks it for null and re-reads the
        // preference when it is missing.
        ConstantData.GOOGLE_API_KEY = qcp_sharedPreference.getString("place_api_key_android");
        final Calendar c = Calendar.getInstance();
        // Milliseconds divided by 1000 give whole seconds, e.g. 1700000000123 ms becomes
        // 1700000000.
        create_timestamp = c.getTimeInMillis() / 1000;
        // Without this, onPrepareOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);

    }

    /**
     * Writes the settings snapshot file, asking for storage access first where needed. Below API
     * 33 (TIRAMISU) it checks WRITE_EXTERNAL_STORAGE: when denied it only launches the request and
     * returns without writing, otherwise it writes. From API 33 it writes with no check. Any
     * exception, such as the launcher not yet being registered, is only logged.
     */
    private void checkAndRequestPermissions() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    captureScreenTextAndSaveToFile();
                }
            } else {
                captureScreenTextAndSaveToFile();
            }
        } catch (Exception e) {
            Log.e("checkAndRequestPermissions", "" + e.toString());
        }
    }

    /**
     * Builds a text report from the labels on screen, plus the device time-zone id and country
     * code, then logs it and writes it to the file. When called from onViewCreated, labels that
     * onResume fills still hold the layout's text.
     */
    private void captureScreenTextAndSaveToFile() {
        Log.e("result", "App Language = " + binding.txtLanguageTitle.getText().toString() +
                "\nHijri Adjustment = " + binding.txtHijriAdjustment.getText().toString() +
                "\nPreferred Address =  " + binding.txtLocationTitle.getText().toString() +
                "\ncalculationMethod = " + binding.txtCalculationMethods.getText().toString() +
                "\nJuristicMethods = " + binding.txtJuristicMethods.getText().toString() +
                "\nAdjusting method = " + binding.txtAdjustingMethods.getText().toString() +
                "\nappTimeFormat = " + binding.txtTimeFormats.getText().toString() +
                "\ndayLightSaving = " + binding.txtDaylightTimeFormats.getText().toString() +
                "\nsuhurtime = " + binding.txtSohoorTimeBefore.getText().toString() +
                "\nPrayer Notification is = " + binding.txtManagePrayerTimesNotification.getText().toString() +
                "\nAthan Sound = " + binding.txtManageAdhanSound.getText().toString() +
                "\nDevice TimeZone = " + TimeZone.getDefault().getID() +
                "\nDevice region = " + Locale.getDefault().getCountry());

        // Same text as the log line above, built a second time. A field added to the report has to
        // be added to both.
        saveTextToFile("App Language = " + binding.txtLanguageTitle.getText().toString() +
                "\nHijri Adjustment = " + binding.txtHijriAdjustment.getText().toString() +
                "\nPreferred Address =  " + binding.txtLocationTitle.getText().toString() +
                "\ncalculationMethod = " + binding.txtCalculationMethods.getText().toString() +
                "\nJuristicMethods = " + binding.txtJuristicMethods.getText().toString() +
                "\nAdjusting method = " + binding.txtAdjustingMethods.getText().toString() +
                "\nappTimeFormat = " + binding.txtTimeFormats.getText().toString() +
                "\ndayLightSaving = " + binding.txtDaylightTimeFormats.getText().toString() +
                "\nsuhurtime = " + binding.txtSohoorTimeBefore.getText().toString() +
                "\nPrayer Notification is = " + binding.txtManagePrayerTimesNotification.getText().toString() +
                "\nAthan Sound = " + binding.txtManageAdhanSound.getText().toString() +
                "\nDevice TimeZone = " + TimeZone.getDefault().getID() +
                "\nDevice region = " + Locale.getDefault().getCountry());
    }

    /**
     * Writes text to "log.txt" under the Documents folder of the app's own external files
     * directory. FileWriter is opened without append, so each call replaces the file and it holds
     * only the latest snapshot. An IOException is printed and the call returns normally.
     */
    private void saveTextToFile(String text) {
        File directory = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(directory, "log.txt");

        try {
            FileWriter writer = new FileWriter(file);
            writer.write(text);
            writer.flush();
            writer.close();
            Log.e("File saved at:", "File saved at: " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout through the fragment's own inflater rather than the one passed in, and
     * returns the root without attaching it to container. The location label gets a placeholder
     * chosen by location_selection, which the geocoded place name replaces once
     * display_city_state_country finishes.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QcpSettingBinding.inflate(getLayoutInflater());
        try {
            if (location_selection == 0) {
                binding.txtLocationTitle.setText(getString(R.string.Automatic_current_Location));
            } else if (location_selection == 1) {
                binding.txtLocationTitle.setText(getString(R.string.Manual_Location));
            }
        } catch (Exception e) {
            Log.e("call_reminder_view Exception", "" + e);
        }
        // Both the location text and its row are registered, and onClick accepts either of them.
        binding.txtLocationTitle.setOnClickListener(this);
        binding.llSohoorTimeBefore.setOnClickListener(this);
        binding.llDaylightTimeFormats.setOnClickListener(this);
        binding.llDistanceUnit.setOnClickListener(this);
        binding.llRadius.setOnClickListener(this);
        binding.llCalculationMethods.setOnClickListener(this);
        binding.llManageNotification.setOnClickListener(this);
        binding.llJuristicMethods.setOnClickListener(this);
        binding.llAdjustingMethods.setOnClickListener(this);
        binding.llTimeFormats.setOnClickListener(this);
        binding.llManageAdhanSound.setOnClickListener(this);
        binding.llColorTheme.setOnClickListener(this);
        binding.llManageManageVibration.setOnClickListener(this);
        binding.llLanguageTitle.setOnClickListener(this);
        binding.llHijriAdjustment.setOnClickListener(this);
        binding.llLocationTitle.setOnClickListener(this);
        // With theme 0, every value label except the radius takes font_color. Other themes keep
        // the colors set in the layout.
        if (theme_color_selected == 0) {
            binding.txtSelectedThemeColor.setText(getResources().getString(R.string.blue));
            binding.txtSelectedThemeColor.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtLanguageTitle.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtLocationTitle.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtCalculationMethods.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtJuristicMethods.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtAdjustingMethods.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtTimeFormats.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtDaylightTimeFormats.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtSohoorTimeBefore.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtManageAdhanSound.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtManagePrayerTimesNotification.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtManageManageVibration.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtDistanceUnit.setTextColor(getResources().getColor(R.color.font_color));
            binding.txtHijriAdjustment.setTextColor(getResources().getColor(R.color.font_color));
        }
        return binding.getRoot();
    }

    /**
     * Registers the storage permission launcher, then on the first view only writes the snapshot
     * or asks for access, depending on "SettingPopup".
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Register the permissions callback for the system permissions dialog.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        });
        if (isFirstTime) {
            try {
                // The flag is read fresh from preferences instead of using the field. While true,
                // nothing is written; while false, checkAndRequestPermissions runs.
                settingPopup = AppSharedPreference.getInstance(getActivity()).getBoolean("SettingPopup", false);
                if (settingPopup) {
                    Log.e("titleDrawerSettings", "title_drawer_Settings True => " + settingPopup);
                } else {
                    checkAndRequestPermissions();
                    Log.e("titleDrawerSettings", "title_drawer_Settings False => " + settingPopup);
                }
            } catch (Exception e) {
                Log.e("titleDrawerSettings", "" + e);
            }
            // Cleared even after an exception, so a failed first attempt is not retried on a later
            // view.
            isFirstTime = false;
        }
    }

    /**
     * Clears the menu the activity built and inflates menu_main again, so the share item can be
     * hidden on this screen only.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.share_st).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }


    /**
     * While "SettingPopup" is false, every pause rewrites the log file with the texts then shown,
     * when storage access is already granted.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            settingPopup = AppSharedPreference.getInstance(getActivity()).getBoolean("SettingPopup", false);
            if (settingPopup) {
                Log.e("titleDrawerSettings", "onPause title_drawer_Settings True => " + settingPopup);
            } else {
                // From API 33 the write needs no check. Below it, the write happens only when
                // access is already granted. Unlike checkAndRequestPermissions, this path never
                // asks for access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    captureScreenTextAndSaveToFile();
                }
                Log.e("titleDrawerSettings", "onPause title_drawer_Settings False => " + settingPopup);
            }
        } catch (Exception e) {
            Log.e("titleDrawerSettings", "" + e);
        }
    }

    /**
     * Reloads every preference on each resume, so changes made elsewhere or before a restart show
     * up. Defaults: language 3, radius 2, calculation 3, adjusting 3, suhoor 10, Hijri 2.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Index into the language list, used at the end of this method to pick the label.
        int language_index = qcp_sharedPreference.getInt("Language_index", 3);
        Manage_Vibration = qcp_sharedPreference.getInt("Manage_Vibration", 0);
        radius = qcp_sharedPreference.getInt("radius", 2);
        distance_Unit = qcp_sharedPreference.getInt("distance Unit", 0);
        adhan_sound = qcp_sharedPreference.getInt("Adhan_sound", 0);
        calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
        manage_Notification = qcp_sharedPreference.getInt("manage_Notification", 0);
        sohoor_time_before = qcp_sharedPreference.getInt("sohoor_time_before", 10);
        location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
        Hijri_Adjustment = qcp_sharedPreference.getInt("Hijri_Adjustment", 2);
        subscription_ProductId = qcp_sharedPreference.getString("Subcription_Product_id", null);
        // The static coordinates are reset from preferences on every resume, with the Makka
        // constants as defaults, so azan_time_onstart and the geocoder both see the stored
        // location.
        ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        // The stored string must parse as a number. Otherwise parseDouble throws a
        // NumberFormatException out of onResume, since this line is outside any try.
        current_timezone = Double.parseDouble(qcp_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));
        // Starts a background geocode. The location label changes later, when the result is posted
        // back.
        display_city_state_country();
        // This first value is always replaced by the if/else below. Counts 0 and 1 take
        // minute_Title, 2 and above take minutes_Title; e.g. 10 gives "10 " + minutes_Title +
        // before_Title + Fajr.
        str_sohor_time = sohoor_time_before + " " + getString(R.string.minute_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
        if (sohoor_time_before < 2) {
            str_sohor_time = sohoor_time_before + " " + getString(R.string.minute_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
        } else {
            str_sohor_time = sohoor_time_before + " " + getString(R.string.minutes_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
        }
        binding.txtSohoorTimeBefore.setText(str_sohor_time);

        // Index to label: 0→500, 1→1000, 2→2000, 3→5000, 4→10000, 5→20000, 6→50000. A value
        // outside 0 to 6 leaves the layout's text.
        if (radius == 0) {
            binding.txtRadius.setText("500");
        } else if (radius == 1) {
            binding.txtRadius.setText("1000");
        } else if (radius == 2) {
            binding.txtRadius.setText("2000");
        } else if (radius == 3) {
            binding.txtRadius.setText("5000");
        } else if (radius == 4) {
            binding.txtRadius.setText("10000");
        } else if (radius == 5) {
            binding.txtRadius.setText("20000");
        } else if (radius == 6) {
            binding.txtRadius.setText("50000");
        }
        // Index minus 2 gives the day shift: 0→"-2 days", 2→"0 day", 4→"2 days".
        if (Hijri_Adjustment == 0) {
            binding.txtHijriAdjustment.setText("-2 days");
        } else if (Hijri_Adjustment == 1) {
            binding.txtHijriAdjustment.setText("-1 day");
        } else if (Hijri_Adjustment == 2) {
            binding.txtHijriAdjustment.setText("0 day");
        } else if (Hijri_Adjustment == 3) {
            binding.txtHijriAdjustment.setText("1 day");
        } else if (Hijri_Adjustment == 4) {
            binding.txtHijriAdjustment.setText("2 days");
        }

        // Same order as the play buttons in play_sound and the values the dialog rows store: 0
        // full, 1 short, 2 fajr, 3 madina.
        if (adhan_sound == 0) {
            binding.txtManageAdhanSound.setText(getString(R.string.Adhan_sound_full));
        } else if (adhan_sound == 1) {
            binding.txtManageAdhanSound.setText(getString(R.string.Adhan_sound));
        } else if (adhan_sound == 2) {
            binding.txtManageAdhanSound.setText(getString(R.string.Adhan_fajar));
        } else if (adhan_sound == 3) {
            binding.txtManageAdhanSound.setText(getString(R.string.Adhan_madina));
        }

        // Only 1 shows miles. Any other stored value shows km.
        if (distance_Unit == 1) {
            binding.txtDistanceUnit.setText(getString(R.string.miles));
        } else {
            binding.txtDistanceUnit.setText(getString(R.string.km));
        }
        // 0 popup, 1 simple. Every other value, including 2, shows notifications as off.
        if (manage_Notification == 0) {
            binding.txtManagePrayerTimesNotification.setText(getString(R.string.Popup_Window_Notification));
        } else if (manage_Notification == 1) {
            binding.txtManagePrayerTimesNotification.setText(getString(R.string.Simple_Notification));
        } else {
            binding.txtManagePrayerTimesNotification.setText(getString(R.string.Turn_Off_Notification));
        }
        // Stored 0 is still shown as "no adjustment", although the dialog offers only the values 1
        // to 3.
        if (adjusting_Methods == 0) {
            binding.txtAdjustingMethods.setText(getString(R.string.No_adjustment));
        } else if (adjusting_Methods == 1) {
            binding.txtAdjustingMethods.setText(getString(R.string.middle_of_night));
        } else if (adjusting_Methods == 2) {
            binding.txtAdjustingMethods.setText(getString(R.string.th_of_night));
        } else if (adjusting_Methods == 3) {
            binding.txtAdjustingMethods.setText(getString(R.string.angle60th_of_night));
        }
        if (time_Formats == 0) {
            binding.txtTimeFormats.setText(getString(R.string.hour_format_24));
        } else if (time_Formats == 1) {
            binding.txtTimeFormats.setText(getString(R.string.hour_format_12));
        } else if (time_Formats == 2) {
            binding.txtTimeFormats.setText(getString(R.string.hour_format_12_no_suffix));
        }
        if (Manage_Vibration == 0) {
            binding.txtManageManageVibration.setText(getString(R.string.Vibration_OFF));
        } else if (Manage_Vibration == 1) {
            binding.txtManageManageVibration.setText(getString(R.string.Vibration_ON));
        }
        if (juristic_Methods == 0) {
            binding.txtJuristicMethods.setText(getString(R.string.Shafii));
        } else if (juristic_Methods == 1) {
            binding.txtJuristicMethods.setText(getString(R.string.Hanafi));
        }
        // Index 0 to 7, in the same order as the dialog list. azan_time_onstart hands it on
        // unchanged to PrayTime.setCalcMethod.
        if (calculation_Methods == 0) {
            binding.txtCalculationMethods.setText(getString(R.string.Ithna_Ashari));
        } else if (calculation_Methods == 1) {
            binding.txtCalculationMethods.setText(getString(R.string.University_of_Islamic_Sciences));
        } else if (calculation_Methods == 2) {
            binding.txtCalculationMethods.setText(getString(R.string.Islamic_Society_of_North_America));
        } else if (calculation_Methods == 3) {
            binding.txtCalculationMethods.setText(getString(R.string.Muslim_World_League));
        } else if (calculation_Methods == 4) {
            binding.txtCalculationMethods.setText(getString(R.string.Umm_al_Qura));
        } else if (calculation_Methods == 5) {
            binding.txtCalculationMethods.setText(getString(R.string.Egyptian_General_Authority));
        } else if (calculation_Methods == 6) {
            binding.txtCalculationMethods.setText(getString(R.string.Custom_Setting));
        } else if (calculation_Methods == 7) {
            binding.txtCalculationMethods.setText(getString(R.string.Institute_of_Geophysics));
        }
        // Read here rather than with the other values above. The daylight dialog re-reads it when
        // opened.
        daylightsTimePosition = qcp_sharedPreference.getInt("daylights_time", 0);
        if (daylightsTimePosition == 0) {
            binding.txtDaylightTimeFormats.setText(getString(R.string.Auto));
        } else if (daylightsTimePosition == 1) {
            binding.txtDaylightTimeFormats.setText(getString(R.string.minus_hour));
        } else if (daylightsTimePosition == 2) {
            binding.txtDaylightTimeFormats.setText(getString(R.string.plus_hour));
        }
        try {
            // An index past the end of the language array throws. The catch logs it and leaves the
            // label unchanged.
            CharSequence[] sNoOfLanguagesArray = ConstantData.get_language(getActivity());
            binding.txtLanguageTitle.setText(sNoOfLanguagesArray[language_index]);
        } catch (Exception e) {
            AppLog.e("Exception :" + e);
        }
    }//onResume

    /**
     * Maps each registered row to its dialog by view id. A view with no matching branch does
     * nothing when clicked.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_Distance_Unit) {
            openDialog_for_distance_unit();
        } else if (v.getId() == R.id.ll_Location_Title || v == binding.txtLocationTitle) {
            openDialog_for_Location_settings();
        } else if (v.getId() == R.id.ll_sohoor_time_before) {
            openDialog_for_shoor_time_before_fajr_time();
        } else if (v.getId() == R.id.llManage_Adhan_Sound) {
            openDialog_for_Adhan_Sound();
        } else if (v.getId() == R.id.ll_Radius) {
            openDialog_for_radius();
        } else if (v.getId() == R.id.llCalculation_Methods) {
            openDialog_for_Calculation_Methods();
        } else if (v.getId() == R.id.ll_Daylight_Time_Formats) {
            openDialog_for_Daylight_Time_Formats();
        } else if (v.getId() == R.id.llManage_Notification) {
            openDialog_for_manage_Notification();
        } else if (v.getId() == R.id.llJuristic_Methods) {
            openDialog_for_Juristic_Methods();
        } else if (v.getId() == R.id.llAdjusting_Methods) {
            openDialog_for_Adjusting_Methods();
        } else if (v.getId() == R.id.llTime_Formats) {
            openDialog_for_Time_Formats();
        } else if (v.getId() == R.id.llManage_manage_vibration) {
            openDialog_for_Manage_Vibration();
        } else if (v.getId() == R.id.ll_Language_Title) {
            openDialog_for_Change_Language();
        } else if (v.getId() == R.id.ll_hijri_adjustment) {
            openDialog_for_hijri_adustment();
        }
    }


    /**
     * Lists the languages and, on a pick, stores the index and code and restarts the app in that
     * locale. The names and codes come as parallel arrays from ConstantData, so which indexes
     * both.
     */
    protected void openDialog_for_Change_Language() {
        try {
            String[] language_code = ConstantData.get_language_code(getActivity());
            CharSequence[] sNoOfLanguagesArray = ConstantData.get_language(getActivity());
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Change_Language));
            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                // Empty handler. The Cancel button only closes the dialog, which an AlertDialog
                // does by itself after any button click. The other dialogs here use the same
                // pattern.
                public void onClick(DialogInterface dialog, int which) {

                }
            };

            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            // Default 3, the same as onResume, so the preselected item matches the label.
            int language_index = qcp_sharedPreference.getInt("Language_index", 3);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        // The index is stored before the restart starts. startActivity only queues
                        // the launch, so the lines after it still run within this callback.
                        qcp_sharedPreference.putInt("Language_index", which);
                        language_chnages_method(language_code[which]);
                        qcp_sharedPreference.putString("Language_code", language_code[which]);
                        binding.txtLanguageTitle.setText(sNoOfLanguagesArray[which]);
                    } catch (Exception e) {
                        AppLog.e("Exception :" + e);
                    }
                }
            };
            builder.setSingleChoiceItems(sNoOfLanguagesArray, language_index, onClickListener);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }


    /**
     * Sets the default Locale and updates the base context's resource configuration. It then
     * starts MainActivity with CLEAR_TASK and NEW_TASK, which removes the current task so every
     * screen is rebuilt in the new language. NO_ANIMATION and overridePendingTransition(0, 0) hide
     * the switch. Failures are only logged.
     */
    private void language_chnages_method(String languageCode) {

        try {
            Log.i("Default Locale: ", languageCode);
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
            // Restart activity in case of ConstantData.Language Locale changed
            Intent refreshIntent = new Intent(getActivity(), MainActivity.class);
            refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            refreshIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            refreshIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(refreshIntent);
            getActivity().overridePendingTransition(0, 0);
        } catch (Exception e) {
            Log.e("DeviceID:- Error", e.toString());
        }
    }

    /**
     * Choosing popup (0) or simple (1) first rebuilds the prayer alarms, then stores the mode.
     * Choosing off (2) only stores the mode and the label and leaves any scheduled alarms in
     * place.
     */
    protected void openDialog_for_manage_Notification() {
        try {
            CharSequence[] sPrayerTimesNotificationtArray = {getString(R.string.Popup_Window_Notification), getString(R.string.Simple_Notification), getString(R.string.Turn_Off_Notification)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Manage_Prayer_Times_Notification));
            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };

            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            // Re-read so the radio preselection reflects the stored mode, even after a change made
            // elsewhere.
            manage_Notification = qcp_sharedPreference.getInt("manage_Notification", 0);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which == 0) {
                        // Runs with the method fields as they are now, which onResume or this
                        // screen's own dialogs last set.
                        azan_time_onstart(getActivity());
                        qcp_sharedPreference.putInt("manage_Notification", 0);
                        binding.txtManagePrayerTimesNotification.setText(getString(R.string.Popup_Window_Notification));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 1) {
                        azan_time_onstart(getActivity());
                        qcp_sharedPreference.putInt("manage_Notification", 1);
                        binding.txtManagePrayerTimesNotification.setText(getString(R.string.Simple_Notification));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 2) {
                        qcp_sharedPreference.putInt("manage_Notification", 2);
                        binding.txtManagePrayerTimesNotification.setText(getString(R.string.Turn_Off_Notification));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    }
                }
            };
            builder.setSingleChoiceItems(sPrayerTimesNotificationtArray, manage_Notification, onClickListener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Two entries: index 0 stores off and 1 stores on. The stored index is the value itself.
     */
    protected void openDialog_for_Manage_Vibration() {
        try {
            CharSequence[] sManageVibrationArray = {getString(R.string.Vibration_OFF), getString(R.string.Vibration_ON)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Manage_Vibration));
            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };

            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            Manage_Vibration = qcp_sharedPreference.getInt("Manage_Vibration", 0);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which == 0) {
                        qcp_sharedPreference.putInt("Manage_Vibration", 0);
                        binding.txtManageManageVibration.setText(getString(R.string.Vibration_OFF));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 1) {
                        qcp_sharedPreference.putInt("Manage_Vibration", 1);
                        binding.txtManageManageVibration.setText(getString(R.string.Vibration_ON));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    }
                }
            };
            builder.setSingleChoiceItems(sManageVibrationArray, Manage_Vibration, onClickListener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Three entries: 0 stores 24-hour, 1 stores 12-hour and 2 stores 12-hour without suffix.
     * azan_time_onstart does not use this choice; it always asks PrayTime for format 0.
     */
    protected void openDialog_for_Time_Formats() {
        try {
            CharSequence[] sTimeFormatArray = {getString(R.string.hour_format_24), getString(R.string.hour_format_12), getString(R.string.hour_format_12_no_suffix)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Time_Formats));

            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };

            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which == 0) {
                        qcp_sharedPreference.putInt("time_Formats", 0);
                        binding.txtTimeFormats.setText(getString(R.string.hour_format_24));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 1) {
                        qcp_sharedPreference.putInt("time_Formats", 1);
                        binding.txtTimeFormats.setText(getString(R.string.hour_format_12));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 2) {
                        qcp_sharedPreference.putInt("time_Formats", 2);
                        binding.txtTimeFormats.setText(getString(R.string.hour_format_12_no_suffix));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    }
                }
            };
            builder.setSingleChoiceItems(sTimeFormatArray, time_Formats, onClickListener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Lists 0 to 30 minutes. The list index equals the minute count, so which is stored directly.
     */
    protected void openDialog_for_shoor_time_before_fajr_time() {
        try {

            // 31 entries cover 0 through 30 inclusive. Entries 0 and 1 use minute_Title, the rest
            // minutes_Title.
            CharSequence[] sSuhoorTimeBeforeFajrtArray = new CharSequence[31];
            for (int i = 0; i < 31; i++) {
                if (i < 2) {
                    sSuhoorTimeBeforeFajrtArray[i] = i + " " + getString(R.string.minute_Title);
                } else {
                    sSuhoorTimeBeforeFajrtArray[i] = i + " " + getString(R.string.minutes_Title);
                }
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Suhoor_time_selection));

            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);

            // Default 10, the same as onResume, so the preselected radio matches the label.
            sohoor_time_before = qcp_sharedPreference.getInt("sohoor_time_before", 10);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Immediately replaced by the if/else, which picks the singular or plural unit
                    // the same way onResume does.
                    str_sohor_time = which + " " + getString(R.string.minute_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
                    if (which < 2) {
                        str_sohor_time = which + " " + getString(R.string.minute_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
                    } else {
                        str_sohor_time = which + " " + getString(R.string.minutes_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
                    }
                    qcp_sharedPreference.putInt("sohoor_time_before", which);
                    AppSharedPreference.putBoolean("Is_updated_settings", true);
                    binding.txtSohoorTimeBefore.setText(str_sohor_time);
                }
            };
            builder.setSingleChoiceItems(sSuhoorTimeBeforeFajrtArray, sohoor_time_before, onClickListener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Five entries, indices 0 to 4, standing for day shifts of index minus 2. Unlike most rows, a
     * pick here does not set "Is_updated_settings".
     */
    protected void openDialog_for_hijri_adustment() {
        try {

            CharSequence[] shijriAdjustment = {"-2 days", "-1 day", " 0 day", " 1 day", " 2 days"};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.hijri_adjustment));

            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };

            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            // Default 2 (no shift), the same as onResume.
            Hijri_Adjustment = qcp_sharedPreference.getInt("Hijri_Adjustment", 2);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which == 0) {
                        qcp_sharedPreference.putInt("Hijri_Adjustment", 0);
                        binding.txtHijriAdjustment.setText("-2 days");
                    } else if (which == 1) {
                        qcp_sharedPreference.putInt("Hijri_Adjustment", 1);
                        binding.txtHijriAdjustment.setText("-1 days");
                    } else if (which == 2) {
                        qcp_sharedPreference.putInt("Hijri_Adjustment", 2);
                        binding.txtHijriAdjustment.setText("0 days");
                    } else if (which == 3) {
                        qcp_sharedPreference.putInt("Hijri_Adjustment", 3);
                        binding.txtHijriAdjustment.setText("1 days");
                    } else if (which == 4) {
                        qcp_sharedPreference.putInt("Hijri_Adjustment", 4);
                        binding.txtHijriAdjustment.setText("2 days");
                    }
                }
            };
            builder.setSingleChoiceItems(shijriAdjustment, Hijri_Adjustment, onClickListener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }

    }

    /**
     * Lists three adjusting methods that store the values 1 to 3. The dialog list is offset by one
     * from the stored value: list item which stores which + 1, e.g. item 2 stores 3.
     */
    protected void openDialog_for_Adjusting_Methods() {
        try {

            CharSequence[] sAdjustingMethodsArray = {getString(R.string.middle_of_night), getString(R.string.th_of_night), getString(R.string.angle60th_of_night)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Adjusting_Methods));

            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };

            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            // Default 3, the same as onResume. The value decides the preselection below.
            adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The field is set at once, so an azan_time_onstart call later in this session
                    // uses the new method without waiting for onResume.
                    adjusting_Methods = which + 1;
                    if (which == 0) {
                        qcp_sharedPreference.putInt("adjusting_Methods_new", 1);
                        binding.txtAdjustingMethods.setText(getString(R.string.middle_of_night));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 1) {
                        qcp_sharedPreference.putInt("adjusting_Methods_new", 2);
                        binding.txtAdjustingMethods.setText(getString(R.string.th_of_night));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 2) {
                        qcp_sharedPreference.putInt("adjusting_Methods_new", 3);
                        binding.txtAdjustingMethods.setText(getString(R.string.angle60th_of_night));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    }
                }
            };
            // Shifted back by one to get the list position. A stored 0 gives -1, and with -1 no
            // item is checked.
            builder.setSingleChoiceItems(sAdjustingMethodsArray, adjusting_Methods - 1, onClickListener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Eight methods. List index, stored value and the code passed to PrayTime.setCalcMethod are
     * all the same number.
     */
    protected void openDialog_for_Calculation_Methods() {
        try {

            CharSequence[] sCalculationMethodsArray = {getString(R.string.Ithna_Ashari),
                    getString(R.string.University_of_Islamic_Sciences),
                    getString(R.string.Islamic_Society_of_North_America),
                    getString(R.string.Muslim_World_League),
                    getString(R.string.Umm_al_Qura),
                    getString(R.string.Egyptian_General_Authority),
                    getString(R.string.Custom_Setting),
                    getString(R.string.Institute_of_Geophysics)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Calculation_Methods));

            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };

            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The field is updated immediately so azan_time_onstart sees the new method in
                    // this session.
                    calculation_Methods = which;

                    if (which == 0) {
                        qcp_sharedPreference.putInt("calculation_Methods", 0);
                        binding.txtCalculationMethods.setText(getString(R.string.Ithna_Ashari));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 1) {
                        qcp_sharedPreference.putInt("calculation_Methods", 1);
                        binding.txtCalculationMethods.setText(getString(R.string.University_of_Islamic_Sciences));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 2) {
                        qcp_sharedPreference.putInt("calculation_Methods", 2);
                        binding.txtCalculationMethods.setText(getString(R.string.Islamic_Society_of_North_America));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 3) {
                        qcp_sharedPreference.putInt("calculation_Methods", 3);
                        binding.txtCalculationMethods.setText(getString(R.string.Muslim_World_League));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 4) {
                        qcp_sharedPreference.putInt("calculation_Methods", 4);
                        binding.txtCalculationMethods.setText(getString(R.string.Umm_al_Qura));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 5) {
                        qcp_sharedPreference.putInt("calculation_Methods", 5);
                        binding.txtCalculationMethods.setText(getString(R.string.Egyptian_General_Authority));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 6) {
                        qcp_sharedPreference.putInt("calculation_Methods", 6);
                        binding.txtCalculationMethods.setText(getString(R.string.Custom_Setting));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 7) {
                        qcp_sharedPreference.putInt("calculation_Methods", 7);
                        binding.txtCalculationMethods.setText(getString(R.string.Institute_of_Geophysics));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    }
                }
            };
            builder.setSingleChoiceItems(sCalculationMethodsArray, calculation_Methods, onClickListener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Seven choices. The index 0 to 6 is stored, and the label shows the matching number from 500
     * to 50000.
     */
    protected void openDialog_for_radius() {
        try {
            CharSequence[] sRadiusArray = {"500", "1000", "2000", "5000", "10000", "20000", "50000"};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Radius));

            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            radius = qcp_sharedPreference.getInt("radius", 2);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which == 0) {
                        qcp_sharedPreference.putInt("radius", 0);
                        binding.txtRadius.setText("500");
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 1) {
                        qcp_sharedPreference.putInt("radius", 1);
                        binding.txtRadius.setText("1000");
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 2) {
                        qcp_sharedPreference.putInt("radius", 2);
                        binding.txtRadius.setText("2000");
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 3) {
                        qcp_sharedPreference.putInt("radius", 3);
                        binding.txtRadius.setText("5000");
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 4) {
                        qcp_sharedPreference.putInt("radius", 4);
                        binding.txtRadius.setText("10000");
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 5) {
                        qcp_sharedPreference.putInt("radius", 5);
                        binding.txtRadius.setText("20000");
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 6) {
                        qcp_sharedPreference.putInt("radius", 6);
                        binding.txtRadius.setText("50000");
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    }
                }
            };
            builder.setSingleChoiceItems(sRadiusArray, radius, onClickListener);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }


    /**
     * Two entries: 0 km, 1 miles, stored under the key "distance Unit" with its space.
     */
    protected void openDialog_for_distance_unit() {
        try {

            CharSequence[] sDistanceUnitArray = {getString(R.string.km), getString(R.string.miles)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Distance_Unit));
            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };

            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            distance_Unit = qcp_sharedPreference.getInt("distance Unit", 0);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which == 0) {
                        qcp_sharedPreference.putInt("distance Unit", 0);
                        binding.txtDistanceUnit.setText(getString(R.string.km));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 1) {
                        qcp_sharedPreference.putInt("distance Unit", 1);
                        binding.txtDistanceUnit.setText(getString(R.string.miles));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    }
                }
            };
            builder.setSingleChoiceItems(sDistanceUnitArray, distance_Unit, onClickListener);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Automatic (0) stores the selection, clears "Is_updated_settings" and starts the location
     * permission flow, which ends in onGetLocation. Manual (1) sets "Is_updated_settings" and
     * opens the rewarded-ads or place-search screen. Location_selection 1 is stored only when a
     * place comes back in onActivityResult.
     */
    protected void openDialog_for_Location_settings() {
        try {

            CharSequence[] sLocationSettingsArray = {getString(R.string.Automatic_current_Location), getString(R.string.Manual_Location)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Location_Settings));
            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };

            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which == 0) {
                        AppSharedPreference.putBoolean("Is_updated_settings", false);
                        qcp_sharedPreference.putInt("Location_selection", 0);
                        // Request code 1 is what onPermissionGranted and onPermissionReject check
                        // for.
                        checkPermissionLocation();
                    } else if (which == 1) {
                        openAutocompleteActivity();
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    }
                }
            };
            builder.setSingleChoiceItems(sLocationSettingsArray, location_selection, onClickListener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Two entries: 0 Shafii and 1 Hanafi. azan_time_onstart hands the index on unchanged to
     * PrayTime.setAsrJuristic.
     */
    protected void openDialog_for_Juristic_Methods() {
        try {

            CharSequence[] sJuristicMethodsArray = {getString(R.string.Shafii), getString(R.string.Hanafi)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Juristic_Methods));
            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    juristic_Methods = which;
                    if (which == 0) {
                        qcp_sharedPreference.putInt("juristic_Methods", 0);
                        binding.txtJuristicMethods.setText(getString(R.string.Shafii));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 1) {
                        qcp_sharedPreference.putInt("juristic_Methods", 1);
                        binding.txtJuristicMethods.setText(getString(R.string.Hanafi));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    }
                }
            };
            builder.setSingleChoiceItems(sJuristicMethodsArray, juristic_Methods, onClickListener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Returns the parent activity when the host runs embedded in another activity, otherwise the
     * host itself. The Adhan dialog layout is inflated with this context.
     */
    private Context getDialogContext() {
        Context context;
        if (getActivity().getParent() != null)
            context = getActivity().getParent();
        else context = getActivity();
        return context;
    }

    /**
     * Rebuilds all daily prayer alarms. It cancels the ones recorded under "Pending_Intent",
     * computes today's times from the stored coordinates and the method fields, schedules one
     * repeating alarm per prayer, and records the new set. The method fields hold the values last
     * read from preferences in onResume or their dialog, or last chosen there. They are not re-read
     * here. Any exception ends the whole run in the catch, keeping whatever was cancelled or
     * scheduled so far.
     */
    public void azan_time_onstart(Context context) {
        try {
            Log.d("dbl_value_Longitude", "" + ConstantData.dbl_value_Longitude);
            Log.d("dbl_value_Latitude", "" + ConstantData.dbl_value_Latitude);
            PrayTime prayers = new PrayTime();
            // The device base offset and daylight amount feed only the fallback time zone computed
            // below.
            double time_zone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + time_zone);
            double dst = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + dst);
            int daylightsaving_Time = AppConstants.Companion.getDayLightsTime(getContext());
            // When dst is positive, it is cast to long, converted by
            // ConstantData.getHoursFromMillis and the string parsed back. Zero or a negative value
            // is added as it is. The daylight setting from AppConstants is then added; e.g. base
            // 3, dst 0 and setting 0 give 3.
            double timezone = time_zone + ((dst > 0) ? Double.parseDouble(ConstantData.getHoursFromMillis((long) dst)) : dst) + daylightsaving_Time;
            // Logs current_timezone, not the timezone value computed above.
            Log.e("timezone", "" + current_timezone);
            // Format 0 gives times that split on ':' into two integers, which the alarm loop below
            // relies on.
            prayers.setTimeFormat(0);
            // Each index is passed through unchanged. A value outside the branches leaves PrayTime
            // at its own default.
            if (adjusting_Methods == 0) {
                prayers.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                prayers.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                prayers.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                prayers.setAdjustHighLats(3);
            }

            if (juristic_Methods == 0) {
                prayers.setAsrJuristic(0);
            } else if (juristic_Methods == 1) {
                prayers.setAsrJuristic(1);
            }
            if (calculation_Methods == 0) {
                prayers.setCalcMethod(0);
            } else if (calculation_Methods == 1) {
                prayers.setCalcMethod(1);
            } else if (calculation_Methods == 2) {
                prayers.setCalcMethod(2);
            } else if (calculation_Methods == 3) {
                prayers.setCalcMethod(3);
            } else if (calculation_Methods == 4) {
                prayers.setCalcMethod(4);
            } else if (calculation_Methods == 5) {
                prayers.setCalcMethod(5);
            } else if (calculation_Methods == 6) {
                prayers.setCalcMethod(6);
            } else if (calculation_Methods == 7) {
                prayers.setCalcMethod(7);
            }
            // Seven zero offsets: no minutes are added to or taken from any computed time.
            int[] offsets = {0, 0, 0, 0, 0, 0, 0};
            prayers.tune(offsets);
            Calendar c = Calendar.getInstance();
            ArrayList<String> prayerTimes;
            // The flag defaults to true when missing. A manual place sets it false until
            // get_time_zone stores a fetched zone, and an automatic fix sets it false. While
            // false, the device-based timezone above is used.
            if (qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayers.getPrayerTimes(c, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
            } else {
                prayerTimes = prayers.getPrayerTimes(c, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
            }
            // Names are parallel to the times by index. The loop below relies on both lists having
            // the same order.
            ArrayList<String> prayerNames = prayers.getTimeNames();

            // An empty result skips everything: old alarms stay scheduled and "Pending_Intent" is
            // unchanged.
            if (prayerTimes.size() > 0) {
                ArrayList<PrayerTimeData> list_for_original = new ArrayList<PrayerTimeData>();
                for (int i = 0; i < prayerTimes.size(); i++) {
                    // Sunrise and Sunset get no alarm. The id keeps the position in the full list,
                    // so a prayer after Sunrise keeps its larger index.
                    if (!prayerNames.get(i).equalsIgnoreCase("Sunrise") && !prayerNames.get(i).equalsIgnoreCase("Sunset")) {
                        PrayerTimeData item = new PrayerTimeData();
                        item.setId(i);
                        item.setPrayer_name(prayerNames.get(i));
                        item.setPrayer_time(prayerTimes.get(i));

                        // "04:35" gives hour 4 and minute 35. A part that is not a number throws,
                        // and the catch ends the run before any old alarm is cancelled.
                        String[] pieces = prayerTimes.get(i).split(":");
                        int AlarmHr = Integer.parseInt(pieces[0]);
                        int AlarmMin = Integer.parseInt(pieces[1]);

                        // Today's date with the prayer's hour and minute. Times already past are
                        // moved to tomorrow further down.
                        Calendar cal_alarm = Calendar.getInstance();
                        cal_alarm.set(Calendar.HOUR_OF_DAY, AlarmHr);
                        cal_alarm.set(Calendar.MINUTE, AlarmMin);
                        cal_alarm.set(Calendar.SECOND, 0);
                        cal_alarm.set(Calendar.MILLISECOND, 0);
                        item.setCal_date(cal_alarm);
                        // Every item carries the same notify id, 10001, sent to AlarmReceiver as
                        // the INDEX extra.
                        item.setNotify_id(10001);
                        list_for_original.add(item);
                    }
                }

                Gson gson_shared_preference = new Gson();
                // JSON list written by the previous run, holding the request code of each alarm it
                // set.
                String json_shared_preference = qcp_sharedPreference.getString("Pending_Intent", "");

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Null or empty means no earlier run is recorded, so there is nothing to cancel.
                if (json_shared_preference != null && !TextUtils.isEmpty(json_shared_preference)) {
                    ArrayList<PrayerTimeData> prayerRecentArrayList = gson_shared_preference.fromJson(json_shared_preference, new TypeToken<ArrayList<PrayerTimeData>>() {
                    }.getType());
                    for (int i = 0; i < prayerRecentArrayList.size(); i++) {
                        // The PendingIntent is rebuilt with the same receiver and the saved
                        // request code. Matching ignores extras, so cancel finds the old alarm
                        // whatever the extras hold.
                        final Intent intent = new Intent(context, AlarmReceiver.class);
                        intent.putExtra(ConstantData.INDEX, prayerRecentArrayList.get(i).getNotify_id());
                        intent.putExtra(ConstantData.NAME, prayerRecentArrayList.get(i).getPrayer_name());
                        intent.putExtra(ConstantData.TIME, prayerRecentArrayList.get(i).getPrayer_time());
                        // From API 31 (S), a PendingIntent must state its mutability, so
                        // FLAG_IMMUTABLE is set.
                        int flag;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                        } else {
                            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                        }

                        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, prayerRecentArrayList.get(i).getCurrent_time(), intent, flag);
                        alarmManager.cancel(pendingIntent);
                    }
                }

                // The new records copy the originals and add their request code and possibly a
                // moved date, so the next run can cancel them.
                ArrayList<PrayerTimeData> prayerTimeDataArrayList = new ArrayList<PrayerTimeData>();
                for (int j = 0; j < list_for_original.size(); j++) {
                    PrayerTimeData item = new PrayerTimeData();
                    // Request code for this alarm: the clock in milliseconds cast to int. Only the
                    // low 32 bits survive, so the value can be negative. It is saved in the item
                    // so the next run can rebuild and cancel the same PendingIntent. Adding the
                    // index keeps the codes of one run apart.
                    int currentTime = (int) System.currentTimeMillis() + j;
                    Log.e("currentTime", "" + currentTime);
                    //************* Alarm Manger ********************/////
                    final Intent intent = new Intent(context, AlarmReceiver.class);
                    intent.putExtra(ConstantData.INDEX, list_for_original.get(j).getNotify_id());
                    intent.putExtra(ConstantData.NAME, list_for_original.get(j).getPrayer_name());
                    intent.putExtra(ConstantData.TIME, list_for_original.get(j).getPrayer_time());

                    item.setId(list_for_original.get(j).getId());
                    item.setNotify_id(list_for_original.get(j).getNotify_id());
                    item.setPrayer_name(list_for_original.get(j).getPrayer_name());
                    item.setPrayer_time(list_for_original.get(j).getPrayer_time());
                    item.setCal_date(list_for_original.get(j).getCal_date());
                    item.setCurrent_time(currentTime);
                    int flag;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                    } else {
                        flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                    }
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, currentTime, intent, flag);
                    Calendar cal_date = list_for_original.get(j).getCal_date();
                    // A time at or before now is moved one day ahead. E.g. at 14:00, a 04:30 Fajr
                    // first fires tomorrow at 04:30 while a 20:10 Isha fires today.
                    if (cal_date.getTimeInMillis() <= System.currentTimeMillis()) {
                        Calendar cal_next_date = list_for_original.get(j).getCal_date();
                        cal_next_date.add(Calendar.DAY_OF_MONTH, 1);
                        Log.e("cal_next_date.getTime()", "" + cal_next_date.getTime());
                        item.setCal_date(cal_next_date);
                        // Repeats every INTERVAL_DAY from the first trigger. From API 19,
                        // repeating alarms are inexact, so delivery can drift somewhat.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_next_date.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                    } else {
                        Log.e("getTime()", "" + list_for_original.get(j).getCal_date().getTime());
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, list_for_original.get(j).getCal_date().getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                    }
                    prayerTimeDataArrayList.add(item);
                }

                // Saved only after every alarm is set. If the loop throws part way, the alarms
                // already set are not recorded for the next cancel.
                String string_prayerRecentArrayList = gson_shared_preference.toJson(prayerTimeDataArrayList);
                qcp_sharedPreference.putString("Pending_Intent", string_prayerRecentArrayList);

            }
        } catch (Exception e) {
            AppLog.e("Exception :" + e);
        }
    }

    /**
     * Three entries: 0 Auto, 1 minus one hour and 2 plus one hour, stored under "daylights_time".
     */
    protected void openDialog_for_Daylight_Time_Formats() {
        try {

            CharSequence[] dayLightTimeFormataArray = {getString(R.string.Auto), getString(R.string.minus_hour), getString(R.string.plus_hour)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Daylight_Time_Formats));

            // listener, onclick listener
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            };

            builder.setNegativeButton(getResources().getString(R.string.Cancel), listener);
            // Re-read just before showing so the preselected radio reflects the stored value.
            daylightsTimePosition = qcp_sharedPreference.getInt("daylights_time", 0);

            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which == 0) {
                        qcp_sharedPreference.putInt("daylights_time", 0);
                        binding.txtDaylightTimeFormats.setText(getString(R.string.Auto));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 1) {
                        qcp_sharedPreference.putInt("daylights_time", 1);
                        binding.txtDaylightTimeFormats.setText(getString(R.string.minus_hour));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    } else if (which == 2) {
                        qcp_sharedPreference.putInt("daylights_time", 2);
                        binding.txtDaylightTimeFormats.setText(getString(R.string.plus_hour));
                        AppSharedPreference.putBoolean("Is_updated_settings", true);
                    }
                }
            };
            builder.setSingleChoiceItems(dayLightTimeFormataArray, daylightsTimePosition, onClickListener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }


    /**
     * Shows the Adhan sound list with preview and select controls. Cancel, or picking a row, stops
     * any preview and resets the preview state. setCancelable(false) means back and outside taps
     * do not close the dialog.
     */
    private void openDialog_for_Adhan_Sound() {
        try {
            View psLinearLayout = LayoutInflater.from(getDialogContext()).inflate(R.layout.adhan_sound_dialog, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.Manage_Adhan_Sound));
            builder.setView(psLinearLayout);
            builder.setCancelable(false).setNegativeButton(getString(R.string.Cancel),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The player is only paused and reset here. play_sound releases it
                                // on the next preview, or onDestroy does.
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                    mediaPlayer.reset();
                                }
                                sound_play = false;
                                selected_pos = -1;
                                older_pos = -1;
                            } catch (Exception e) {
                                AppLog.e("Exception :" + e);
                            }
                            dialog.cancel();
                        }
                    });

            // The layout params are copied from the window before show and applied after it,
            // making the dialog full width with wrapped height.
            final AlertDialog alertDialog = builder.create();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(alertDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            alertDialog.show();
            alertDialog.getWindow().setAttributes(lp);

            LinearLayout ll_Adhan_sound = psLinearLayout.findViewById(R.id.ll_Adhan_sound);
            LinearLayout ll_Adhan_sound_full = psLinearLayout.findViewById(R.id.ll_Adhan_sound_full);
            ImageView img_Adhan_sound_full = psLinearLayout.findViewById(R.id.img_Adhan_sound_full);
            ImageView img_play_Adhan_sound_full = psLinearLayout.findViewById(R.id.img_play_Adhan_sound_full);
            ImageView img_select_Adhan_sound_full = psLinearLayout.findViewById(R.id.img_select_Adhan_sound_full);

            ImageView img_Adhan_sound = psLinearLayout.findViewById(R.id.img_Adhan_sound);
            ImageView img_play_Adhan_sound = psLinearLayout.findViewById(R.id.img_play_Adhan_sound);
            ImageView img_select_Adhan_sound = psLinearLayout.findViewById(R.id.img_select_Adhan_sound);

            ImageView img_fajr_Adhan = psLinearLayout.findViewById(R.id.img_fajr_Adhan);
            ImageView img_play_fajar_Adhan = psLinearLayout.findViewById(R.id.img_play_fajar_Adhan);
            ImageView img_select_fajar_Adhan = psLinearLayout.findViewById(R.id.img_select_fajar_Adhan);

            ImageView img_madina_Adhan = psLinearLayout.findViewById(R.id.img_madina_Adhan);
            ImageView img_play_madina_Adhan = psLinearLayout.findViewById(R.id.img_play_madina_Adhan);
            ImageView img_select_madina_Adhan = psLinearLayout.findViewById(R.id.img_select_madina_Adhan);

            //*****Theme Color*****////
            int[] attribs = new int[]{R.attr.colorControlNormal};
            // getResourceId returns the referenced color resource. When the attribute holds no
            // resource reference, the default android black is used instead.
            TypedArray ta = getContext().obtainStyledAttributes(attribs);
            final int themeColor = ta.getResourceId(0, android.R.color.black);
            ta.recycle();
            img_Adhan_sound_full.setColorFilter(getResources().getColor(themeColor));
            img_play_Adhan_sound_full.setColorFilter(getResources().getColor(themeColor));
            img_select_Adhan_sound_full.setColorFilter(getResources().getColor(themeColor));
            img_Adhan_sound.setColorFilter(getResources().getColor(themeColor));
            img_play_Adhan_sound.setColorFilter(getResources().getColor(themeColor));
            img_select_Adhan_sound.setColorFilter(getResources().getColor(themeColor));
            img_fajr_Adhan.setColorFilter(getResources().getColor(themeColor));
            img_play_fajar_Adhan.setColorFilter(getResources().getColor(themeColor));
            img_select_fajar_Adhan.setColorFilter(getResources().getColor(themeColor));
            img_madina_Adhan.setColorFilter(getResources().getColor(themeColor));
            img_play_madina_Adhan.setColorFilter(getResources().getColor(themeColor));
            img_select_madina_Adhan.setColorFilter(getResources().getColor(themeColor));
            //**********************///

            adhan_sound = qcp_sharedPreference.getInt("Adhan_sound", 0);
            // Icon state comes from the stored sound. With a subscription, the fajr and madina
            // select icons switch to the save image. For stored values 2 and 3 nothing changes
            // without a subscription. Each branch that runs also sets "Is_updated_settings" just
            // from opening the dialog.
            if (adhan_sound == 0) {
                img_select_Adhan_sound.setColorFilter(getResources().getColor(themeColor));
                img_select_Adhan_sound_full.setColorFilter(getResources().getColor(themeColor));
                if (subscription_ProductId != null) {
                    img_select_madina_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setColorFilter(getResources().getColor(themeColor));
                    img_select_madina_Adhan.setColorFilter(getResources().getColor(themeColor));
                }
                AppSharedPreference.putBoolean("Is_updated_settings", true);
            } else if (adhan_sound == 1) {
                img_select_Adhan_sound.setColorFilter(getResources().getColor(themeColor));
                img_select_Adhan_sound_full.setColorFilter(getResources().getColor(themeColor));
                if (subscription_ProductId != null) {
                    img_select_madina_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setColorFilter(getResources().getColor(themeColor));
                    img_select_madina_Adhan.setColorFilter(getResources().getColor(themeColor));
                }
                AppSharedPreference.putBoolean("Is_updated_settings", true);
            } else if (adhan_sound == 2) {
                if (subscription_ProductId != null) {
                    img_select_Adhan_sound.setColorFilter(getResources().getColor(themeColor));
                    img_select_Adhan_sound_full.setColorFilter(getResources().getColor(themeColor));
                    img_select_madina_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setColorFilter(getResources().getColor(themeColor));
                    img_select_madina_Adhan.setColorFilter(getResources().getColor(themeColor));
                    AppSharedPreference.putBoolean("Is_updated_settings", true);
                }
            } else if (adhan_sound == 3) {
                if (subscription_ProductId != null) {
                    img_select_Adhan_sound.setColorFilter(getResources().getColor(themeColor));
                    img_select_Adhan_sound_full.setColorFilter(getResources().getColor(themeColor));
                    img_select_madina_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setImageResource(R.mipmap.save);
                    img_select_madina_Adhan.setColorFilter(getResources().getColor(themeColor));
                    img_select_fajar_Adhan.setColorFilter(getResources().getColor(themeColor));
                    AppSharedPreference.putBoolean("Is_updated_settings", true);
                }
            }


            // Each play button records its position and calls play_sound. A second tap on the same
            // button stops the sound.
            img_play_Adhan_sound_full.setOnClickListener(v -> {
                selected_pos = 0;
                play_sound(img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
            });

            img_play_Adhan_sound.setOnClickListener(v -> {
                selected_pos = 1;
                play_sound(img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
            });

            img_play_fajar_Adhan.setOnClickListener(v -> {
                selected_pos = 2;
                play_sound(img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
            });

            img_play_madina_Adhan.setOnClickListener(v -> {
                selected_pos = 3;
                play_sound(img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
            });

            // Stores 0, stops any preview, clears the preview state and closes the dialog, so the
            // label always matches the stored choice.
            ll_Adhan_sound_full.setOnClickListener(v -> {
                qcp_sharedPreference.putInt("Adhan_sound", 0);
                binding.txtManageAdhanSound.setText(getResources().getString(R.string.Adhan_sound_full));
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mediaPlayer.reset();
                    }
                    sound_play = false;
                    selected_pos = -1;
                    older_pos = -1;
                } catch (Exception e) {
                    AppLog.e("Exception :" + e);
                }
                alertDialog.cancel();
            });
            // The madina row stores its choice only with a subscription. Without one, the tap
            // changes nothing.
            psLinearLayout.findViewById(R.id.ll_Adhan_sound_madina).setOnClickListener(v -> onMadinaSoundSelected(alertDialog, v));
            // Stores 1, with the same stop and close steps as the full-length row.
            ll_Adhan_sound.setOnClickListener(v -> {
                qcp_sharedPreference.putInt("Adhan_sound", 1);
                binding.txtManageAdhanSound.setText(getResources().getString(R.string.Adhan_sound));
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mediaPlayer.reset();
                    }
                    sound_play = false;
                    selected_pos = -1;
                    older_pos = -1;
                } catch (Exception e) {
                    AppLog.e("Exception :" + e);
                }
                alertDialog.cancel();
            });
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Acts only when subscription_ProductId is set. It then stores 3, updates the label, stops any
     * preview and closes the dialog.
     */
    private void onMadinaSoundSelected(AlertDialog alertDialog, View view) {
        if (subscription_ProductId != null) {
            qcp_sharedPreference.putInt("Adhan_sound", 3);
            binding.txtManageAdhanSound.setText(getResources().getString(R.string.Adhan_madina));
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                }
                sound_play = false;
                selected_pos = -1;
                older_pos = -1;
            } catch (Exception e) {
                AppLog.e("Exception :" + e);
            }
            alertDialog.cancel();
        }
    }

    /**
     * Toggles the preview for selected_pos. A different button than the one playing frees the old
     * player, starts the new resource and marks only that button as stop. The same button stops
     * playback and clears older_pos. E.g. tapping full twice plays, then stops; tapping short
     * while full plays switches sounds.
     */
    private void play_sound(ImageView img_play_Adhan_sound_full, ImageView img_play_Adhan_sound, ImageView img_play_fajar_Adhan, ImageView img_play_madina_Adhan) {
        try {
            // Differs whenever nothing is playing, since older_pos is -1 then. So a first tap, or
            // a tap after completion or stop, always starts.
            if (selected_pos != older_pos) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    // Resets the icon of the newly tapped button. The previously playing button's
                    // icon is reset through updateView(older_pos, false) further down.
                    if (selected_pos == 0) {
                        img_play_Adhan_sound_full.setImageResource(R.mipmap.play);
                    } else if (selected_pos == 1) {
                        img_play_Adhan_sound.setImageResource(R.mipmap.play);
                    } else if (selected_pos == 2) {
                        img_play_fajar_Adhan.setImageResource(R.mipmap.play);
                    } else if (selected_pos == 3) {
                        img_play_madina_Adhan.setImageResource(R.mipmap.play);
                    }
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Starts at the full-length resource and is replaced by the one matching
                // selected_pos. An out-of-range position keeps the full-length sound.
                Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/azan_full");
                if (selected_pos == 0) {
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/azan_full");
                } else if (selected_pos == 1) {
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/azan");
                } else if (selected_pos == 2) {
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/azan_fajr");
                } else if (selected_pos == 3) {
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/azan_madina");
                }
                // MediaPlayer.create returns null when the resource cannot be opened. start then
                // throws and the catch ends the call, with the earlier player already released.
                mediaPlayer = MediaPlayer.create(getActivity(), uri);
                mediaPlayer.start();
                sound_play = true;
                // When a sound ends by itself, its button returns to play. older_pos goes to -1 so
                // the next tap starts fresh.
                mediaPlayer.setOnCompletionListener(mp -> {
                    if (selected_pos == 0) {
                        img_play_Adhan_sound_full.setImageResource(R.mipmap.play);
                    } else if (selected_pos == 1) {
                        img_play_Adhan_sound.setImageResource(R.mipmap.play);
                    } else if (selected_pos == 2) {
                        img_play_fajar_Adhan.setImageResource(R.mipmap.play);
                    } else if (selected_pos == 3) {
                        img_play_madina_Adhan.setImageResource(R.mipmap.play);
                    }
                    older_pos = -1;
                    sound_play = false;
                });
                // When another sound was playing, every button returns to play first. The call
                // after it then marks only the new one as stop.
                if (older_pos != -1) {
                    updateView(older_pos, false, img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
                }
                updateView(selected_pos, true, img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
                // Recorded so a second tap on the same button takes the stop path.
                older_pos = selected_pos;
            } else {
                // Stops and resets the player but does not release it. The next started preview
                // releases it.
                if (sound_play) {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        if (selected_pos == 0) {
                            img_play_Adhan_sound_full.setImageResource(R.mipmap.play);
                        } else if (selected_pos == 1) {
                            img_play_Adhan_sound.setImageResource(R.mipmap.play);
                        } else if (selected_pos == 2) {
                            img_play_fajar_Adhan.setImageResource(R.mipmap.play);
                        } else if (selected_pos == 3) {
                            img_play_madina_Adhan.setImageResource(R.mipmap.play);
                        }
                        mediaPlayer.reset();
                    }
                    updateView(selected_pos, false, img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
                }
                sound_play = false;
                older_pos = -1;
            }
        } catch (Exception e) {
            AppLog.e("Exception :" + e);
        }

    }

    /**
     * With isPlay, the button at index gets the stop image and the other three get play. Without
     * it, all four show play. An index outside 0 to 3 with isPlay changes nothing.
     */
    private void updateView(final int index, boolean isPlay, ImageView img_play_Adhan_sound_full, ImageView img_play_Adhan_sound, ImageView img_play_fajar_Adhan, ImageView img_play_madina_Adhan) {
        try {
            if (isPlay) {
                if (index == 0) {
                    img_play_Adhan_sound_full.setImageResource(R.mipmap.stop);
                    img_play_Adhan_sound.setImageResource(R.mipmap.play);
                    img_play_fajar_Adhan.setImageResource(R.mipmap.play);
                    img_play_madina_Adhan.setImageResource(R.mipmap.play);
                } else if (index == 1) {
                    img_play_Adhan_sound_full.setImageResource(R.mipmap.play);
                    img_play_Adhan_sound.setImageResource(R.mipmap.stop);
                    img_play_fajar_Adhan.setImageResource(R.mipmap.play);
                    img_play_madina_Adhan.setImageResource(R.mipmap.play);
                } else if (index == 2) {
                    img_play_Adhan_sound_full.setImageResource(R.mipmap.play);
                    img_play_Adhan_sound.setImageResource(R.mipmap.play);
                    img_play_fajar_Adhan.setImageResource(R.mipmap.stop);
                    img_play_madina_Adhan.setImageResource(R.mipmap.play);
                } else if (index == 3) {
                    img_play_Adhan_sound_full.setImageResource(R.mipmap.play);
                    img_play_Adhan_sound.setImageResource(R.mipmap.play);
                    img_play_fajar_Adhan.setImageResource(R.mipmap.play);
                    img_play_madina_Adhan.setImageResource(R.mipmap.stop);
                }
            } else {
                img_play_Adhan_sound_full.setImageResource(R.mipmap.play);
                img_play_Adhan_sound.setImageResource(R.mipmap.play);
                img_play_fajar_Adhan.setImageResource(R.mipmap.play);
                img_play_madina_Adhan.setImageResource(R.mipmap.play);
            }
        } catch (Exception e) {
            Log.e("updateView Exception", "" + e.toString());
        }

    }

    /**
     * Stops a running preview when the fragment leaves the screen and clears the preview state, so
     * the next tap starts fresh. The player object is kept until play_sound or onDestroy releases
     * it.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
            sound_play = false;
            selected_pos = -1;
            older_pos = -1;
        } catch (Exception e) {
            AppLog.e("Exception :" + e);
        }
    }

    /**
     * Same cleanup as onStop, then releases the player, for when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
            sound_play = false;
            selected_pos = -1;
            older_pos = -1;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            AppLog.e("Exception :" + e);
        }

    }

    /**
     * Turns the stored coordinates into a "city, country" label off the main thread, because the
     * Geocoder lookup blocks. A null locality leaves only the country. An empty result or a
     * failure keeps the current label and only logs.
     */
    public void display_city_state_country() {
        try {
            Thread thread = new Thread(() -> {
                try {
                    // Coordinates are read from the static fields when the thread runs, not when
                    // it is started.
                    Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                    List<Address> addresses = geocoder.getFromLocation(ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, 1);

                    if (addresses != null && !addresses.isEmpty()) {
                        Address locationAddress = addresses.get(0);
                        String city = locationAddress.getLocality();
                        String country = locationAddress.getCountryName();
                        // E.g. locality "Medina" and country "Saudi Arabia" give "Medina, Saudi
                        // Arabia". The country can itself be null, which then shows as "null".
                        String cityState = city != null ? city + ", " + country : country;

                        // Post the result to the main thread
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // The label is touched only if the fragment is still attached when the
                            // post runs, since the lookup may finish after the user has left.
                            if (isAdded() && getActivity() != null) {
                                binding.txtLocationTitle.setText(cityState);
                            }
                            Log.e("cityName", cityState);
                        });
                    }
                } catch (Exception e) {
                    Log.e("getFromLocation", "Error: " + e.getMessage());
                }
            });

            thread.start();
        } catch (Exception e) {
            Log.e("getFromLocation", "Error: " + e.getMessage());
        }
    }

    /**
     * Without ad removal, it opens the rewarded-ads screen with request code 101, and
     * onActivityResult opens the place search only on RESULT_OK. With ad removal, it goes straight
     * to the place search.
     */
    private void openAutocompleteActivity() {
        try {
            if (!Ad_Remove_Flag) {
                Intent intent = new Intent(getActivity(), ActivityRewardedAds.class);
                intent.putExtra("screenType", "Select Manual Location");
                startActivityForResult(intent, 101);
            } else {
                handleManualLocation();
            }
        } catch (Exception e) {
            Log.e("openAutocompleteActivityException", e.toString());
        }
    }

    /**
     * Opens the place search when a key is known. Otherwise, with internet, it re-reads the key
     * and opens the search only if the key is now present; no message is shown when it is still
     * missing. Without internet, a no-connection dialog is shown.
     */
    private void handleManualLocation() {
        if (ConstantData.GOOGLE_API_KEY != null) {
            manageManualLocationIntent();
        } else if (ConstantData.isInternetConnectionAvailable(getActivity())) {
            ConstantData.GOOGLE_API_KEY = qcp_sharedPreference.getString("place_api_key_android");
            if (ConstantData.GOOGLE_API_KEY != null) {
                manageManualLocationIntent();
            }
        } else {
            ConstantData.DialogNoInterNet(getActivity());
        }
    }

    /**
     * Handles the place search result and the rewarded-ads result. Other request codes are ignored
     * here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
// Check which request we're responding to
        if (requestCode == REQUEST_CODE_AUTOCOMPLETE) {
            if (resultCode == Activity.RESULT_OK) {
                ConstantData.hideSoftKeyboard(getActivity());
                try {
                    // Get the user's selected place from the Intent.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    // The address is shown when present. Coordinates and time zone are handled
                    // separately below, and only when a LatLng came back.
                    String address = place.getAddress();
                    if (address != null) {
                        binding.txtLocationTitle.setText(address);
                    }
                    LatLng latlong = place.getLatLng();
                    if (latlong != null) {
                        ConstantData.hideSoftKeyboard(getActivity());
                        double longitude = latlong.longitude;
                        double latitude = latlong.latitude;
                        Log.e("longitude", latitude + " " + longitude);
                        // Rounded to six decimals by formatting and parsing back. Locale.ENGLISH
                        // keeps '.' as the decimal mark, which parseDouble needs; e.g. 21.4224779
                        // becomes 21.422478.
                        double Latitude_manual = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", latitude));
                        double longitude_manual = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", longitude));
                        ConstantData.dbl_value_Latitude = Latitude_manual;
                        ConstantData.dbl_value_Longitude = longitude_manual;
                        // Set false before the fetch starts, so azan_time_onstart uses the
                        // device-based zone until get_time_zone stores a fetched one and sets it
                        // true.
                        AppSharedPreference.putBoolean("Is_TIMEZONE_updated", false);
                        get_time_zone get_time_zone = new get_time_zone();
                        // The task builds its URL from the static coordinates, which is why they
                        // are set just above. The argument passed here is not read.
                        get_time_zone.execute(ConstantData.get_time_zone_url);
                        // Saved after the fetch has started. The task does not read these
                        // preferences, so the order does not matter to it.
                        qcp_sharedPreference.putDouble_to_Long("Latitude", Latitude_manual);
                        qcp_sharedPreference.putDouble_to_Long("Longitude", longitude_manual);
                        qcp_sharedPreference.putInt("Location_selection", 1);
                    }
                } catch (Exception e) {
                    Log.e("REQUEST_CODE_AUTOCOMPLETE", e.toString());
                }
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // The error status is only logged. The label and stored location stay as they
                // were.
                Status status = PlaceAutocomplete.getStatus(getActivity(), data);
                Log.e("QCP_Setting", "Error: Status = " + status.toString());
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // The user view Rewarded Ads.
                Log.e("RESULT", "RESULT_OK");
                // The ad was watched, so continue to the place search.
                handleManualLocation();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.e("RESULT", "RESULT_CANCELED");
            }
        }
    }

    /**
     * Initialises Places with the stored key and opens the full-screen place search. ADDRESS and
     * LAT_LNG must stay in the field list, because onActivityResult reads both from the result.
     */
    private void manageManualLocationIntent() {
        Places.initialize(getActivity(), ConstantData.GOOGLE_API_KEY);
        // Initialises again only if the first call did not take effect.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity(), ConstantData.GOOGLE_API_KEY);
        }
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(getActivity());
        startActivityForResult(intent, REQUEST_CODE_AUTOCOMPLETE);
    }


    /**
     * Fetches the time-zone offsets for the current static coordinates on a background thread,
     * then stores their sum in hours as "KEY_time_zone" and sets "Is_TIMEZONE_updated" true.
     * Nothing is done on the UI thread before or after, and the result is always null.
     */
    private class get_time_zone extends AsyncTask<String, Void, String> {
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Built from the static coordinates, create_timestamp and the stored key. The URL
                // passed to execute is not used.
                String requestUrl = ConstantData.get_time_zone_url + ConstantData.dbl_value_Latitude + "," + ConstantData.dbl_value_Longitude + "&timestamp=" + create_timestamp
                        + "&key=" + ConstantData.GOOGLE_API_KEY;
                // The API key is left out of the log
                Log.e("requestUrl", requestUrl.substring(0, requestUrl.lastIndexOf("&key=")));
                try {
                    // A null or empty response leaves the flag false, so the device-based zone
                    // stays in use.
                    String result = Util.openUrl(requestUrl, "GET", null);
                    if (result != null) {
                        if (!TextUtils.isEmpty(result)) {
                            Log.e("RESULT", result);

                            // A response without dstOffset or rawOffset makes getString throw. The
                            // inner catch prints it, and nothing is stored.
                            JSONObject obj_full = new JSONObject(result);
                            String str_dstOffset = obj_full.getString("dstOffset");
                            String str_rawOffset = obj_full.getString("rawOffset");
                            Log.e("str_dstOffset", "" + str_dstOffset);
                            Log.e("str_rawOffset", "" + str_rawOffset);
                            double rawOffset_value = Double.parseDouble(str_rawOffset);
                            double dstOffset_value = Double.parseDouble(str_dstOffset);
                            double rawOffset = 0, dstOffset = 0;
                            // Dividing by 3600 turns seconds into hours. rawOffset keeps two
                            // decimals, so 19800 gives 5.5 and 20700 gives 5.75. Zero skips the
                            // division and stays 0.
                            if (rawOffset_value != 0) {
                                rawOffset_value = (rawOffset_value / 3600);
                                rawOffset = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", rawOffset_value));
                            }
                            if (dstOffset_value != 0) {
                                dstOffset_value = (dstOffset_value / 3600);
                                // Daylight offset keeps one decimal, e.g. 3600 gives 1.0.
                                dstOffset = Double.parseDouble(String.format(Locale.ENGLISH, "%.1f", dstOffset_value));

                            }
                            // E.g. rawOffset 10800 and dstOffset 0 give 3.0, stored as the string
                            // "3.0". onResume parses it into current_timezone next time.
                            double time_zone = rawOffset + dstOffset;
                            Log.e("time_zone", "" + time_zone);
                            qcp_sharedPreference.putString("KEY_time_zone", String.valueOf(time_zone));
                            AppSharedPreference.putBoolean("Is_TIMEZONE_updated", true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e("Exception", "" + e);
            }

            return null;
        }

        protected void onPostExecute(String result) {

        }
    }

    /**
     * Request code 1 is the one onPermissionGranted and onPermissionReject act on.
     */
    private void checkPermissionLocation() {
        ConstantData.permissionManager.checkPermissionLocation(1,
                ConstantData.permissionManager, getContext(), this);
    }

    /**
     * Acts only while the automatic location is still selected. It stores the fix and stops
     * further updates. When the rounded position differs from the static one, it also updates the
     * statics, altitude and the device-based time zone, and sets "Is_TIMEZONE_updated" false. The
     * label is refreshed either way. A null location throws, and the catch prints it.
     */
    @Override
    public void onGetLocation(int requestCode, Location location) {
        try {
            AppLog.e("onGetLocation Latitude ::" + location.getLatitude());
            AppLog.e("onGetLocation Longitude ::" + location.getLongitude());

            location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
            if (location_selection == 0) {
                double latitude_automatic = location.getLatitude();
                double longitude_current = location.getLongitude();
                // The unrounded fix is stored first. When the rounded position equals the static
                // one, the preferences keep these unrounded values.
                qcp_sharedPreference.putDouble_to_Long("Latitude", latitude_automatic);
                qcp_sharedPreference.putDouble_to_Long("Longitude", longitude_current);
                // One fix is enough, so location updates stop here.
                AppFusedLocation.Companion.removeLocationUpdates();

                double getLatitude_automatic = location.getLatitude();
                double getLongitude = location.getLongitude();
                double getAltitude = location.getAltitude();
                // Rounded to six decimals through an English-locale string, so the comparison
                // below uses the same precision as the manual path.
                double Latitude_automatic = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", getLatitude_automatic));
                double longitude_automatic = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", getLongitude));
                double altitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", getAltitude));
                Log.e("getLatitude_automatic", "" + Latitude_automatic);
                Log.e("getLongitude", "" + longitude_automatic);
                Log.e("getAltitude", "" + altitude);
                if (ConstantData.dbl_value_Latitude != Latitude_automatic || ConstantData.dbl_value_Longitude != longitude_automatic) {
                    ConstantData.dbl_value_Latitude = Latitude_automatic;
                    ConstantData.dbl_value_Longitude = longitude_automatic;
                    ConstantData.dbl_value_Altitude = altitude;
                    qcp_sharedPreference.putDouble_to_Long("Latitude", Latitude_automatic);
                    qcp_sharedPreference.putDouble_to_Long("Longitude", longitude_automatic);
                    qcp_sharedPreference.putDouble_to_Long("Altitude", altitude);
                    qcp_sharedPreference.putInt("Location_selection", 0);
                    // The device's base zone, not a fetched one. Setting "Is_TIMEZONE_updated"
                    // false makes azan_time_onstart use its own device-based zone.
                    double time_zone = ConstantData.getBaseTimeZone();
                    Log.e("time_zone", "" + time_zone);
                    qcp_sharedPreference.putString("KEY_time_zone", String.valueOf(time_zone));
                    AppSharedPreference.putBoolean("Is_TIMEZONE_updated", false);
                }
                display_city_state_country();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Location errors are ignored, so the label and stored location stay unchanged.
     */
    @Override
    public void onGetLocationError(String error) {

    }

    /**
     * Called when location settings need a change the user can resolve. The resolution screen is
     * launched, and its result arrives in resolutionForResult.
     */
    @Override
    public void onGetLocationDismissed(ResolvableApiException resolvableApiException) {
        try {
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(resolvableApiException.getResolution()).build();
            resolutionForResult.launch(intentSenderRequest);
        } catch (Exception e) {
            AppLog.e("onGetLocationDismissed" + e);
        }
    }

    /**
     * Registered in a field initializer, so it exists before the fragment starts, as the activity
     * result API requires. On RESULT_OK, location updates restart; on cancel, only a message is
     * shown.
     */
    private ActivityResultLauncher<IntentSenderRequest> resolutionForResult = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    switch (result.getResultCode()) {
                        case Activity.RESULT_OK:
                            Toast.makeText(getContext(), R.string.gps_is_turned_on, Toast.LENGTH_LONG).show();
                            AppFusedLocation.Companion.requestLocationUpdates();
                            break;
                        case Activity.RESULT_CANCELED:
                            Toast.makeText(getContext(), R.string.gps_is_required_to_use_this_app, Toast.LENGTH_LONG).show();
                            break;

                    }
                }
            });


    /**
     * Permission code 1 starts last-location detection with the host activity as the
     * AppCompatActivity and this fragment as the listener, which leads to onGetLocation or
     * onGetLocationDismissed.
     */
    @Override
    public void onPermissionGranted(int permissionCode) {
        if (permissionCode == 1) {
            AppFusedLocation.Companion.startLastLocationDetection(permissionCode, getContext(),
                    (AppCompatActivity) getContext(), this);
        }
    }

    /**
     * A refused location permission only shows a message. The stored selection has already been
     * set to automatic by the dialog.
     */
    @Override
    public void onPermissionReject(int permissionCode) {
        if (permissionCode == 1) {
            Toast.makeText(getContext(),
                    getString(R.string.gps_permssion_is_required_to_use_this_app),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Permission errors are ignored, so the location flow simply stops.
     */
    @Override
    public void onPermissionError() {

    }
}
