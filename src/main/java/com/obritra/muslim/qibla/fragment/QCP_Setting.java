/*
 * Runs the prayer settings screen, where each row opens a single-choice dialog that writes an
 * integer index to QCP_SharedPreference and updates that row's label. Most choices also raise the
 * Is_updated_settings flag. onCreate and onResume read the stored indices back and map them to
 * label text, so each stored index must mean the same thing as its position in the dialog list.
 * Picking a notification style calls azan_time_onstart, which computes today's prayer times with
 * PrayTime, cancels the alarms recorded under Pending_Intent and schedules new daily repeating
 * alarms. The location comes either from LocationManager through updateGPSCoordinates or from the
 * Places autocomplete screen, and both paths write the latitude, longitude and time-zone keys and
 * the static coordinates in QCP_Constant_Data. A separate dialog previews adhan sounds through one
 * shared MediaPlayer, whose state is tracked by selected_pos, older_pos and sound_play.
 */
package com.obritra.muslim.qibla.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Activity.QCP_AlarmReceiver;
import com.obritra.muslim.qibla.Activity.Reward_Add_POPUP_Activity_manual_location;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_Constant_Data;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.DarkTheme.Main_Activity;
import com.obritra.muslim.qibla.Data.Prayer_Time_Data;
import com.obritra.muslim.qibla.Data.Util;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.WebViewActivity;
import com.obritra.muslim.qibla.databinding.RaltaTiaDialogBinding;
import com.obritra.muslim.qibla.databinding.QcpSettingBinding;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/*
Settings screen for the prayer time calculation, notifications, location and other features.
 */
public class QCP_Setting extends Fragment implements View.OnClickListener {

    /**
     * The single player used by the adhan preview dialog. play_sound replaces it on each new
     * selection, and onStop, onDestroy and the dialog's rows and Cancel button pause and reset it
     * when it is playing.
     */
    private MediaPlayer mediaPlayer;
    /*
    defines all the variable required in the app
     */
    private ArrayList<Prayer_Time_Data> prayer_list, prayer_list_cancel;
    /**
     * cal_create is taken once in onCreate and gives create_timestamp. cal_prayer_time is the
     * "today" calendar that azan_time_onstart passes to PrayTime.
     */
    private Calendar cal_prayer_time, cal_create;
    /**
     * Seconds since the epoch at creation, sent as the timestamp parameter of the time-zone
     * request. For example, 1,700,000,123,456 ms divided by 1000 gives 1,700,000,123. It is not
     * refreshed, so every request made by one instance of this fragment uses the same moment.
     */
    private long create_timestamp;
    /**
     * Preference key holding the JSON list of alarms scheduled by the last azan_time_onstart call.
     * The next call reads it to cancel those alarms before scheduling new ones.
     */
    private final String PENDING_INTENT = "Pending_Intent";
    /**
     * Of these, only location_selection has an explicit initial value, and the others start at
     * Java's default of 0 until onResume fills them. location_selection is 0 for automatic and 1
     * for manual location. sohoor_time_before is a minute count from 0 to 30, as offered by its
     * dialog.
     */
    private int sohoor_time_before, radius, distance_Unit, manage_Notification, location_selection = 0;
    /**
     * sound_play is true while a preview is audible and is cleared when playback completes or is
     * stopped. The two GPS flags hold the provider states read by the latest get_current_location
     * call.
     */
    private boolean sound_play = false, isGPSEnabled, isNetworkEnabled;
    /**
     * selected_pos is the preview row tapped last, from 0 to 3. older_pos is the row that
     * play_sound last started, or -1 when nothing is marked as playing. play_sound compares the
     * two to decide between switching and toggling.
     */
    private int selected_pos = -1, older_pos = -1, adhan_sound;
    /**
     * Holds the share_st menu item so that onPrepareOptionsMenu can hide it on this screen.
     */
    private MenuItem settingsItem;
    /**
     * Mirrors the KEY_help preference read in onCreateView, which sets the initial state of the
     * data-collection switch.
     */
    private boolean is_open;
    /**
     * Stored dialog indices. Each one is used both to pick a label in onResume and as the checked
     * position when its dialog opens.
     */
    private int theme_selected = 0, time_Formats, juristic_Methods, calculation_Methods, adjusting_Methods;
    /**
     * Text of the suhoor row, rebuilt whenever the minute count is read or chosen.
     */
    private String str_sohor_time = "";
    /**
     * Index from 0 to 4 meaning -2 to +2 days. The default of 2 means no adjustment.
     */
    private int Hijri_Adjustment = 2;
    /**
     * Request code for the Places autocomplete screen, matched in onActivityResult. The reward
     * popup uses the literal 101.
     */
    private int REQUEST_CODE_AUTOCOMPLETE = 1234;
    private Menu menu;
    /**
     * Notify id given to the prayer entries built in azan_time_onstart. The local id copied from
     * it is not incremented, so every entry of one run carries this same value.
     */
    private int APP_ID = 10001;
    /**
     * Log tag, used when the autocomplete screen reports an error.
     */
    private String TAG = "QCP_Setting";

    /**
     * Obtained in onCreate. Ints, strings and doubles are written through this instance, while the
     * flags are written through the static putBoolean.
     */
    private QCP_SharedPreference qcp_sharedPreference;
    /**
     * Index 0 for automatic, 1 for minus one hour and 2 for plus one hour. azan_time_onstart
     * passes it to getDaylightHours, using whatever onResume or the dialog read last.
     */
    private int daylights_time;
    /**
     * The zone stored under KEY_time_zone, parsed in onResume with Makka_Timezone as the default.
     * azan_time_onstart uses it while Is_TIMEZONE_updated is true.
     */
    private double current_timezone;
    /**
     * The zone computed from the device in azan_time_onstart, used while Is_TIMEZONE_updated is
     * false.
     */
    private double timezone;
    /**
     * Position in the get_language array of the language shown in the row, with 3 as the default.
     */
    private int Langauage;
    /**
     * open_raltatia_dialog builds its dialog only while this is false.
     */
    private boolean raltaTia_display_oneTime;
    /**
     * The data-collection dialog, kept as a field so that its OK button and the "settings" link
     * can dismiss it.
     */
    private AlertDialog alert;
    /**
     * When non-null, enables the Madina row and the save icons in the adhan dialog.
     */
    private String subscription_ProductId = null;
    /**
     * Theme colour index. Only 0 changes the text colours in onCreateView.
     */
    private int theme_color_selected = 0;
    /**
     * Language index re-read when the language dialog opens and used as its checked position.
     */
    private int KEY_Language;
    private int devicesize_flag;
    /**
     * 0 means vibration off and 1 means on, matching the two items of its dialog.
     */
    private int Manage_Vibration;
    /**
     * When true, the manual location flow skips the reward popup and goes straight to
     * handleManualLocation.
     */
    private boolean Ad_Remove_Flag;

    /**
     * Created in onCreateView. The dialog callbacks and the location callbacks write labels
     * through it.
     */
    private QcpSettingBinding binding;
    //The LocationManager class provides access to the system location services
    // These services allow applications to obtain periodic updates of the device's geographical location, or to fire an application-defined Intent when the device enters the proximity of a given geographical location.
    private LocationManager locationManager;
    /**
     * Registered for the network and GPS providers in get_current_location and removed by
     * updateGPSCoordinates after the first non-null fix.
     */
    private LocationListener mlocListener;
    /**
     * The last-known location from the latest provider query. It keeps its value between calls,
     * and a non-null value stops get_current_location from querying GPS.
     */
    private Location LocationObj;
    private Location destinationObj;

    /**
     * Fragments need a public no-argument constructor so that the system can recreate them, and
     * this one does nothing else.
     */
    public QCP_Setting() {
    }

    /*
       Loads the saved settings needed before the view is created.
    */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The preferences are read here, before onCreateView, because onCreateView picks the
        // location label and the text colours from location_selection and theme_color_selected.
        super.onCreate(savedInstanceState);

        // getInstance is given the hosting activity. The static putBoolean calls elsewhere in this
        // class rely on this instance having been set up.
        qcp_sharedPreference = QCP_SharedPreference.getInstance(getLifecycleActivity());
        // get location selection for checking user want automatic location or manual location.
        location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
        //get my color selection from the sheared preference.
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);
        //get your Advertisement removal flag.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        //get api key for google place where we need this api key if we go for manual location.
        QCP_Constant_Data.GOOGLE_API_KEY = qcp_sharedPreference.getString("gstcalc_android_place_apikey");

        // Captures the moment the fragment was created. The time-zone request sends it, so the
        // offset returned is the one in force at that moment.
        cal_create = Calendar.getInstance();
        create_timestamp = cal_create.getTimeInMillis() / 1000;

        // Without this call the host does not call onPrepareOptionsMenu for this fragment, and the
        // share item would stay visible.
        setHasOptionsMenu(true);

    }

    //we create our fragment layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = QcpSettingBinding.inflate(getLayoutInflater());

        // Shows a placeholder label for the chosen mode. display_city_state_country in onResume
        // replaces it with the place name when reverse geocoding succeeds.
        try {
            if (location_selection == 0) {
                binding.txtLocationTitle.setText(getString(R.string.Automatic_current_Location));
            } else if (location_selection == 1) {
                binding.txtLocationTitle.setText(getString(R.string.Manual_Location));
            }
        } catch (Exception e) {
            Log.e("call_reminder_view Exception", "" + e.toString());
        }

        //Setting Layout Listeners
        binding.txtLocationTitle.setOnClickListener(this);
        // Every row sends its clicks to onClick below, which dispatches on the view id.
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

        // Only theme 0 repaints the row texts with font_color. Any other stored value keeps the
        // colours set in the layout.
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

        // This overload takes no default, so whatever QCP_SharedPreference returns for a missing
        // key decides the first state of the switch.
        is_open = qcp_sharedPreference.getBoolean("KEY_help");

        // The checked state is set before the listener is attached below, so restoring it does not
        // open the consent dialog.
        if (is_open == false) {
            binding.switchDataCollection.setChecked(false);
        } else {
            binding.switchDataCollection.setChecked(true);
        }

        // The setChecked calls inside this listener pass the state the switch already has, and
        // CompoundButton notifies only on a real change, so they do not call the listener again.
        binding.switchDataCollection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch on opens the consent dialog and saves KEY_help as true at
                // once. The dialog's OK button writes the same value again, so closing the dialog
                // by other means still leaves the switch on.
                if (binding.switchDataCollection.isChecked()) {
                    open_raltatia_dialog();
                    QCP_SharedPreference.putBoolean("KEY_help", true);
                    binding.switchDataCollection.setChecked(true);
                    QCP_SharedPreference.putBoolean("KEY_help", true);
                } else {
                    binding.switchDataCollection.setChecked(false);
                    QCP_SharedPreference.putBoolean("KEY_help", false);
                }
            }
        });
        // The binding is inflated with the fragment's own inflater rather than the one passed in,
        // and it is not attached to the container. The fragment framework adds the returned root
        // view.
        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and inflated again on each call, so repeated preparation does not
        // stack copies of menu_main.
        menu.clear();
        getLifecycleActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menu = menu;
        settingsItem = this.menu.findItem(R.id.share_st);
        // This screen hides the share action while keeping the rest of menu_main.
        settingsItem.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    /*
    Reloads the saved settings and updates the displayed values.
    */
    @Override
    public void onResume() {
        // Every setting is read again here, so values changed by other screens or by the language
        // restart are shown when the fragment comes back.
        super.onResume();
        //get language setting flag
        Langauage = qcp_sharedPreference.getInt("Language_index", 3);
        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 2);
        Manage_Vibration = qcp_sharedPreference.getInt("Manage_Vibration", 0);
        radius = qcp_sharedPreference.getInt("radius", 2);
        //get distance_unit ,
        distance_Unit = qcp_sharedPreference.getInt("distance Unit", 0);
        //get sound setting flag
        adhan_sound = qcp_sharedPreference.getInt("Adhan_sound", 0);
        //get calculation_Methods
        calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
        //get juristic_Methods
        juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
        // get adjusting_Methods
        adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
        //get time_Formats
        time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
        //get manage_Notification
        manage_Notification = qcp_sharedPreference.getInt("manage_Notification", 0);
        //get sohoor / suhuur /imsak /fajr_proceeding_time time
        sohoor_time_before = qcp_sharedPreference.getInt("sohoor_time_before", 10);
        //get location selection for checking user want automatic location or manual location.
        location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
        // Index 2 is the neutral zero-day entry of the Hijri list.
        Hijri_Adjustment = qcp_sharedPreference.getInt("Hijri_Adjustment", 2);
        // A null default means no subscription, which keeps the Madina adhan row disabled.
        subscription_ProductId = qcp_sharedPreference.getString("Subcription_Product_id", null);

        //get latitude value
        QCP_Constant_Data.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", QCP_Constant_Data.Makka_Latitude);
        //get longitude value
        QCP_Constant_Data.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", QCP_Constant_Data.Makka_Longitude);

        //get timezone value
        current_timezone = Double.parseDouble(qcp_sharedPreference.getString("KEY_time_zone", QCP_Constant_Data.Makka_Timezone));

        // This runs on each resume and overwrites the automatic or manual placeholder with "city,
        // country" for the stored coordinates.
        display_city_state_country();

        //Set Shoohour Time Before Fajar text according to the minutes
        str_sohor_time = sohoor_time_before + " " + getString(R.string.minute_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
        // 0 and 1 take minute_Title and 2 or more take minutes_Title. For example, a stored 10
        // gives "10", then minutes_Title, before_Title and Fajr, joined by spaces.
        if (sohoor_time_before < 2) {
            str_sohor_time = sohoor_time_before + " " + getString(R.string.minute_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
        } else {
            str_sohor_time = sohoor_time_before + " " + getString(R.string.minutes_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
        }
        binding.txtSohoorTimeBefore.setText(str_sohor_time);

        //Radius Dialog Selection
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

        // Indices 0 to 4 map to -2 to +2 days, and the default 2 shows "0 day".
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

        //Manage Sound file selection is Set or not if select Set it as a text otherwise not
        if (adhan_sound == 0) {
            binding.txtManageAdhanSound.setText(getString(R.string.Adhan_sound_full));
        } else if (adhan_sound == 1) {
            binding.txtManageAdhanSound.setText(getString(R.string.Adhan_sound));
        } else if (adhan_sound == 2) {
            binding.txtManageAdhanSound.setText(getString(R.string.Adhan_fajar));
        } else if (adhan_sound == 3) {
            binding.txtManageAdhanSound.setText(getString(R.string.Adhan_madina));
        }

        //Managed Distance Unit based on the selection and set it as a text.
        if (distance_Unit == 1) {
            binding.txtDistanceUnit.setText(getString(R.string.miles));
        } else {
            binding.txtDistanceUnit.setText(getString(R.string.km));
        }

        //Manage Notification selection and set it as a text.
        if (manage_Notification == 0) {
            binding.txtManagePrayerTimesNotification.setText(getString(R.string.Popup_Window_Notification));
        } else if (manage_Notification == 1) {
            binding.txtManagePrayerTimesNotification.setText(getString(R.string.Simple_Notification));
        } else {
            binding.txtManagePrayerTimesNotification.setText(getString(R.string.Turn_Off_Notification));
        }

        //Adjusting Method selection set to show on the text side.
        if (adjusting_Methods == 0) {
            binding.txtAdjustingMethods.setText(getString(R.string.No_adjustment));
        } else if (adjusting_Methods == 1) {
            binding.txtAdjustingMethods.setText(getString(R.string.middle_of_night));
        } else if (adjusting_Methods == 2) {
            binding.txtAdjustingMethods.setText(getString(R.string.th_of_night));
        } else if (adjusting_Methods == 3) {
            binding.txtAdjustingMethods.setText(getString(R.string.angle60th_of_night));
        }

        //  Time Format selection and set to show on the text side.
        if (time_Formats == 0) {
            binding.txtTimeFormats.setText(getString(R.string.hour_format_24));
        } else if (time_Formats == 1) {
            binding.txtTimeFormats.setText(getString(R.string.hour_format_12));
        } else if (time_Formats == 2) {
            binding.txtTimeFormats.setText(getString(R.string.hour_format_12_no_suffix));
        } else if (time_Formats == 3) {
            binding.txtTimeFormats.setText(getString(R.string.floating));
        }

        //Manage Vibration selection and set to show on the text side.
        if (Manage_Vibration == 0) {
            binding.txtManageManageVibration.setText(getString(R.string.Vibration_OFF));
        } else if (Manage_Vibration == 1) {
            binding.txtManageManageVibration.setText(getString(R.string.Vibration_ON));
        }

        //Juristic Method selection and set to show on the text side.
        if (juristic_Methods == 0) {
            binding.txtJuristicMethods.setText(getString(R.string.Shafii));
        } else if (juristic_Methods == 1) {
            binding.txtJuristicMethods.setText(getString(R.string.Hanafi));
        }

        //Calculation Method selection and set to show on the text side.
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

        //Daylight Time selection and set to show on the text side.
        daylights_time = qcp_sharedPreference.getInt("daylights_time", 0);
        if (daylights_time == 0) {
            binding.txtDaylightTimeFormats.setText(getString(R.string.Auto));
        } else if (daylights_time == 1) {
            binding.txtDaylightTimeFormats.setText(getString(R.string.minus_hour));
        } else if (daylights_time == 2) {
            binding.txtDaylightTimeFormats.setText(getString(R.string.plus_hour));
        }

        //Set selected language
        try {
            // Indexes the language names with the stored position. An index out of range throws,
            // the empty catch swallows it, and the row keeps its previous text.
            CharSequence[] CS_arr = QCP_Constant_Data.get_language(getLifecycleActivity());
            binding.txtLanguageTitle.setText(CS_arr[Langauage]);
        } catch (Exception e) {
        }

    }

    /*
     here we define onclick listener for the all the layout.
     */
    @Override
    public void onClick(View v) {
        // Each row is matched by its layout id. A view whose id is not listed here does nothing
        // when clicked.
        if (v.getId() == R.id.ll_Distance_Unit) {
            openDialog_for_distance_unit();
        } else if (v.getId() == R.id.ll_Location_Title) {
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

    /*
    in this method user select Language.
 */
    protected void openDialog_for_Change_Language() {
        // The 18 names must stay in the same order as the arrays returned by get_language_code and
        // get_language, because the chosen position indexes all three lists.
        try {
            CharSequence item1 = getString(R.string.lang_Arabic);
            CharSequence item2 = getString(R.string.lang_Chinese_Simplified);
            CharSequence item3 = getString(R.string.lang_Dutch);
            CharSequence item4 = getString(R.string.lang_English);
            CharSequence item5 = getString(R.string.lang_French);
            CharSequence item6 = getString(R.string.lang_German);
            CharSequence item7 = getString(R.string.lang_Hindi);
            CharSequence item8 = getString(R.string.lang_Hebrew);
            CharSequence item9 = getString(R.string.lang_Indonesian);
            CharSequence item10 = getString(R.string.lang_Italian);
            CharSequence item11 = getString(R.string.lang_Japanese);
            CharSequence item12 = getString(R.string.lang_Korean);
            CharSequence item13 = getString(R.string.lang_Portuguese);
            CharSequence item14 = getString(R.string.lang_Russian);
            CharSequence item15 = getString(R.string.lang_Spanish);
            CharSequence item16 = getString(R.string.lang_Thai);
            CharSequence item17 = getString(R.string.lang_Turkish);
            CharSequence item18 = getString(R.string.lang_Urdu);
            // The dialog is built on the parent activity when there is one. See getDialogContext.
            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Change_Language));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            // The stored position becomes the checked item, and 3 is used when no language has
            // been chosen.
            KEY_Language = qcp_sharedPreference.getInt("Language_index", 3);
            // display single selection dialog list with the all language.
            builder.setSingleChoiceItems(new CharSequence[]{item1, item2, item3, item4, item5, item6, item7, item8,
                            item9, item10, item11, item12, item13, item14, item15, item16, item17, item18}, KEY_Language,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // The dialog is dismissed first, because language_chnages_method
                            // restarts the activity stack.
                            dialog.dismiss();
                            try {
                                // The index is saved before the restart starts, and the code after
                                // it is saved straight after. startActivity returns at once, so
                                // both writes happen before the new task runs.
                                String[] languages = QCP_Constant_Data.get_language_code(getLifecycleActivity());
                                CharSequence[] CS_arr = QCP_Constant_Data.get_language(getLifecycleActivity());
                                qcp_sharedPreference.putInt("Language_index", item);
                                language_chnages_method(languages[item]);
                                qcp_sharedPreference.putString("Language_code", languages[item]);
                                binding.txtLanguageTitle.setText(CS_arr[item]);
                            } catch (Exception e) {
                            }
                        }
                    }
            );
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
  change lanuage method.
  */
    private void language_chnages_method(String languages) {
        // Sets language_change_flag, makes the chosen code the default Locale, applies it to the
        // base context's resources, and then relaunches Main_Activity.
        try {
            QCP_Constant_Data.language_change_flag = true;
            Log.i("Default Locale: ", languages);

            Locale locale = new Locale(languages);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            // Configuration.locale is the older single-locale field. updateConfiguration then
            // pushes it into the base context's Resources along with the current display metrics.
            config.locale = locale;

            getLifecycleActivity().getBaseContext().getResources().updateConfiguration(config, getLifecycleActivity().getBaseContext().getResources().getDisplayMetrics());
            Intent i = new Intent(getLifecycleActivity(), Main_Activity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity of the current task, so the
            // screens are rebuilt with the new locale. NO_ANIMATION and
            // overridePendingTransition(0, 0) hide the switch.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            getLifecycleActivity().overridePendingTransition(0, 0);

        } catch (Exception e) {
            Log.e("DeviceID:- Error", e.toString());
        }
    }

    /*
    In this method user select the Manage Notification options.
     */
    protected void openDialog_for_manage_Notification() {
        // Options 0 and 1 first reschedule the prayer alarms through azan_time_onstart and then
        // store the choice. Option 2 stores the value and the label without calling
        // azan_time_onstart.
        try {
            CharSequence item1 = getString(R.string.Popup_Window_Notification);
            CharSequence item2 = getString(R.string.Simple_Notification);
            CharSequence item3 = getString(R.string.Turn_Off_Notification);

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Manage_Prayer_Times_Notification));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            manage_Notification = qcp_sharedPreference.getInt("manage_Notification", 0);
            builder.setSingleChoiceItems(new CharSequence[]{item1, item2, item3}, manage_Notification,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();

                            if (item == 0) {
                                // azan_time_onstart does not read manage_Notification, so storing
                                // the value after it has no effect on the alarms. It uses the
                                // method and location fields loaded in onResume.
                                azan_time_onstart(getLifecycleActivity());
                                qcp_sharedPreference.putInt("manage_Notification", 0);
                                binding.txtManagePrayerTimesNotification.setText(getString(R.string.Popup_Window_Notification));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);

                            } else if (item == 1) {
                                azan_time_onstart(getLifecycleActivity());
                                qcp_sharedPreference.putInt("manage_Notification", 1);
                                binding.txtManagePrayerTimesNotification.setText(getString(R.string.Simple_Notification));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);

                            } else if (item == 2) {
                                qcp_sharedPreference.putInt("manage_Notification", 2);
                                binding.txtManagePrayerTimesNotification.setText(getString(R.string.Turn_Off_Notification));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);

                            }

                        }
                    }
            );
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
    IN this method is used for the Managed vibration that is On or Off.
     */
    protected void openDialog_for_Manage_Vibration() {
        // The checked item comes straight from the stored 0 or 1, and each choice saves, relabels
        // and raises Is_updated_settings.
        try {
            CharSequence item1 = getString(R.string.Vibration_OFF);
            CharSequence item2 = getString(R.string.Vibration_ON);

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Manage_Vibration));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            Manage_Vibration = qcp_sharedPreference.getInt("Manage_Vibration", 0);
            builder.setSingleChoiceItems(new CharSequence[]{item1, item2}, Manage_Vibration,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            if (item == 0) {
                                qcp_sharedPreference.putInt("Manage_Vibration", 0);
                                binding.txtManageManageVibration.setText(getString(R.string.Vibration_OFF));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 1) {
                                qcp_sharedPreference.putInt("Manage_Vibration", 1);
                                binding.txtManageManageVibration.setText(getString(R.string.Vibration_ON));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            }
                        }
                    }
            );
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
    In this method user sets the time format as per the deference Format type.
     */
    protected void openDialog_for_Time_Formats() {
        // The four positions are saved directly as 0 to 3. Other screens reading time_Formats
        // depend on this order.
        try {
            CharSequence item1 = getString(R.string.hour_format_24);
            CharSequence item2 = getString(R.string.hour_format_12);
            CharSequence item3 = getString(R.string.hour_format_12_no_suffix);
            CharSequence item4 = getString(R.string.floating);

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Time_Formats));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
            builder.setSingleChoiceItems(new CharSequence[]{item1, item2, item3, item4}, time_Formats,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            if (item == 0) {
                                qcp_sharedPreference.putInt("time_Formats", 0);
                                binding.txtTimeFormats.setText(getString(R.string.hour_format_24));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 1) {
                                qcp_sharedPreference.putInt("time_Formats", 1);
                                binding.txtTimeFormats.setText(getString(R.string.hour_format_12));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 2) {
                                qcp_sharedPreference.putInt("time_Formats", 2);
                                binding.txtTimeFormats.setText(getString(R.string.hour_format_12_no_suffix));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 3) {
                                qcp_sharedPreference.putInt("time_Formats", 3);
                                binding.txtTimeFormats.setText(getString(R.string.floating));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            }
                        }
                    }
            );
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
    This method is user for  how much time you wants to display on layout for
    sohoor time before you have to imsac.
    */
    protected void openDialog_for_shoor_time_before_fajr_time() {
        // Builds 31 entries for 0 to 30 minutes, so a list position equals its minute count and is
        // stored as it is. For example, tapping the eleventh entry stores 10.
        try {
            CharSequence[] items = new CharSequence[31];
            for (int i = 0; i < items.length; i++) {
                if (i < 2) {
                    items[i] = String.valueOf(i) + " " + getString(R.string.minute_Title);
                } else {
                    items[i] = String.valueOf(i) + " " + getString(R.string.minutes_Title);
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Suhoor_time_selection));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            sohoor_time_before = qcp_sharedPreference.getInt("sohoor_time_before", 10);
            // The stored minute count is used as the checked position. It is valid while it stays
            // between 0 and 30, which the items built above allow.
            builder.setSingleChoiceItems(items, sohoor_time_before,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            // Builds the same row text as onResume, choosing singular for 0 and 1
                            // and plural from 2 upward.
                            str_sohor_time = item + " " + getString(R.string.minute_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);

                            if (item < 2) {
                                str_sohor_time = item + " " + getString(R.string.minute_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
                            } else {
                                str_sohor_time = item + " " + getString(R.string.minutes_Title) + " " + getString(R.string.before_Title) + " " + getString(R.string.Fajr);
                            }
                            qcp_sharedPreference.putInt("sohoor_time_before", item);
                            QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            binding.txtSohoorTimeBefore.setText(str_sohor_time);
                        }
                    }
            );
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
    for the Hijri date we select the Hijri Adjustment from the dialog popup view.
     */
    protected void openDialog_for_hijri_adustment() {
        try {
            // The list positions 0 to 4 are saved directly as the Hijri index, with position 2
            // meaning zero days.
            String[] items = new String[]{"-2 days", "-1 day", " 0 day", " 1 day", " 2 days"};

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.hijri_adjustment));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            Hijri_Adjustment = qcp_sharedPreference.getInt("Hijri_Adjustment", 2);
            // Unlike most rows, this choice does not touch Is_updated_settings.
            builder.setSingleChoiceItems(items, Hijri_Adjustment,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();

                            if (item == 0) {
                                qcp_sharedPreference.putInt("Hijri_Adjustment", 0);
                                binding.txtHijriAdjustment.setText("-2 days");
                            } else if (item == 1) {
                                qcp_sharedPreference.putInt("Hijri_Adjustment", 1);
                                binding.txtHijriAdjustment.setText("-1 days");
                            } else if (item == 2) {
                                qcp_sharedPreference.putInt("Hijri_Adjustment", 2);
                                binding.txtHijriAdjustment.setText("0 days");

                            } else if (item == 3) {
                                qcp_sharedPreference.putInt("Hijri_Adjustment", 3);
                                binding.txtHijriAdjustment.setText("1 days");

                            } else if (item == 4) {
                                qcp_sharedPreference.putInt("Hijri_Adjustment", 4);
                                binding.txtHijriAdjustment.setText("2 days");
                            }
                        }
                    }
            );
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
    In this methods User select the how we want to adjust our Time in High Latitude Countries for sunrise and suncit.
     */
    protected void openDialog_for_Adjusting_Methods() {
        // Three positions map to stored values 1 to 3. For example, the default 3 checks position
        // 2, and tapping position 0 stores 1.
        try {
            CharSequence item1 = getString(R.string.middle_of_night);
            CharSequence item2 = getString(R.string.th_of_night);
            CharSequence item3 = getString(R.string.angle60th_of_night);

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Adjusting_Methods));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
            // stored values start at 1, list positions at 0
            builder.setSingleChoiceItems(new CharSequence[]{item1, item2, item3}, adjusting_Methods - 1,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();

                            if (item == 0) {
                                qcp_sharedPreference.putInt("adjusting_Methods_new", 1);
                                binding.txtAdjustingMethods.setText(getString(R.string.middle_of_night));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 1) {
                                qcp_sharedPreference.putInt("adjusting_Methods_new", 2);
                                binding.txtAdjustingMethods.setText(getString(R.string.th_of_night));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 2) {
                                qcp_sharedPreference.putInt("adjusting_Methods_new", 3);
                                binding.txtAdjustingMethods.setText(getString(R.string.angle60th_of_night));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            }
                        }
                    }
            );
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
    in this method we open dialog box for the Calculation Methods
    in this method you show all user know how they want to calculate
    their time for the feeling Prayer time.
     */
    protected void openDialog_for_Calculation_Methods() {
        // The list position is stored unchanged, and azan_time_onstart passes the same number to
        // PrayTime.setCalcMethod, so this order must match PrayTime's method numbering.
        try {
            CharSequence item1 = getString(R.string.Ithna_Ashari);
            CharSequence item2 = getString(R.string.University_of_Islamic_Sciences);
            CharSequence item3 = getString(R.string.Islamic_Society_of_North_America);
            CharSequence item4 = getString(R.string.Muslim_World_League);
            CharSequence item5 = getString(R.string.Umm_al_Qura);
            CharSequence item6 = getString(R.string.Egyptian_General_Authority);
            CharSequence item7 = getString(R.string.Custom_Setting);
            CharSequence item8 = getString(R.string.Institute_of_Geophysics);

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Calculation_Methods));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
            builder.setSingleChoiceItems(new CharSequence[]{item1, item2, item3, item4, item5, item6, item7, item8}, calculation_Methods,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            if (item == 0) {
                                qcp_sharedPreference.putInt("calculation_Methods", 0);
                                binding.txtCalculationMethods.setText(getString(R.string.Ithna_Ashari));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 1) {
                                qcp_sharedPreference.putInt("calculation_Methods", 1);
                                binding.txtCalculationMethods.setText(getString(R.string.University_of_Islamic_Sciences));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 2) {
                                qcp_sharedPreference.putInt("calculation_Methods", 2);
                                binding.txtCalculationMethods.setText(getString(R.string.Islamic));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 3) {
                                qcp_sharedPreference.putInt("calculation_Methods", 3);
                                binding.txtCalculationMethods.setText(getString(R.string.Muslim_World_League));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 4) {
                                qcp_sharedPreference.putInt("calculation_Methods", 4);
                                binding.txtCalculationMethods.setText(getString(R.string.Umm_al_Qura));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 5) {
                                qcp_sharedPreference.putInt("calculation_Methods", 5);
                                binding.txtCalculationMethods.setText(getString(R.string.Egyptian_General_Authority));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 6) {
                                qcp_sharedPreference.putInt("calculation_Methods", 6);
                                binding.txtCalculationMethods.setText(getString(R.string.Custom_Setting));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 7) {
                                qcp_sharedPreference.putInt("calculation_Methods", 7);
                                binding.txtCalculationMethods.setText(getString(R.string.Institute_of_Geophysics));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            }
                        }
                    }
            );

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
     in this method user selects the search radius.
     */
    protected void openDialog_for_radius() {
        // The seven values are shown and stored by position. The default index 2 corresponds to
        // 2000.
        try {
            String[] items = new String[]{"500", "1000", "2000", "5000", "10000", "20000", "50000"};

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Radius));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            radius = qcp_sharedPreference.getInt("radius", 2);
            builder.setSingleChoiceItems(items, radius,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            if (item == 0) {
                                qcp_sharedPreference.putInt("radius", 0);
                                binding.txtRadius.setText("500");
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 1) {
                                qcp_sharedPreference.putInt("radius", 1);
                                binding.txtRadius.setText("1000");
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 2) {
                                qcp_sharedPreference.putInt("radius", 2);
                                binding.txtRadius.setText("2000");
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 3) {
                                qcp_sharedPreference.putInt("radius", 3);
                                binding.txtRadius.setText("5000");
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 4) {
                                qcp_sharedPreference.putInt("radius", 4);
                                binding.txtRadius.setText("10000");
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 5) {
                                qcp_sharedPreference.putInt("radius", 5);
                                binding.txtRadius.setText("20000");
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 6) {
                                qcp_sharedPreference.putInt("radius", 6);
                                binding.txtRadius.setText("50000");
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            }
                        }
                    }
            );

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
    In this area the user selects the distance unit, km or miles.
     */
    protected void openDialog_for_distance_unit() {
        // Position 0 is km and position 1 is miles, the same meaning that onResume uses for
        // labelling.
        try {
            CharSequence item1 = getString(R.string.km);
            CharSequence item2 = getString(R.string.miles);

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Distance_Unit));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            distance_Unit = qcp_sharedPreference.getInt("distance Unit", 0);
            builder.setSingleChoiceItems(new CharSequence[]{item1, item2}, distance_Unit,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            if (item == 0) {
                                qcp_sharedPreference.putInt("distance Unit", 0);
                                binding.txtDistanceUnit.setText(getString(R.string.km));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 1) {
                                qcp_sharedPreference.putInt("distance Unit", 1);
                                binding.txtDistanceUnit.setText(getString(R.string.miles));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            }
                        }
                    }
            );

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
    in this view you indicate your current location in two concept.
    1.Automatic Location , we calculate your current location automatically.
    2.Manual Location, at this you have it choose your own location you select it manually.
    */
    protected void openDialog_for_Location_settings() {
        // Location_selection is not written here. updateGPSCoordinates stores 0 once a fix
        // arrives, and onActivityResult stores 1 once a place is picked, so cancelling either flow
        // keeps the old mode.
        try {
            CharSequence item1 = getString(R.string.Automatic_current_Location);
            CharSequence item2 = getString(R.string.Manual_Location);
            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Location_Settings));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
            builder.setSingleChoiceItems(new CharSequence[]{item1, item2}, location_selection,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();

                            // The automatic path clears Is_updated_settings while the manual path
                            // sets it.
                            if (item == 0) {
                                get_current_location();
                                QCP_SharedPreference.putBoolean("Is_updated_settings", false);
                            } else if (item == 1) {
                                openAutocompleteActivity();
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            }
                        }
                    }
            );

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
    In this method we try to select its according to either Shafii or Hanafi.
    */
    protected void openDialog_for_Juristic_Methods() {
        // Stored 0 or 1 is passed unchanged to setAsrJuristic in azan_time_onstart.
        try {
            CharSequence item1 = getString(R.string.Shafii);
            CharSequence item2 = getString(R.string.Hanafi);

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Juristic_Methods));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
            builder.setSingleChoiceItems(new CharSequence[]{item1, item2}, juristic_Methods,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();

                            if (item == 0) {
                                qcp_sharedPreference.putInt("juristic_Methods", 0);
                                binding.txtJuristicMethods.setText(getString(R.string.Shafii));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);

                            } else if (item == 1) {
                                qcp_sharedPreference.putInt("juristic_Methods", 1);
                                binding.txtJuristicMethods.setText(getString(R.string.Hanafi));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);

                            }
                        }
                    }
            );
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /**
     * Returns the parent activity if there is one, otherwise the hosting activity.
     */
    private Context getDialogContext() {
        // An activity embedded in another activity has a parent, and dialogs are then attached to
        // that outer activity instead.
        Context context;
        if (getLifecycleActivity().getParent() != null)
            context = getLifecycleActivity().getParent();
        else
            context = getLifecycleActivity();

        return context;
    }

    /*
    calculates today's prayer times and schedules a daily repeating alarm for each of them,
    cancelling the alarms stored earlier.
    */
    public void azan_time_onstart(Context context) {
        // Builds today's prayer list from the current settings, cancels the alarms stored under
        // Pending_Intent, schedules a daily repeating alarm for each new entry, and stores the new
        // request codes for the next call. The whole method sits in an empty catch, so any failure
        // ends it without a trace.
        try {
            Log.d("dbl_value_Longitude", "" + QCP_Constant_Data.dbl_value_Longitude);

            Log.d("dbl_value_Latitude", "" + QCP_Constant_Data.dbl_value_Latitude);

            // PrayTime calculates the prayer timings in a location at any
            // timezone.
            PrayTime prayers = new PrayTime();
            // The device's base zone and daylight saving, both from PrayTime, feed the computed
            // timezone used when no fetched zone is current.
            double newtimezone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + newtimezone);
            double dst_saving = prayers.detectDaylightSaving();

            Log.e("detectDaylightSaving", "" + dst_saving);

            // A positive dst_saving is passed through getHoursFromMillis as a long, while zero or
            // a negative value is added unchanged. The daylights_time setting is added in both
            // branches, as -1 or +1 hour. This result is used only when Is_TIMEZONE_updated is
            // false.
            if (dst_saving > 0) {
                timezone = newtimezone + Double.parseDouble(QCP_Constant_Data.getHoursFromMillis((long) dst_saving)) + QCP_Constant_Data.getDaylightHours(daylights_time);
            } else {
                timezone = newtimezone + dst_saving + QCP_Constant_Data.getDaylightHours(daylights_time);
            }

            // This logs current_timezone, not the value just computed into timezone.
            Log.e("timezone", "" + current_timezone);
            //prayers time format you can 0,1,2,3
            prayers.setTimeFormat(0);
            //Adjust_time_high_latitude_countries
            if (adjusting_Methods == 0) {
                prayers.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                prayers.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                prayers.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                prayers.setAdjustHighLats(3);
            }
            // set juistic methods to the ASR
            if (juristic_Methods == 0) {
                prayers.setAsrJuristic(0);
            } else if (juristic_Methods == 1) {
                prayers.setAsrJuristic(1);
            }

            // set timing calculation Method by the user selection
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
            //Adjusting prayer time by adding custom number to its real value.
            int[] offsets = {0, 0, 0, 0, 0, 0, 0};
            prayers.tune(offsets);

            Date date = new Date();
            // A fresh calendar for now, so the prayer times are those of the current day on the
            // device.
            cal_prayer_time = Calendar.getInstance();
            ArrayList<String> prayerTimes = null;
            ArrayList<String> prayerNames = null;

            //get the prayer time with the stored timezone if it was updated,
            // otherwise with the timezone calculated above.
            if (qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, QCP_Constant_Data.dbl_value_Latitude,
                        QCP_Constant_Data.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            } else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, QCP_Constant_Data.dbl_value_Latitude,
                        QCP_Constant_Data.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }

            // With no times, nothing is cancelled or scheduled and Pending_Intent keeps its old
            // list.
            if (prayerTimes.size() > 0) {
                int id = APP_ID;
                prayer_list = new ArrayList<>();

                for (int i = 0; i < prayerTimes.size(); i++) {

                    // Sunrise and Sunset are left out of the alarm list by their names as returned
                    // by getTimeNames.
                    if (!prayerNames.get(i).equalsIgnoreCase("Sunrise")
                            && !prayerNames.get(i).equalsIgnoreCase("Sunset")) {
                        Prayer_Time_Data obj = new Prayer_Time_Data();
                        // The id keeps the index from PrayTime's full list, so the ids of the
                        // entries kept can skip the numbers of Sunrise and Sunset.
                        obj.setId(i);
                        obj.setPrayer_name(prayerNames.get(i));
                        obj.setPrayer_time(prayerTimes.get(i));

                        String str_prayer_time = prayerTimes.get(i);
                        // For example, "05:12" splits into hour 5 and minute 12, which are set on
                        // today's date with seconds and milliseconds zeroed.
                        String[] time = str_prayer_time.split(":");

                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                        cal.set(Calendar.MINUTE, Integer.parseInt(time[1]));
                        cal.set(Calendar.SECOND, 0);
                        cal.set(Calendar.MILLISECOND, 0);

                        obj.setCal_date(cal);
                        obj.setNotify_id(id);
                        prayer_list.add(obj);
                    }
                }

                prayer_list_cancel = new ArrayList<>();
                Gson gson = new Gson();
                // The JSON written by the previous call, or an empty string when none has been
                // stored.
                String cancel_list_str = qcp_sharedPreference.getString(PENDING_INTENT, "");

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                int oldrequestCode = 0;
                if (cancel_list_str != null && !TextUtils.isEmpty(cancel_list_str)) {
                    Type cancel_String_List = new TypeToken<ArrayList<Prayer_Time_Data>>() {
                    }.getType();
                    prayer_list_cancel = gson.fromJson(cancel_list_str, cancel_String_List);

                    // A PendingIntent matches on its request code and on Intent.filterEquals,
                    // which ignores extras. Rebuilding the intent for QCP_AlarmReceiver with the
                    // stored request code is therefore what lets cancel find the old alarm.
                    for (int i = 0; i < prayer_list_cancel.size(); i++) {
                        Intent old_intent = new Intent(context, QCP_AlarmReceiver.class);
                        old_intent.putExtra(QCP_Constant_Data.INDEX, prayer_list_cancel.get(i).getNotify_id());
                        old_intent.putExtra(QCP_Constant_Data.NAME, prayer_list_cancel.get(i).getPrayer_name());
                        old_intent.putExtra(QCP_Constant_Data.TIME, prayer_list_cancel.get(i).getPrayer_time());
                        //request code stored when the alarm was scheduled
                        oldrequestCode = prayer_list_cancel.get(i).getCurrent_time();
                        PendingIntent old_p_Intent = PendingIntent.getBroadcast(context, oldrequestCode,
                                old_intent, 0);
                        alarmManager.cancel(old_p_Intent);
                    }
                }
                // Emptied so that the list stored at the end holds only the alarms scheduled in
                // this call.
                prayer_list_cancel = new ArrayList<>();

                for (int i = 0; i < prayer_list.size(); i++) {
                    Prayer_Time_Data cancel_Obj = new Prayer_Time_Data();
                    // The request code is the current time in milliseconds cut down to an int,
                    // keeping only the low 32 bits, plus the entry's index so that entries made
                    // within one millisecond still get their own alarm. For example,
                    // 1,700,000,000,123 ms becomes -807,049,093, so negative codes are normal here.
                    int requestCode = (int) System.currentTimeMillis() + i;
                    Log.e("currentTime", "" + requestCode);
                    Intent service = new Intent(context, QCP_AlarmReceiver.class);
                    service.putExtra(QCP_Constant_Data.INDEX, prayer_list.get(i).getNotify_id());
                    service.putExtra(QCP_Constant_Data.NAME, prayer_list.get(i).getPrayer_name());
                    service.putExtra(QCP_Constant_Data.TIME, prayer_list.get(i).getPrayer_time());

                    // Each record copies the entry and adds its request code through
                    // setCurrent_time, which is the field the cancel loop above reads on the next
                    // call.
                    cancel_Obj.setId(prayer_list.get(i).getId());
                    cancel_Obj.setNotify_id(prayer_list.get(i).getNotify_id());
                    cancel_Obj.setPrayer_name(prayer_list.get(i).getPrayer_name());
                    cancel_Obj.setPrayer_time(prayer_list.get(i).getPrayer_time());
                    cancel_Obj.setCal_date(prayer_list.get(i).getCal_date());
                    cancel_Obj.setCurrent_time(requestCode);

                    // Flags 0 creates the PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE.
                    PendingIntent p_Intent = PendingIntent.getBroadcast(context, requestCode, service, 0);

                    // A time at or before now is moved to the next day. For example, Fajr at 05:12
                    // checked at 09:00 starts tomorrow at 05:12, and the stored record carries
                    // that shifted date.
                    if (prayer_list.get(i).getCal_date().getTimeInMillis() <= System.currentTimeMillis()) {

                        Calendar cal_next_date = prayer_list.get(i).getCal_date();
                        cal_next_date.add(Calendar.DAY_OF_MONTH, 1);

                        Log.e("cal_next_date.getTime()", "" + cal_next_date.getTime());
                        cancel_Obj.setCal_date(cal_next_date);
                        // 24 * 60 * 60 * 1000 = 86,400,000 ms, so each alarm repeats once a day
                        // from its first trigger. RTC_WAKEUP wakes the device at that wall-clock
                        // time.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                cal_next_date.getTimeInMillis(), 24 * 60 * 60 * 1000, p_Intent);


                    } else {
                        Log.e("getTime()", "" + prayer_list.get(i).getCal_date().getTime());

                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                prayer_list.get(i).getCal_date().getTimeInMillis(), 24 * 60 * 60 * 1000, p_Intent);
                    }


                    prayer_list_cancel.add(cancel_Obj);
                }
                // Saving the new list lets the next call cancel exactly these alarms.
                String cancle_Json = gson.toJson(prayer_list_cancel);
                qcp_sharedPreference.putString(PENDING_INTENT, cancle_Json);

            }
        } catch (Exception e) {
        }
    }

    /*
     in this area we mange Daylight_Time Formats.
     */
    protected void openDialog_for_Daylight_Time_Formats() {
        // Positions 0 to 2 are stored directly, and azan_time_onstart passes the stored value to
        // getDaylightHours.
        try {
            CharSequence item1 = getString(R.string.Auto);
            CharSequence item2 = getString(R.string.minus_hour);
            CharSequence item3 = getString(R.string.plus_hour);

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Daylight_Time_Formats));
            DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), negativeButtonClickListener);
            daylights_time = qcp_sharedPreference.getInt("daylights_time", 0);
            builder.setSingleChoiceItems(new CharSequence[]{item1, item2, item3}, daylights_time,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            if (item == 0) {
                                qcp_sharedPreference.putInt("daylights_time", 0);
                                binding.txtDaylightTimeFormats.setText(getString(R.string.Auto));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 1) {
                                qcp_sharedPreference.putInt("daylights_time", 1);
                                binding.txtDaylightTimeFormats.setText(getString(R.string.minus_hour));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
                            } else if (item == 2) {
                                qcp_sharedPreference.putInt("daylights_time", 2);
                                binding.txtDaylightTimeFormats.setText(getString(R.string.plus_hour));
                                QCP_SharedPreference.putBoolean("Is_updated_settings", true);

                            }
                        }
                    }
            );
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
    this method contain function for
    the open adhan sound.
    1.select full azan sets the full azan sound file.
    2.select azan sets the short azan sound file.
    3.select fajar azan sets the fajar azan file.
    4.select madina azan sets the madina azan file.

     */
    private void openDialog_for_Adhan_Sound() {
        // Builds the adhan dialog from adhan_sound_dialog. Play icons preview a sound through
        // play_sound, and tapping a row stores the choice, stops any preview and closes the
        // dialog.
        try {
            LayoutInflater inflater = LayoutInflater.from(getDialogContext());
            View dialogView = inflater.inflate(R.layout.adhan_sound_dialog, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getDialogContext());
            dialogBuilder.setIcon(R.mipmap.icon_launcher);
            dialogBuilder.setTitle(getString(R.string.Manage_Adhan_Sound));
            dialogBuilder.setView(dialogView);

            // With setCancelable(false), back and outside taps cannot close the dialog, so it
            // closes through Cancel or a row, and both stop the preview.
            dialogBuilder.setCancelable(false)
                    .setNegativeButton(getString(R.string.Cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                            mediaPlayer.pause();
                                            mediaPlayer.reset();
                                        }
                                        sound_play = false;
                                        selected_pos = -1;
                                        older_pos = -1;
                                    } catch (Exception ignored) {
                                    }
                                    dialog.cancel();
                                }
                            });

            // The dialog is created to get its window, the current attributes are copied, and they
            // are applied after show with full width and content height.
            final AlertDialog alertDialog = dialogBuilder.create();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = alertDialog.getWindow();
            lp.copyFrom(window.getAttributes());
            //This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.show();
            window.setAttributes(lp);

            LinearLayout ll_Adhan_sound, ll_Adhan_sound_full;
            ImageView img_Adhan_sound_full, img_play_Adhan_sound_full, img_select_Adhan_sound_full, img_Adhan_sound, img_play_Adhan_sound, img_select_Adhan_sound,
                    img_fajr_Adhan, img_play_fajar_Adhan, img_select_fajar_Adhan, img_madina_Adhan, img_play_madina_Adhan, img_select_madina_Adhan;

            ll_Adhan_sound_full = dialogView.findViewById(R.id.ll_Adhan_sound_full);
            img_Adhan_sound_full = dialogView.findViewById(R.id.img_Adhan_sound_full);
            img_play_Adhan_sound_full = dialogView.findViewById(R.id.img_play_Adhan_sound_full);
            img_select_Adhan_sound_full = dialogView.findViewById(R.id.img_select_Adhan_sound_full);


            ll_Adhan_sound = dialogView.findViewById(R.id.ll_Adhan_sound);
            img_Adhan_sound = dialogView.findViewById(R.id.img_Adhan_sound);
            img_play_Adhan_sound = dialogView.findViewById(R.id.img_play_Adhan_sound);
            img_select_Adhan_sound = dialogView.findViewById(R.id.img_select_Adhan_sound);

            img_fajr_Adhan = dialogView.findViewById(R.id.img_fajr_Adhan);
            img_play_fajar_Adhan = dialogView.findViewById(R.id.img_play_fajar_Adhan);
            img_select_fajar_Adhan = dialogView.findViewById(R.id.img_select_fajar_Adhan);

            img_madina_Adhan = dialogView.findViewById(R.id.img_madina_Adhan);
            img_play_madina_Adhan = dialogView.findViewById(R.id.img_play_madina_Adhan);
            img_select_madina_Adhan = dialogView.findViewById(R.id.img_select_madina_Adhan);

            // Every icon starts in background_black_color, except the Fajr and Madina selection
            // icons, which start in black_transparnt. The block below then marks the current
            // choice.
            img_Adhan_sound_full.setColorFilter(getResources().getColor(R.color.background_black_color));
            img_play_Adhan_sound_full.setColorFilter(getResources().getColor(R.color.background_black_color));
            img_select_Adhan_sound_full.setColorFilter(getResources().getColor(R.color.background_black_color));

            img_Adhan_sound.setColorFilter(getResources().getColor(R.color.background_black_color));
            img_play_Adhan_sound.setColorFilter(getResources().getColor(R.color.background_black_color));
            img_select_Adhan_sound.setColorFilter(getResources().getColor(R.color.background_black_color));

            img_fajr_Adhan.setColorFilter(getResources().getColor(R.color.background_black_color));
            img_play_fajar_Adhan.setColorFilter(getResources().getColor(R.color.background_black_color));
            img_select_fajar_Adhan.setColorFilter(getResources().getColor(R.color.black_transparnt));

            img_madina_Adhan.setColorFilter(getResources().getColor(R.color.background_black_color));
            img_play_madina_Adhan.setColorFilter(getResources().getColor(R.color.background_black_color));
            img_select_madina_Adhan.setColorFilter(getResources().getColor(R.color.black_transparnt));

            // The stored choice decides which selection icon is dark. Indices 2 and 3 change the
            // icons only when a subscription id is present, and opening the dialog with index 0, 1
            // or a subscribed 2 or 3 already sets Is_updated_settings.
            adhan_sound = qcp_sharedPreference.getInt("Adhan_sound", 0);
            if (adhan_sound == 0) {
                img_select_Adhan_sound_full.setColorFilter(getResources().getColor(R.color.background_black_color));
                img_select_Adhan_sound.setColorFilter(getResources().getColor(R.color.black_transparnt));

                // Subscribers see the save icon on the Fajr and Madina rows instead of the
                // layout's icon.
                if (subscription_ProductId != null) {
                    img_select_madina_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setColorFilter(getResources().getColor(R.color.black_transparnt));
                    img_select_madina_Adhan.setColorFilter(getResources().getColor(R.color.black_transparnt));
                }

                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
            } else if (adhan_sound == 1) {
                img_select_Adhan_sound_full.setColorFilter(getResources().getColor(R.color.black_transparnt));
                img_select_Adhan_sound.setColorFilter(getResources().getColor(R.color.background_black_color));

                if (subscription_ProductId != null) {
                    img_select_madina_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setColorFilter(getResources().getColor(R.color.black_transparnt));
                    img_select_madina_Adhan.setColorFilter(getResources().getColor(R.color.black_transparnt));
                }

                QCP_SharedPreference.putBoolean("Is_updated_settings", true);
            } else if (adhan_sound == 2) {
                if (subscription_ProductId != null) {
                    img_select_Adhan_sound_full.setColorFilter(getResources().getColor(R.color.black_transparnt));
                    img_select_Adhan_sound.setColorFilter(getResources().getColor(R.color.black_transparnt));
                    img_select_madina_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setColorFilter(getResources().getColor(R.color.background_black_color));
                    img_select_madina_Adhan.setColorFilter(getResources().getColor(R.color.black_transparnt));

                    QCP_SharedPreference.putBoolean("Is_updated_settings", true);

                }
            } else if (adhan_sound == 3) {
                if (subscription_ProductId != null) {
                    img_select_Adhan_sound_full.setColorFilter(getResources().getColor(R.color.black_transparnt));
                    img_select_Adhan_sound.setColorFilter(getResources().getColor(R.color.black_transparnt));
                    img_select_madina_Adhan.setImageResource(R.mipmap.save);
                    img_select_fajar_Adhan.setImageResource(R.mipmap.save);
                    img_select_madina_Adhan.setColorFilter(getResources().getColor(R.color.background_black_color));
                    img_select_fajar_Adhan.setColorFilter(getResources().getColor(R.color.black_transparnt));

                    QCP_SharedPreference.putBoolean("Is_updated_settings", true);

                }
            }

            // Each play icon records its row in selected_pos and hands all four icons to
            // play_sound, which redraws them from the shared position fields.
            img_play_Adhan_sound_full.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_pos = 0;
                    play_sound(img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
                }
            });

            img_play_Adhan_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_pos = 1;
                    play_sound(img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
                }
            });

            img_play_fajar_Adhan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_pos = 2;
                    play_sound(img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);


                }
            });

            img_play_madina_Adhan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_pos = 3;
                    play_sound(img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);


                }
            });

            // Stores 0, relabels the settings row, stops any playing preview, clears the preview
            // state so the next opening starts fresh, and closes the dialog.
            ll_Adhan_sound_full.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    } catch (Exception ignored) {
                    }
                    alertDialog.cancel();
                }
            });

            // The same steps as the full row, storing 1 for the short adhan.
            ll_Adhan_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    } catch (Exception ignored) {
                    }
                    alertDialog.cancel();
                }
            });

            // The Madina row; it saves Madina's adhan (3) for subscribers.
            LinearLayout ll_Adhan_sound_fajr1 = dialogView.findViewById(R.id.ll_Adhan_sound_madina);
            ll_Adhan_sound_fajr1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a subscription id the tap does nothing and the dialog stays open.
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
                        } catch (Exception ignored) {
                        }
                        alertDialog.cancel();
                    }

                }
            });

        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /*
  In this method we develop all logic to select that play sound and for select adhan.
   */
    private void play_sound(ImageView img_play_Adhan_sound_full, ImageView img_play_Adhan_sound, ImageView img_play_fajar_Adhan, ImageView img_play_madina_Adhan) {
        // A different row from older_pos stops the current player and starts the new sound.
        // Tapping the same row again stops it when sound_play is true. For example, tapping row 1
        // with nothing playing starts it and sets older_pos to 1, a second tap on row 1 stops it
        // and resets older_pos to -1, and tapping row 2 instead switches to row 2.
        try {

            if (selected_pos != older_pos) {
                //pause previous ringtone if playing
                if (mediaPlayer != null) {
                    // The previous sound is paused and reset before the field is replaced with a
                    // new player below.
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
                // azan_full is the fallback, so a selected_pos outside 0 to 3 plays the full
                // adhan.
                Uri notification = Uri.parse("android.resource://" + getLifecycleActivity().getPackageName() + "/raw/azan_full");
                if (selected_pos == 0) {
                    notification = Uri.parse("android.resource://" + getLifecycleActivity().getPackageName() + "/raw/azan_full");
                } else if (selected_pos == 1) {
                    notification = Uri.parse("android.resource://" + getLifecycleActivity().getPackageName() + "/raw/azan");
                } else if (selected_pos == 2) {
                    notification = Uri.parse("android.resource://" + getLifecycleActivity().getPackageName() + "/raw/azan_fajr");
                } else if (selected_pos == 3) {
                    notification = Uri.parse("android.resource://" + getLifecycleActivity().getPackageName() + "/raw/azan_madina");
                }
                // MediaPlayer.create returns null when the resource cannot be prepared. start then
                // throws, and the outer catch ends the call with the state fields unchanged.
                mediaPlayer = MediaPlayer.create(getLifecycleActivity(), notification);
                mediaPlayer.start();
                sound_play = true;

                // On natural completion the icon of the row in selected_pos at that moment goes
                // back to play, and older_pos becomes -1, so tapping the same row again replays it
                // instead of stopping it.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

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
                    }
                });

                // When switching rows, the old row is first reset through updateView and the new
                // row is then marked with the stop icon.
                if (older_pos != -1) {
                    updateView(older_pos, false, img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
                }
                updateView(selected_pos, true, img_play_Adhan_sound_full, img_play_Adhan_sound, img_play_fajar_Adhan, img_play_madina_Adhan);
                older_pos = selected_pos;
            } else {
                // Reached when the tapped row equals older_pos. It stops the player only if
                // sound_play is true, and in every case it clears the state so the next tap starts
                // playback.
                if (sound_play) {
                    //pause previous ringtone if playing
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

        } catch (Exception ignored) {
        }
    }

    /**
     * With play true, the row at index shows the stop icon and the other three show play. With
     * play false, all four show play whatever the index.
     */
    private void updateView(int index, boolean play, ImageView img_play_Adhan_sound_full, ImageView img_play_Adhan_sound, ImageView img_play_fajar_Adhan, ImageView img_play_madina_Adhan) {
        try {
            if (play) {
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
            Log.e("updateView Exception", e.toString());
        }

    }

    /*
    here we close the media player.
     */
    @Override
    public void onStop() {
        // Leaving the screen silences the preview and clears its state. The player object itself
        // is kept in the field.
        super.onStop();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
            sound_play = false;
            selected_pos = -1;
            older_pos = -1;
        } catch (Exception ignored) {
        }
    }

    //stop any playing sound.
    @Override
    public void onDestroy() {
        // The same clean-up as onStop, for when the fragment is destroyed without a prior stop
        // having silenced the sound.
        super.onDestroy();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
            sound_play = false;
            selected_pos = -1;
            older_pos = -1;
        } catch (Exception ignored) {
        }
    }

    /*
    in this menthod we display the city and country name for the stored latitude and longitude.
     */
    public void display_city_state_country() {   //get location name form latitude and longitude
        // Asks Geocoder for at most one address at the stored coordinates and shows "city,
        // country" or whichever part exists. For example, locality "Lyon" and country "France"
        // give "Lyon, France". An empty result makes get(0) throw, and the catch leaves the label
        // as it was.
        try {
            Geocoder geocoder;
            List<Address> addresses = null;
            geocoder = new Geocoder(getLifecycleActivity(), Locale.getDefault());
            addresses = geocoder.getFromLocation(QCP_Constant_Data.dbl_value_Latitude, QCP_Constant_Data.dbl_value_Longitude, 1); // 1 = max number of results
            String city = addresses.get(0).getLocality();
            String country = addresses.get(0).getCountryName();

            String cityName = null;
            if (city != null) {
                cityName = city;
            }
            if (country != null) {
                if (cityName != null) {
                    cityName = cityName + ", " + country;
                } else {
                    cityName = country;
                }
            }
            // When both the city and the country are null, cityName stays null and the label is
            // set to empty text.
            binding.txtLocationTitle.setText(cityName);
            Log.e("cityName", "" + cityName);

        } catch (Exception e) {
            Log.e("getFromLocation", "" + e.toString());
        }
    }

    /*
       if we select the manual location it first shows the reward popup unless ads are removed,
       then it opens the place autocomplete.
     */
    private void openAutocompleteActivity() {
        // The reward popup is started for result with code 101, and onActivityResult continues to
        // handleManualLocation on RESULT_OK. With ads removed the popup is skipped.
        try {
            if (Ad_Remove_Flag == false) {
                startActivityForResult(new Intent(getLifecycleActivity(), Reward_Add_POPUP_Activity_manual_location.class), 101);

            } else {
                handleManualLocation();

            }

        } catch (Exception e) {
            Log.e("openAutocompleteActivityException", e.toString());
        }

    }

    /**
     * Uses the cached Places key when there is one. Otherwise, when online, it asks getPlaceKey
     * for a key and reads the preference again, opening autocomplete only if a key is now present.
     * Offline, it shows the no-internet dialog.
     */
    private void handleManualLocation() {
        if (QCP_Constant_Data.GOOGLE_API_KEY != null) {
            manageManualLocationIntent();
        } else {
            if (QCP_Constant_Data.isInternetConnectionAvailable(getLifecycleActivity())) {
                QCP_Constant_Data.getPlaceKey(getLifecycleActivity());

                QCP_Constant_Data.GOOGLE_API_KEY = qcp_sharedPreference.getString("gstcalc_android_place_apikey");

                if (QCP_Constant_Data.GOOGLE_API_KEY != null) {
                    manageManualLocationIntent();

                }
            } else {
                QCP_Constant_Data.DialogNoInterNet(getLifecycleActivity());
            }

        }

    }

    /*
        on activity result manage for the for the REQUEST_CODE_AUTOCOMPLETE.
         */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two results: the autocomplete place, with code REQUEST_CODE_AUTOCOMPLETE, and
        // the reward popup, with code 101. Any other code only reaches the superclass.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_AUTOCOMPLETE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    if (place != null) {
                        // getAddress and getLatLng have values because manageManualLocationIntent
                        // requests the ADDRESS and LAT_LNG fields.
                        String address = place.getAddress().toString();
                        if (address != null) {
                            binding.txtLocationTitle.setText(address);
                        }

                        LatLng latLng = place.getLatLng();
                        if (latLng != null) {
                            double longitude = latLng.longitude;
                            double latitude = latLng.latitude;
                            Log.e("longitude", latitude + " " + longitude);

                            // Rounds to six decimals with an English locale, so the formatted text
                            // uses '.' and parses back on devices whose locale writes decimals
                            // with a comma. For example, 21.4224779 becomes "21.422478" and then
                            // 21.422478.
                            double dbl_value_Latitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", latitude));
                            double dbl_value_Longitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", longitude));
                            QCP_Constant_Data.dbl_value_Latitude = dbl_value_Latitude;
                            QCP_Constant_Data.dbl_value_Longitude = dbl_value_Longitude;

                            // The task is started only after the static coordinates are updated,
                            // because doInBackground builds its request from those fields and
                            // ignores the URL passed to execute.
                            new get_time_zone().execute(QCP_Constant_Data.get_time_zone_url);

                            qcp_sharedPreference.putDouble_to_Long("Latitude", dbl_value_Latitude);
                            qcp_sharedPreference.putDouble_to_Long("Longitude", dbl_value_Longitude);
                            qcp_sharedPreference.putInt("Location_selection", 1);
                            // Set to false so azan_time_onstart uses the device-derived zone until
                            // get_time_zone stores the fetched one and sets the flag to true
                            // again.
                            QCP_SharedPreference.putBoolean("Is_TIMEZONE_updated", false);
                        }
                    }
                } catch (Exception e) {
                    Log.e("REQUEST_CODE_AUTOCOMPLETE", e.toString());
                }
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // RESULT_ERROR carries a Status that is logged. Other result codes, such as a
                // cancel, change nothing.
                Status status = PlaceAutocomplete.getStatus(getLifecycleActivity(), data);
                Log.e(TAG, "Error: Status = " + status.toString());
            }
        } else if (requestCode == 101) {
            // Only RESULT_OK from the reward popup goes on to the Places flow, and a cancel only
            // logs.
            if (resultCode == Activity.RESULT_OK) {
                Log.e("RESULT", "RESULT_OK");
                handleManualLocation();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.e("RESULT", "RESULT_CANCELED");
            }
        }
    }

    /*
    Requests the device's current location from the network or GPS provider.
     */
    private void get_current_location() {
        // Checks both providers, asks the network provider first and GPS only if no location is
        // known yet, and feeds each last-known location to updateGPSCoordinates. Later fixes
        // arrive through MyLocationListener.
        try {
            // Get the location manager
            locationManager = (LocationManager) getLifecycleActivity().getSystemService(Context.LOCATION_SERVICE);
            //LOCATION listener
            mlocListener = new MyLocationListener();

            // Get the status of GPS and network
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


            // Try to get Altitude
            try {
                if (locationManager != null) {
                    // The altitude-support result is discarded. A missing GPS provider makes
                    // getProvider return null, and the inner catch absorbs the exception.
                    locationManager.getProvider(LocationManager.GPS_PROVIDER).supportsAltitude();
                }
            } catch (Exception ex) {
            }

            // if none services are enable
            if (!isGPSEnabled && !isNetworkEnabled) {
                show_alert();
            } else {

                //If Network Enable
                if (isNetworkEnabled) {
                    // Get a fix every 60 sec, and an update every 10 meters
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, mlocListener);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        updateGPSCoordinates(LocationObj = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                    }
                }
                //If GPS Enable
                if (isGPSEnabled) {
                    // Get a fix every 60 sec, and an update every 10 meters
                    if (LocationObj == null) {
                        // Reached only when the network step gave no location. A non-null fix
                        // there has already removed the listener and nulled locationManager.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, mlocListener);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            updateGPSCoordinates(LocationObj = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        }
                    }
                } else {
                    show_alert();
                }
            }
        } catch (Exception e) {
            Log.e("Error : Location",
                    "Impossible to connect to LocationManager", e);
        }
    }

    /**
     * The positive button opens the system location-source settings. The neutral Cancel button
     * just closes the dialog.
     */
    public void show_alert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getDialogContext());
        dialog.setTitle("");
        dialog.setMessage(getResources().getString(R.string.Sorry_qibla));

        // User pressed the Settings button.
        String settings = getResources().getString(R.string.action_settings);
        dialog.setPositiveButton(settings, new DialogInterface.OnClickListener() {

            /** Click Listener to handle the 'Settings' */
            public void onClick(DialogInterface dialog,
                                int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        try {
                            Intent settingsintent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(settingsintent);
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        });

        // User pressed the Cancel button.
        String cancel = getResources().getString(R.string.Cancel);
        dialog.setNeutralButton(cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Update Longitute , Latitude and Altitude.
     *
     * @param location returns the current location of the GPS.
     */
    public void updateGPSCoordinates(Location location) {
        // Rounds the fix to six decimals. When it differs from the static coordinates, it stores
        // the new coordinates, the device base zone and automatic mode, then refreshes the place
        // label. After any non-null fix it unregisters the listener, so a single fix ends each
        // request.
        try {
            if (location != null) {
                double dbl_value_Latitude_automatic = location.getLatitude();
                double dbl_value_Longitude = location.getLongitude();
                double dbl_value_Altitude = location.getAltitude();
                // The English locale keeps '.' as the decimal separator so that the formatted text
                // parses back. For example, 51.50735123 becomes 51.507351.
                dbl_value_Latitude_automatic = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", dbl_value_Latitude_automatic));
                dbl_value_Longitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", dbl_value_Longitude));
                dbl_value_Altitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", dbl_value_Altitude));

                Log.e("getLatitude_automatic", "" + dbl_value_Latitude_automatic);
                Log.e("getLongitude", "" + dbl_value_Longitude);
                Log.e("getAltitude", "" + dbl_value_Altitude);

                location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
                // Exact double comparison works here because both sides have been rounded to six
                // decimals by the same formatting.
                if (QCP_Constant_Data.dbl_value_Latitude != dbl_value_Latitude_automatic ||
                        QCP_Constant_Data.dbl_value_Longitude != dbl_value_Longitude) {
                    QCP_Constant_Data.dbl_value_Latitude = dbl_value_Latitude_automatic;
                    QCP_Constant_Data.dbl_value_Longitude = dbl_value_Longitude;
                    QCP_Constant_Data.dbl_value_Altitude = dbl_value_Altitude;

                    qcp_sharedPreference.putDouble_to_Long("Latitude", dbl_value_Latitude_automatic);
                    qcp_sharedPreference.putDouble_to_Long("Longitude", dbl_value_Longitude);
                    qcp_sharedPreference.putDouble_to_Long("Altitude", dbl_value_Altitude);
                    qcp_sharedPreference.putInt("Location_selection", 0);

                    // Automatic location stores the device's own base zone instead of fetching
                    // one. Is_TIMEZONE_updated is set to false right after, so azan_time_onstart
                    // computes the zone until a fetch sets the flag to true.
                    double time_zone = QCP_Constant_Data.getBaseTimeZone();
                    Log.e("time_zone", "" + time_zone);
                    qcp_sharedPreference.putString("KEY_time_zone", String.valueOf(time_zone));
                    QCP_SharedPreference.putBoolean("Is_TIMEZONE_updated", false);

                    display_city_state_country();
                }

                // Remove the listener you previously added
                locationManager.removeUpdates(mlocListener);
                locationManager = null;
            }
        } catch (Exception e) {


        }
    }

    /*
    get the time zone value and setup permanently for the new passed Longitude and Latitude value.
    */
    private class get_time_zone extends AsyncTask<String, Void, String> {

        /**
         * Does nothing before the background work.
         */
        @Override
        protected void onPreExecute() {

        }

        /**
         * Runs off the main thread. It fetches the zone for the static coordinates and
         * create_timestamp, stores the sum of the raw and daylight offsets in hours as
         * KEY_time_zone, and sets Is_TIMEZONE_updated. Every path returns null, and any failure is
         * only logged.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                // The URL is built from the static coordinates and create_timestamp; the parameter
                // given to execute() is not read. An example result is get_time_zone_url +
                // "51.5,-0.12&timestamp=1700000000", followed by "&key=" and the key.
                String requestUrl = QCP_Constant_Data.get_time_zone_url + QCP_Constant_Data.dbl_value_Latitude + ","
                        + QCP_Constant_Data.dbl_value_Longitude + "&timestamp=" + create_timestamp;
                Log.e("requestUrl", requestUrl);
                try {
                    // The key is appended as a query parameter, and a null or empty reply ends the
                    // task without changing the stored zone.
                    String result = Util.openUrl(requestUrl + "&key=" + QCP_Constant_Data.GOOGLE_API_KEY, "GET", null);
                    if (result == null || TextUtils.isEmpty(result)) {
                        return null;
                    }
                    Log.e("RESULT", result);
                    JSONObject jsonObject = new JSONObject(result);
                    // JSONObject.getString turns numeric values into strings, so parseDouble below
                    // reads them. A missing field throws and is caught, leaving the stored zone
                    // unchanged.
                    String str_dstOffset = jsonObject.getString("dstOffset");
                    String str_rawOffset = jsonObject.getString("rawOffset");
                    Log.e("str_dstOffset", "" + str_dstOffset);
                    Log.e("str_rawOffset", "" + str_rawOffset);
                    double rawOffset = Double.parseDouble(str_rawOffset);
                    double dstOffset = Double.parseDouble(str_dstOffset);

                    // offsets are in seconds, converted to hours
                    double time_zone = (rawOffset == 0.0 ? 0.0
                            : Double.parseDouble(String.format(Locale.ENGLISH, "%.1f", rawOffset / 3600.0)))
                            + (dstOffset != 0.0
                            ? Double.parseDouble(String.format(Locale.ENGLISH, "%.1f", dstOffset / 3600.0)) : 0.0);
                    // Each offset is rounded to one decimal of hours. For example, a rawOffset of
                    // 19800 gives 5.5 and a dstOffset of 3600 gives 1.0, so the stored zone is
                    // 6.5. An offset of 20700 seconds, which is 5.75 hours, is rounded to 5.8.
                    Log.e("time_zone", "" + time_zone);
                    qcp_sharedPreference.putString("KEY_time_zone", String.valueOf(time_zone));
                    // Setting the flag to true makes azan_time_onstart use this stored zone
                    // instead of the device-derived one.
                    QCP_SharedPreference.putBoolean("Is_TIMEZONE_updated", true);
                } catch (MalformedURLException mue) {
                    mue.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e("Exception", "" + e.toString());
            }
            return null;
        }

        /**
         * Nothing is done with the result on the main thread. The preference writes in
         * doInBackground are the whole effect.
         */
        @Override
        protected void onPostExecute(String result) {
        }
    }

    /*
    You have use this location listener to meager the current location of the user by using location manager
    and update the GPS coordinate accordingly from his current location.
    */
    public class MyLocationListener implements LocationListener {
        /**
         * Forwards every non-null fix to updateGPSCoordinates, which unregisters this listener
         * after handling it.
         */
        public void onLocationChanged(Location loc) {
            try {
                if (loc != null) {
                    updateGPSCoordinates(loc);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Provider state changes are ignored. get_current_location reads the provider states
         * itself when it runs.
         */
        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    /*
   Shows the data collection dialog with links to the privacy policy and settings.
    */
    protected void open_raltatia_dialog() {
        // Builds a transparent-background dialog whose policy text carries two links: "Privacy
        // Policy" opens the policy page, and "settings" closes the dialog. OK saves KEY_help as
        // true and dismisses it.
        if (raltaTia_display_oneTime == false) {
            try {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity());
                RaltaTiaDialogBinding dialogBinding = RaltaTiaDialogBinding.inflate(getLayoutInflater());

                dialogBuilder.setView(dialogBinding.getRoot());

                alert = dialogBuilder.create();
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialogBinding.txtWelcomeToApp.setText(getString(R.string.welcome_to_));
                // The scrolling method is replaced at the end of the inner block by
                // LinkMovementMethod, which also scrolls and makes the spans clickable.
                dialogBinding.txtPrivacyPolicyText.setMovementMethod(new ScrollingMovementMethod());

                try {
                    String text = getString(R.string.privacy_policy_text);

                    SpannableString ss = new SpannableString(text);

                    // The literals 14 and 8 are the lengths of "Privacy Policy" and "settings".
                    // When a translation lacks either phrase, indexOf gives -1 and setSpan throws.
                    // The inner catch then skips the links and the OK listener, but the dialog is
                    // still shown.
                    int startIndexOfLink = text.indexOf("Privacy Policy");
                    ss.setSpan(new MyClickableSpan(text), startIndexOfLink, startIndexOfLink + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int startIndexOfLink1 = text.indexOf("settings");
                    ss.setSpan(new MyClickableSpan_(text), startIndexOfLink1, startIndexOfLink1 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                    dialogBinding.txtPrivacyPolicyText.setText(ss);
                    dialogBinding.txtPrivacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

                    dialogBinding.txtDialogOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // OK records consent again and closes the dialog. Turning the
                                // switch off later writes false.
                                QCP_SharedPreference.putBoolean("KEY_help", true);
                                if (alert != null) {
                                    alert.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("open_raltatia_dialog Exception ", "" + e.toString());
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("Error playing file:- ", "" + e.toString());
                }
                alert.show();
                // Called after show, this stops the back key and outside taps from closing the
                // dialog.
                alert.setCancelable(false);
            } catch (Exception e) {
                Log.e("Error playing file:- ", "" + e.toString());
            }
        }
    }

    /**
     * The span on the word "settings". Tapping it only dismisses the consent dialog, and the
     * stored clickedString is not read.
     */
    class MyClickableSpan_ extends ClickableSpan {
        String clicked;

        public MyClickableSpan_(String clickedString) {
            clicked = clickedString;
        }

        @Override
        public void onClick(View textView) {
            if (alert != null) {
                alert.dismiss();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding updateDrawState this way keeps the paint's colour and only adds underline
            // and fake bold.
            ds.setUnderlineText(true);
            ds.setFakeBoldText(true);
        }
    }

    /**
     * The span on "Privacy Policy". It tries to open the page with a viewing activity, and when
     * starting that fails it opens the same address in WebViewActivity.
     */
    class MyClickableSpan extends ClickableSpan {
        String clicked;

        public MyClickableSpan(String clickedString) {
            clicked = clickedString;
        }

        @Override
        public void onClick(View textView) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-publisher.example/privacy.html"));
                startActivity(browserIntent);
            } catch (Exception e) {
                Log.e("Error ", e.toString());
                Intent goToWebPage = new Intent(getLifecycleActivity(), WebViewActivity.class);

                goToWebPage.putExtra("URL", "https://www.app-publisher.example/privacy.html");
                startActivity(goToWebPage);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setFakeBoldText(true);
        }
    }

    /*
     Manual location using the place place of google api.
 */
    private void manageManualLocationIntent() {
        // Initialize the SDK
        Places.initialize(getLifecycleActivity(), QCP_Constant_Data.GOOGLE_API_KEY);
        // Create a new Places client instance
        Places.createClient(getLifecycleActivity());
        // initialize has already run two lines above, so this check is a second attempt with the
        // same key in case the first left Places uninitialized.
        if (!Places.isInitialized()) {
            Places.initialize(getLifecycleActivity(), QCP_Constant_Data.GOOGLE_API_KEY);
        }
        // These are the fields returned with the chosen place. onActivityResult reads the address
        // and LAT_LNG from them.
        List<Place.Field> fieldList = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fieldList)
                .build(getLifecycleActivity());
        // The chosen place comes back to onActivityResult under REQUEST_CODE_AUTOCOMPLETE.
        startActivityForResult(intent, REQUEST_CODE_AUTOCOMPLETE);
    }


}
