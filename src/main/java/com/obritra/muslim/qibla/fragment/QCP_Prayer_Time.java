package com.obritra.muslim.qibla.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Activity.QCP_AlarmReceiver;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;
import com.obritra.muslim.qibla.utils.Util;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpPrayerTimeBinding;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.json.JSONObject;

public class QCP_Prayer_Time extends Fragment implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    private static QCP_Prayer_Time instance;
    private MenuItem Ad_Remove_Item;
    private MenuItem settingsItem;
    /**
     * Gives the date half of the countdown target text built in azan_time_onstart; with the time
     * appended it must match the "yyyy-MM-dd HH:mm" pattern that countDownStart_next_prayer_time
     * parses.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * calendar supplies "now" for current_time_stamp, while cal_prayer_time is the day handed to
     * PrayTime.getPrayerTimes and is reset to the current instant in onResume, joda_time and
     * azan_time_onstart.
     */
    private Calendar calendar, cal_prayer_time;
    /**
     * timezone is derived from PrayTime's base zone plus its daylight value; current_timezone is
     * parsed from the stored KEY_time_zone string. The Is_TIMEZONE_updated preference picks which
     * of the two getPrayerTimes receives.
     */
    private double timezone, current_timezone;
    /**
     * current_time_stamp is in milliseconds and is compared against each prayer's Calendar;
     * current_stamp is the same instant in seconds and becomes the timestamp parameter of the
     * time-zone lookup URL.
     */
    private long current_time_stamp, current_stamp;
    private int year, month, day;
    private String hijri_date, hijri_month, hiji_year, hijri_full_date;
    private String[] islam_months;
    private String current_date;
    /**
     * Request code for the autocomplete screen; onActivityResult handles only results that carry
     * this value.
     */
    private int REQUEST_CODE_AUTOCOMPLETE = 1234;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Stored setting: 1 shifts every shown time back one hour through get_minus_one, 2 forward
     * through get_plus_one, and any other value leaves the times as PrayTime returns them; it is
     * also passed to ConstantData.getDaylightHours.
     */
    private int daylights_time;
    private int calculation_Methods;
    private int juristic_Methods;
    private int adjusting_Methods;
    private int time_Formats;
    private Location LocationObj;
    private LocationManager locationManager;
    private LocationListener mlocListener;
    private boolean isGPSEnabled;
    private boolean isNetworkEnabled;
    private String formated_date;
    private Date eventDate;
    private String counter_date_event;
    private Calendar dayCalendar;
    public PendingResult<LocationSettingsResult> result;
    private LocationRequest mLocationRequest;
    private Menu menu;
    /**
     * Written into each prayer entry as its notify id and sent to the alarm receiver as the INDEX
     * extra.
     */
    private int APP_ID = 10000;
    private final String IS_NOTIFICATIONS_SET = "Is Notifications Set";
    /**
     * Preference key holding the JSON list of alarms scheduled by the last azan_time_onstart run,
     * which the next run reads back to cancel them.
     */
    private final String PENDING_INTENT = "Pending_Intent";
    /**
     * Rebuilt on each azan_time_onstart call with one entry per time that is neither Sunrise nor
     * Sunset; it feeds both the next-prayer search and the alarm scheduling.
     */
    private ArrayList<PrayerTimeData> prayer_list;
    /**
     * Index into PrayTime's result list of the upcoming time, or -1 while no upcoming time has
     * been found; the Isha branch sets it to 0 for tomorrow's Fajr.
     */
    private int current_prayer_Time = -1;
    private int current_Next_prayer_Time = -1;
    private String Next_prayer_Time = "";
    private boolean current_prayer_Time_flag = false;
    /**
     * Holds the alarms read back for cancelling, then is replaced by the list of alarms just
     * scheduled, which is what gets saved under PENDING_INTENT.
     */
    private ArrayList<PrayerTimeData> prayer_list_cancel;
    /**
     * The countdown ticker; it is removed before a new countdown starts and in onStop.
     */
    private Handler handler;
    private Runnable runnable;
    private boolean Ad_Remove_Flag = false;
    /**
     * Per-prayer sound toggles, read from KEY_Alarm_* preferences in onResume and flipped in
     * onClick; Sunrise and Sunset default to off, the rest to on.
     */
    private boolean fajr_on, sunrise_on, dhur_on, asar_on, sunset_on, magrib_on, isha_on;
    public static ActionBar mActionBar;

    private String strFajr;
    private String strMaghrib;
    private String strAsr;
    private String strSunrise;
    private String strDhuhr;
    private String strSunset;
    private String strIsha;
    /**
     * Built in create_prayer_object and null until then; every azan_time variant dereferences it
     * inside a try, so a missing object only logs or silently skips the update.
     */
    private PrayTime prayers;
    /**
     * 0 means automatic location and 1 manual, matching the order of the two dialog items and the
     * value onActivityResult stores.
     */
    private int location_selection;
    private QCP_SharedPreference QCP_sharedPreference;
    private int devicesize_flag;
    private QcpPrayerTimeBinding binding;
    private MainActivity parent;
    /**
     * Read as 0 to 4 with 2 as the default; onCreate turns it into a shift of -2 to +2 days before
     * the Hijri conversion.
     */
    private int Hijri_Adjustment;

    /**
     * Request code passed to startResolutionForResult when the location settings dialog is shown.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    public QCP_Prayer_Time() {
        parent = ((MainActivity) getActivity());
    }

    /**
     * Loads settings into fields and ConstantData, builds the Play Services client, works out the
     * Hijri date for the action bar and starts automatic location when that mode is stored. The
     * settings reads must come before create_prayer_object, which applies them to the new
     * PrayTime.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QCP_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        mActionBar = getActionBar();
        dayCalendar = Calendar.getInstance();
        getActivity().setFinishOnTouchOutside(true);
        // The client is connected in onStart and disconnected in onStop; askForGPS uses it for the
        // location settings check.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        Ad_Remove_Flag = QCP_sharedPreference.getBoolean("Ad_Remove_Count",false);

        Hijri_Adjustment = QCP_sharedPreference.getInt("Hijri_Adjustment", 2);
        devicesize_flag = QCP_sharedPreference.getInt("devicesize_flag", 0);
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        location_selection = QCP_sharedPreference.getInt("Location_selection", 0);
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        daylights_time = QCP_sharedPreference.getInt("daylights_time", 0);
        String str_time_zone = QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
        ConstantData.GOOGLE_API_KEY = QCP_sharedPreference.getString("gstcalc_android_place_apikey");
        // This parse is outside the try block, so a stored zone that is not numeric text throws
        // out of onCreate.
        current_timezone = Double.parseDouble(str_time_zone);
        // Indexed by Hijri month minus one, so index 0 is the first month and 11 the last.
        islam_months = new String[12];
        islam_months[0] = getResources().getString(R.string.Muharram); // month 1st
        islam_months[1] = getResources().getString(R.string.Safar);
        islam_months[2] = getResources().getString(R.string.Rabial_awwal);
        islam_months[3] = getResources().getString(R.string.Rabial_thani);
        islam_months[4] = getResources().getString(R.string.Jumada_al_awwal);
        islam_months[5] = getResources().getString(R.string.Jumada_al_thani);
        islam_months[6] = getResources().getString(R.string.Rajab);
        islam_months[7] = getResources().getString(R.string.Shaaban);
        islam_months[8] = getResources().getString(R.string.Ramadan);
        islam_months[9] = getResources().getString(R.string.Shawwal);
        islam_months[10] = getResources().getString(R.string.Dhu_al_Qidah);
        islam_months[11] = getResources().getString(R.string.Dhu_al_Hijjah);
        // Uses the time format, high-latitude, juristic and calculation settings read just above,
        // and refreshes current_timezone from the stored zone.
        create_prayer_object();
        cal_prayer_time = Calendar.getInstance();
        calendar = Calendar.getInstance();
        current_time_stamp = calendar.getTimeInMillis();
        // Shifts only the Gregorian day fed to the Hijri conversion: 0 gives -2 days, 1 gives -1,
        // 2 none, 3 gives +1 and 4 gives +2. With setting 3 on the 10th, the Hijri date shown is
        // that of the 11th.
        if (Hijri_Adjustment == 0) {
            cal_prayer_time.add(Calendar.DATE, -2);
        } else if (Hijri_Adjustment == 1) {
            cal_prayer_time.add(Calendar.DATE, -1);
        } else if (Hijri_Adjustment == 2) {

        } else if (Hijri_Adjustment == 3) {
            cal_prayer_time.add(Calendar.DATE, +1);
        } else if (Hijri_Adjustment == 4) {
            cal_prayer_time.add(Calendar.DATE, +2);
        }
        // Calendar.MONTH counts from 0, while Joda's DateTime constructor expects months 1 to 12,
        // hence the +1.
        year = cal_prayer_time.get(Calendar.YEAR);
        month = cal_prayer_time.get(Calendar.MONTH) + 1;
        day = cal_prayer_time.get(Calendar.DAY_OF_MONTH);
        Log.e("year)", "" + year);
        Log.e("month)", "" + month);
        Log.e("day)", "" + day);
        // Reset straight after reading the shifted fields, so the Hijri adjustment never moves the
        // day the prayer times are computed for.
        cal_prayer_time = Calendar.getInstance();
        // The DateTime is built at local midnight in the default ISO chronology; withChronology
        // keeps the same instant but reports its fields in the Islamic calendar, and toString
        // prints them in ISO form with the date before the letter T.
        DateTime _dt = new DateTime(year, month, day, 0, 0, 0, 0).withChronology(IslamicChronology.getInstance());
        String _dtIslamic = _dt.toString();
        String islamic_date = _dtIslamic.substring(0, _dtIslamic.indexOf("T"));
        Log.e("_dtIslamic)", "" + _dt.toString());
        Log.e("islamic_date)", "" + islamic_date);
        // The date text is split on its dashes: day after the last dash, month between the first
        // and last, year before the first. For "1445-09-12" that gives day 12, month 09 and year
        // 1445, shown as "12 " + islam_months[8] + " 1445".
        hijri_date = islamic_date.substring(islamic_date.lastIndexOf("-") + 1);
        hijri_month = (islamic_date.substring(islamic_date.indexOf("-") + 1, islamic_date.lastIndexOf("-")));
        hiji_year = islamic_date.substring(0, islamic_date.indexOf("-"));
        hijri_full_date = hijri_date + " " + islam_months[Integer.parseInt(hijri_month) - 1] + " " + hiji_year;
        Log.e("hijri_date", "" + hijri_date);
        Log.e("hijri_month", "" + hijri_month);
        Log.e("hiji_year", "" + hiji_year);

        // The pattern is applied in the default locale, so day and month names follow the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMMM d, yyyy");
        String formattedDate = sdf.format(calendar.getTime());
        formated_date = formattedDate;
        try {
            if (formated_date != null) {
                mActionBar.setTitle(formated_date);
            }
            if (hijri_full_date != null) {
                mActionBar.setSubtitle(hijri_full_date);
                // The subtitle is read back and wrapped in a SpannableString so one colour span
                // can cover the whole text; SPAN_INCLUSIVE_INCLUSIVE runs from index 0 to the text
                // length.
                Spannable text = new SpannableString(mActionBar.getSubtitle());
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark)), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mActionBar.setSubtitle(text);
            }

            // Only automatic mode starts location requests here; manual mode keeps the coordinates
            // already stored. Any exception in this try, such as a null action bar, skips the
            // location and ad steps without a log.
            location_selection = QCP_sharedPreference.getInt("Location_selection", 0);
            if (location_selection == 0) {
                get_current_location();
            }

            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } catch (Exception e) {
        }

    }

    /**
     * Registers this fragment as the click listener of the seven toggle frames; onClick then tells
     * them apart by view id.
     */
    private void Prayer_Init() {
        binding.flImgFajr.setOnClickListener(this);
        binding.flImgSunrise.setOnClickListener(this);
        binding.flImgDhur.setOnClickListener(this);
        binding.flImgAsar.setOnClickListener(this);
        binding.flImgSunset.setOnClickListener(this);
        binding.flImgMagrib.setOnClickListener(this);
        binding.flImgIsha.setOnClickListener(this);
    }

    /**
     * Inflates the binding without the container, computes and shows the times and Hijri fields,
     * then wires the toggles. It relies on onCreate having built the PrayTime object.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QcpPrayerTimeBinding.inflate(getLayoutInflater());

        try {
            // azan_time catches its own errors, but joda_time can throw from its Joda part; the
            // catch here would then skip Prayer_Init and leave the toggles without listeners.
            azan_time();
            joda_time(getActivity());
            Prayer_Init();
        } catch (Exception e) {
        }
        // Set so that the onResume that follows view creation does not run azan_time again.
        ConstantData.prayer_time_flag = true;

        return binding.getRoot();
    }

    public static QCP_Prayer_Time getInstance() {
        return instance;
    }

    /**
     * Runs on every start: connects the client, then azan_time_onstart finds the next prayer,
     * starts the countdown and replaces the scheduled alarms.
     */
    public void onStart() {
        mGoogleApiClient.connect();
        azan_time_onstart();
        super.onStart();
    }

    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Refreshes the Hijri fields, toggle icons, settings and stored coordinates on each resume,
     * and recomputes the shown times only when the fragment returns without a new view.
     */
    public void onResume() {
        super.onResume();
        mActionBar = getActionBar();
        joda_time(getActivity());
        year = cal_prayer_time.get(Calendar.YEAR);
        month = cal_prayer_time.get(Calendar.MONTH) + 1;
        day = cal_prayer_time.get(Calendar.DAY_OF_MONTH);
        Log.e("year)", "" + year);
        Log.e("month)", "" + month);
        Log.e("day)", "" + day);
        // Defaults differ per prayer: Sunrise and Sunset start off, the other five on, when no
        // value has been stored.
        fajr_on = QCP_sharedPreference.getBoolean("KEY_Alarm_fajr", true);
        sunrise_on = QCP_sharedPreference.getBoolean("KEY_Alarm_sunrise", false);
        dhur_on = QCP_sharedPreference.getBoolean("KEY_Alarm_dhur", true);
        asar_on = QCP_sharedPreference.getBoolean("KEY_Alarm_asar", true);
        sunset_on = QCP_sharedPreference.getBoolean("KEY_Alarm_sunset", false);
        magrib_on = QCP_sharedPreference.getBoolean("KEY_Alarm_magrib", true);
        isha_on = QCP_sharedPreference.getBoolean("KEY_Alarm_isha", true);
        String str_time_zone = QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
        current_timezone = Double.parseDouble(str_time_zone);

        if (fajr_on) {
            binding.imgFajr.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgFajr.setImageResource(R.mipmap.sound_off);
        }
        if (sunrise_on) {
            binding.imgSunrise.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgSunrise.setImageResource(R.mipmap.sound_off);
        }
        if (dhur_on) {
            binding.imgDhur.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgDhur.setImageResource(R.mipmap.sound_off);
        }
        if (asar_on) {
            binding.imgAsar.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgAsar.setImageResource(R.mipmap.sound_off);
        }
        if (sunset_on) {
            binding.imgSunset.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgSunset.setImageResource(R.mipmap.sound_off);
        }
        if (magrib_on) {
            binding.imgMagrib.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgMagrib.setImageResource(R.mipmap.sound_off);
        }
        if (isha_on) {
            binding.imgIsha.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgIsha.setImageResource(R.mipmap.sound_off);
        }

        devicesize_flag = QCP_sharedPreference.getInt("devicesize_flag", 0);
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);

        // Reset to the current instant so that azan_time below computes for today, even after
        // midnight has passed while paused.
        cal_prayer_time = Calendar.getInstance();
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        display_city_state_country();
        // True only when onCreateView has run since the last onPause, so a plain return to the
        // fragment takes this branch.
        if (!ConstantData.prayer_time_flag) {
            azan_time();
            // azan_time reapplies only the time format to the existing PrayTime; the other
            // settings read above reach it only when create_prayer_object runs again.
            if (current_prayer_Time != -1) {
                set_current_prayer_time_bg(current_prayer_Time);
            }
        }
        ConstantData.prayer_time_flag = false;


    }

    /**
     * Offers automatic or manual location with the stored choice pre-checked. Picking automatic
     * runs get_current_location_settings, picking manual opens the autocomplete screen, and both
     * store Is_updated_settings as true; Cancel closes the dialog with no change.
     */
    protected void openDialog_for_Location_settings() {
        try {
            CharSequence[] items = new CharSequence[2];
            items[0] = getString(R.string.Automatic_current_Location);
            items[1] = getString(R.string.Manual_Location);

            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.Location_Settings));
            builder.setNegativeButton(getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int position) {
                }

            });


            location_selection = QCP_sharedPreference.getInt("Location_selection", 0);
            builder.setSingleChoiceItems(items, location_selection, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    dialog.dismiss();
                    if (item == 0) {
                        boolean isUpdated_settings = true;
                        get_current_location_settings();
                        QCP_SharedPreference.putBoolean("Is_updated_settings", isUpdated_settings);

                    } else if (item == 1) {
                        boolean isUpdated_settings = true;
                        openAutocompleteActivity();
                        QCP_SharedPreference.putBoolean("Is_updated_settings", isUpdated_settings);

                    }

                }

            });
            AlertDialog alert1 = builder.create();
            alert1.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /**
     * Starts the full-screen place picker, whose result returns to onActivityResult under
     * REQUEST_CODE_AUTOCOMPLETE. A repairable Play Services error shows the library's error
     * dialog, and an unavailable service shows a toast with its error string.
     */
    private void openAutocompleteActivity() {
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN).build(getActivity());
            startActivityForResult(intent, REQUEST_CODE_AUTOCOMPLETE);
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), e.getConnectionStatusCode(), 0 /* requestCode */).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            String message = "Google Play Services is not available: " + GoogleApiAvailability.getInstance().getErrorString(e.errorCode);
            Log.e("openAutoActivity", message);
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AUTOCOMPLETE) {
            // A cancelled picker changes nothing.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Only a place with both an address and coordinates changes state; a null
                    // place or null LatLng leaves everything as it was, and any exception is
                    // logged.
                    Place result = PlaceAutocomplete.getPlace(getActivity(), data);
                    if (result != null) {
                        String str_address = result.getAddress().toString();
                        Log.e("str_address", "" + str_address);
                        LatLng latlng = result.getLatLng();
                        if (latlng != null) {
                            double longitude = latlng.longitude;
                            double latitude = latlng.latitude;
                            Log.e("Place lat_long", latitude + " " + longitude);

                            // Coordinates are cut to six decimals through text, for example
                            // 21.4224779 becomes "21.422478" and then 21.422478, with
                            // Locale.ENGLISH keeping a point as the decimal mark.
                            String str_latitude = String.format(Locale.ENGLISH,"%.6f", latitude).replaceAll(",", ".");
                            latitude = Double.parseDouble(str_latitude);
                            String str_longitude = String.format(Locale.ENGLISH,"%.6f", longitude).replaceAll(",", ".");
                            longitude = Double.parseDouble(str_longitude);
                            ConstantData.dbl_value_Latitude = latitude;
                            ConstantData.dbl_value_Longitude = longitude;

                            // The task reads the coordinates from the ConstantData fields set just
                            // above, and current_stamp, to build its request, so those assignments
                            // must come first.
                            new get_time_zone().execute(ConstantData.get_time_zone_url);
                            QCP_sharedPreference.putDouble_to_Long("Latitude", latitude);
                            QCP_sharedPreference.putDouble_to_Long("Longitude", longitude);
                            QCP_sharedPreference.putInt("Location_selection", 1);

                            // Until the lookup saves a zone and sets this flag back to true, the
                            // azan_time variants compute with the zone derived from PrayTime
                            // rather than the stored one.
                            QCP_SharedPreference.putBoolean("Is_TIMEZONE_updated",false);

                        }
                    }

                } catch (Exception e) {
                    Log.e("REQUEST_CODe", e.toString());
                }

            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Log.e("Error: Status = ", "" + PlaceAutocomplete.getStatus(getActivity(), data).toString());
            }
        }
    }

    /**
     * Formats the current instant with the "Z" pattern, whose offset comes from the formatter's
     * default zone rather than the GMT calendar. For "+0530" it returns "05.30": the sign is
     * dropped and the part after the point is minutes, not a fraction of an hour.
     */
    public static String timeZone() {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat("Z");
        String tz = format.format(now.getTime());
        return tz.substring(1, 3) + "." + tz.substring(3, 5);
    }

    /**
     * Uses the parent activity when the host activity is embedded in one, else the host activity
     * itself, as the context for AlertDialog.
     */
    private Context getDialogContext() {
        Context context;
        if (getActivity().getParent() != null)
            context = getActivity().getParent();
        else
            context = getActivity();
        return context;
    }

    /**
     * Asks Play Services whether the device settings meet a high-accuracy request; only
     * RESOLUTION_REQUIRED is acted on, by showing the system dialog to switch location on, and
     * every other status code is ignored.
     */
    private void askForGPS() {
        try {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Intervals are in milliseconds: 30 seconds normally and no faster than 5 seconds.
            mLocationRequest.setInterval(30 * 1000);
            mLocationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
            // setAlwaysShow asks for the dialog to be shown even when the user had declined it
            // before.
            builder.setAlwaysShow(true);
            result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied, but can be fixed by showing the user
                            // a dialog.
                            try {
                                // startResolutionForResult is called on the activity, so the
                                // dialog's result goes to the activity with request code 99, not
                                // to this fragment's onActivityResult.
                                if (status != null) {
                                    // Ask to turn on GPS
                                    status.startResolutionForResult(getActivity(), MY_PERMISSIONS_REQUEST_LOCATION);
                                }
                            } catch (IntentSender.SendIntentException e) {
                                Log.e("IntentSender", "" + e.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                }
            });
        } catch (Exception e) {
            Log.e("LocationSettings", "" + e.toString());

        }
    }

    /**
     * Starts location updates for automatic mode. The listener stays registered until location is
     * requested again or the fragment is destroyed, because updateGPSCoordinates never removes it.
     */
    private void get_current_location() {
        try {
            // Unregisters the previous listener first, so repeated calls do not leave several
            // listeners receiving updates.
            remove_location_updates();
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            mlocListener = new MyLocationListener();
            // Provider states are read once here; the branches below choose providers from these
            // two values.
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            try {
                if (locationManager != null) {
                    LocationProvider provider = locationManager.getProvider(LocationManager.GPS_PROVIDER);
                    provider.supportsAltitude();
                }
            } catch (Exception e) {

            }

            // With neither provider on, no updates are requested; only the settings dialog is
            // offered.
            if (!isGPSEnabled && !isNetworkEnabled) {
                Log.e("askForGPS", "askForGPS1");
                askForGPS();
            } else {
                // getting network status First
                if (isNetworkEnabled) {
                    // The network provider is tried first, at most every 60 seconds or 10 metres,
                    // and its last known fix is applied at once; a null fix is ignored by
                    // updateGPSCoordinates.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, mlocListener);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        LocationObj = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        updateGPSCoordinates(LocationObj);
                    }
                }
                if (isGPSEnabled) {
                    // LocationObj is a field, so a fix kept from an earlier call also keeps GPS
                    // updates from being requested here.
                    if (LocationObj == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, mlocListener);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            LocationObj = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            updateGPSCoordinates(LocationObj);
                        }
                    }
                } else {
                    // Runs when GPS is off even though the network provider may be on and already
                    // registered.
                    askForGPS();
                    Log.e("askForGPS", "askForGPS2");
                }
            }
        } catch (Exception ex) {
            // Failures such as a missing location permission, which makes requestLocationUpdates
            // throw a SecurityException, end here with only a log.
            Log.e("Error : Location", "Impossible to connect to LocationManager", ex);
        }
    }

    // Called from the location settings dialog
    private void get_current_location_settings() {
        try {
            // Follows get_current_location step by step, but hands the last known fixes to
            // updateGPSCoordinates_settings, which also stores automatic mode and stops updates
            // after the first non-null fix.
            remove_location_updates();
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            mlocListener = new MyLocationListener();
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            try {
                if (locationManager != null) {
                    LocationProvider provider = locationManager.getProvider(LocationManager.GPS_PROVIDER);
                    provider.supportsAltitude();
                }
            } catch (Exception e) {

            }

            if (!isGPSEnabled && !isNetworkEnabled) {
                askForGPS();
                Log.e("askForGPS", "askForGPS3");
            } else {
                // getting network status First
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, mlocListener);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        // Later fixes from the registered listener still go through
                        // MyLocationListener to updateGPSCoordinates, not to the settings variant.
                        LocationObj = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        updateGPSCoordinates_settings(LocationObj);
                    }
                }
                if (isGPSEnabled) {
                    if (LocationObj == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, mlocListener);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            LocationObj = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            updateGPSCoordinates_settings(LocationObj);
                        }
                    }
                } else {
                    askForGPS();
                    Log.e("askForGPS", "askForGPS4");
                }
            }
        } catch (Exception ex) {
            Log.e("Error : Location", "Impossible to connect to LocationManager", ex);
        }
    }

    /**
     * Flips the tapped prayer's flag, stores it under its KEY_Alarm_* key and swaps the icon;
     * alarms already scheduled are not changed by this handler.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.fl_img_fajr) {
            if (fajr_on) {
                fajr_on = false;
                QCP_SharedPreference.putBoolean("KEY_Alarm_fajr", false);
                binding.imgFajr.setImageResource(R.mipmap.sound_off);
            } else {
                fajr_on = true;
                QCP_SharedPreference.putBoolean("KEY_Alarm_fajr", true);
                binding.imgFajr.setImageResource(R.mipmap.sound_on);
            }
            update_Muslim_Athan_Horizontal_Widget_vertical_Widget();
        } else if (v.getId() == R.id.fl_img_sunrise) {
            if (sunrise_on) {
                sunrise_on = false;
                QCP_SharedPreference.putBoolean("KEY_Alarm_sunrise", false);
                binding.imgSunrise.setImageResource(R.mipmap.sound_off);
            } else {
                QCP_SharedPreference.putBoolean("KEY_Alarm_sunrise", true);
                binding.imgSunrise.setImageResource(R.mipmap.sound_on);
                sunrise_on = true;
            }
            update_Muslim_Athan_Horizontal_Widget_vertical_Widget();
        } else if (v.getId() == R.id.fl_img_dhur) {
            if (dhur_on) {
                dhur_on = false;
                QCP_SharedPreference.putBoolean("KEY_Alarm_dhur", false);
                binding.imgDhur.setImageResource(R.mipmap.sound_off);
            } else {
                QCP_SharedPreference.putBoolean("KEY_Alarm_dhur", true);
                binding.imgDhur.setImageResource(R.mipmap.sound_on);
                dhur_on = true;
            }
            update_Muslim_Athan_Horizontal_Widget_vertical_Widget();
        } else if (v.getId() == R.id.fl_img_asar) {
            if (asar_on) {
                asar_on = false;
                QCP_SharedPreference.putBoolean("KEY_Alarm_asar", false);
                binding.imgAsar.setImageResource(R.mipmap.sound_off);
            } else {
                QCP_SharedPreference.putBoolean("KEY_Alarm_asar", true);
                binding.imgAsar.setImageResource(R.mipmap.sound_on);
                asar_on = true;
            }
            update_Muslim_Athan_Horizontal_Widget_vertical_Widget();
        } else if (v.getId() == R.id.fl_img_sunset) {
            if (sunset_on) {
                sunset_on = false;
                QCP_SharedPreference.putBoolean("KEY_Alarm_sunset", false);
                binding.imgSunset.setImageResource(R.mipmap.sound_off);
            } else {
                QCP_SharedPreference.putBoolean("KEY_Alarm_sunset", true);
                binding.imgSunset.setImageResource(R.mipmap.sound_on);
                sunset_on = true;
            }
            update_Muslim_Athan_Horizontal_Widget_vertical_Widget();
        } else if (v.getId() == R.id.fl_img_magrib) {
            if (magrib_on) {
                magrib_on = false;
                QCP_SharedPreference.putBoolean("KEY_Alarm_magrib", false);
                binding.imgMagrib.setImageResource(R.mipmap.sound_off);
            } else {
                QCP_SharedPreference.putBoolean("KEY_Alarm_magrib", true);
                binding.imgMagrib.setImageResource(R.mipmap.sound_on);
                magrib_on = true;
            }
            update_Muslim_Athan_Horizontal_Widget_vertical_Widget();
        } else if (v.getId() == R.id.fl_img_isha) {
            if (isha_on) {
                isha_on = false;
                QCP_SharedPreference.putBoolean("KEY_Alarm_isha", false);
                binding.imgIsha.setImageResource(R.mipmap.sound_off);
            } else {
                QCP_SharedPreference.putBoolean("KEY_Alarm_isha", true);
                binding.imgIsha.setImageResource(R.mipmap.sound_on);
                isha_on = true;
            }
            update_Muslim_Athan_Horizontal_Widget_vertical_Widget();
        }
    }

    public void onConnected(Bundle bundle) {
    }

    /**
     * Asks the client to reconnect whenever the connection is suspended.
     */
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    @Override
    public void onPause() {
        // Cleared so that the next onResume recomputes the shown times.
        ConstantData.prayer_time_flag = false;
        super.onPause();
    }

    @Override
    public void onStop() {
        // Stops the one-second countdown; the delayed azan_time_onstart call posted by the
        // countdown uses its own local Handler and is not removed here.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removes any listener still registered so location updates stop once the fragment is
        // destroyed.
        remove_location_updates();
        super.onDestroy();
    }

    private void remove_location_updates() {
        // After updateGPSCoordinates_settings has run, locationManager is null and nothing is
        // removed here, since that method already removed the listener.
        if (locationManager != null && mlocListener != null) {
            locationManager.removeUpdates(mlocListener);
        }
    }

    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Fetches the raw and daylight offsets for the current coordinates off the main thread, saves
     * their sum in hours as KEY_time_zone and sets Is_TIMEZONE_updated; onPostExecute then
     * rebuilds PrayTime and refreshes the shown times.
     */
    private class get_time_zone extends AsyncTask<String, Void, String> {
        protected void onPreExecute() {

        }

        protected String doInBackground(String... args) {
            double rawOffset = 0.0d;
            double dstOffset = 0.0d;
            try {
                // The coordinates go in as "latitude,longitude", followed by the timestamp in
                // seconds and the API key.
                String url = ConstantData.get_time_zone_url + ConstantData.dbl_value_Latitude + "," + ConstantData.dbl_value_Longitude + "&timestamp=" + current_stamp + "&key=" + ConstantData.GOOGLE_API_KEY ;
                // The API key is left out of the log
                Log.e("requestUrl", url.substring(0, url.indexOf("&key=")));
                try {
                    String s_result = Util.openUrl(url, "GET", null);
                    if (s_result != null) {
                        if (!TextUtils.isEmpty(s_result)) {
                            Log.e("RESULT", s_result);
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(s_result);
                            // getString throws when either field is missing, which lands in the
                            // catch below, so nothing is stored and the flag stays as it was.
                            String str_dstOffset = jsonObject.getString("dstOffset");
                            String str_rawOffset = jsonObject.getString("rawOffset");
                            Log.e("str_dstOffset", "" + str_dstOffset);
                            Log.e("str_rawOffset", "" + str_rawOffset);
                            rawOffset = Double.parseDouble(str_rawOffset);
                            dstOffset = Double.parseDouble(str_dstOffset);

                            if (rawOffset != 0.0d) {
                                // The lookup returns offsets in seconds; they are turned into
                                // hours, the raw offset rounded to two decimals and the daylight
                                // offset to one. For example, rawOffset 19800 gives 5.5 and
                                // dstOffset 3600 gives 1.0, for a zone of 6.5. An offset of 20700
                                // becomes 5.75.
                                String str_zoneOffset = String.format(Locale.ENGLISH,"%.2f", rawOffset / 3600).replaceAll(",", ".");
                                rawOffset = Double.parseDouble(str_zoneOffset);
                            }
                            if (dstOffset != 0.0d) {
                                String str_dstOffset_hours = String.format(Locale.ENGLISH,"%.1f", dstOffset / 3600).replaceAll(",", ".");
                                dstOffset = Double.parseDouble(str_dstOffset_hours);
                            }
                            // The two rounded parts are added, for example 3.0 + 0.0 gives 3.0,
                            // and stored as text that create_prayer_object and azan_time_settings
                            // parse back with parseDouble.
                            double time_zone = rawOffset +  dstOffset;
                            Log.e("time_zone", "" + time_zone);
                            QCP_sharedPreference.putString("KEY_time_zone", String.valueOf(time_zone));
                            QCP_SharedPreference.putBoolean("Is_TIMEZONE_updated",true);
                        }

                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e("Exception", "" + e.toString());
            }
            // The result is null whether or not the lookup succeeded, so onPostExecute runs in
            // both cases.
            return null;
        }

        /**
         * Runs on the main thread. create_prayer_object re-reads KEY_time_zone into
         * current_timezone, so azan_time_settings uses the new zone when the flag is true; the
         * countdown and alarms are not rescheduled here.
         */
        protected void onPostExecute(String result) {
            create_prayer_object();
            azan_time_settings();
            display_city_state_country();
        }
    }

    /**
     * Applies an automatic fix. Coordinates are cut to six decimals and compared with the
     * ConstantData values; only a changed position is stored, given a zone from
     * ConstantData.getBaseTimeZone, and then triggers a rebuilt PrayTime, new shown times, new
     * alarms and the countdown.
     */
    public void updateGPSCoordinates(Location newLocation) {
        if (newLocation != null) {
            try {
                LocationObj = newLocation;
                double latitude = newLocation.getLatitude();
                double longitude = LocationObj.getLongitude();
                double altitude = LocationObj.getAltitude();
                // Locale.ENGLISH makes String.format write ASCII digits and a point as the
                // decimal mark, so that parseDouble accepts the text.
                String str_latitude = String.format(Locale.ENGLISH, "%.6f", latitude).replaceAll(",", ".");
                latitude = Double.parseDouble(str_latitude);
                String str_longitude = String.format(Locale.ENGLISH, "%.6f", longitude).replaceAll(",", ".");
                longitude = Double.parseDouble(str_longitude);
                String str_altitude = String.format(Locale.ENGLISH, "%.6f", altitude).replaceAll(",", ".");
                altitude = Double.parseDouble(str_altitude);
                Log.e("getLatitude", "" + latitude);
                Log.e("getLongitude", "" + longitude);
                Log.e("getAltitude", "" + altitude);
                // An equal position ends the call here; for example, a fix of 24.7136001 rounds to
                // 24.713600 and matches a stored 24.7136, so repeated fixes at one place do no
                // work.
                if (ConstantData.dbl_value_Latitude != latitude || ConstantData.dbl_value_Longitude != longitude) {
                    ConstantData.dbl_value_Latitude = latitude;
                    ConstantData.dbl_value_Longitude = longitude;
                    ConstantData.dbl_value_Altitude = altitude;
                    QCP_sharedPreference.putDouble_to_Long("Latitude", latitude);
                    QCP_sharedPreference.putDouble_to_Long("Longitude", longitude);
                    QCP_sharedPreference.putDouble_to_Long("Altitude", altitude);
                    double time_zone = ConstantData.getBaseTimeZone();
                    Log.e("time_zone", "" + time_zone);
                    QCP_sharedPreference.putString("KEY_time_zone", String.valueOf(time_zone));

                    // Marks the stored zone as not from the lookup, so the azan_time variants use
                    // the zone derived from PrayTime.
                    QCP_SharedPreference.putBoolean("Is_TIMEZONE_updated",false);

                    // The order matters: PrayTime is rebuilt first, azan_time then fills the text
                    // views, and azan_time_onstart leaves the object in 24-hour format while it
                    // schedules alarms.
                    create_prayer_object();
                    azan_time();
                    azan_time_onstart();
                    display_city_state_country();
                }
            } catch (Exception e) {

            }
        }
    }

    public class MyLocationListener implements LocationListener {

        /**
         * Forwards each non-null fix to updateGPSCoordinates, which ignores fixes that round to
         * the stored position.
         */
        public void onLocationChanged(Location loc) {
            if (loc != null) {
                updateGPSCoordinates(loc);
            }
        }

        public void onProviderDisabled(String provider) {
            if (ConstantData.dbl_value_Latitude == 0.0d) {
                double latitude = ConstantData.dbl_value_Latitude;
            }
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    /**
     * Applies a fix chosen from the location dialog. Unlike updateGPSCoordinates it also stores
     * automatic mode (Location_selection 0) and keeps the existing PrayTime object; after any
     * non-null fix, changed or not, it stops listening.
     */
    public void updateGPSCoordinates_settings(Location newLocation) {
        if (newLocation != null) {
            try {
                double latitude = newLocation.getLatitude();
                double longitude = newLocation.getLongitude();
                double altitude = newLocation.getAltitude();
                String str_latitude = String.format(Locale.ENGLISH, "%.6f", latitude).replaceAll(",", ".");
                latitude = Double.parseDouble(str_latitude);
                String str_longitude = String.format(Locale.ENGLISH, "%.6f", longitude).replaceAll(",", ".");
                longitude = Double.parseDouble(str_longitude);
                String str_altitude = String.format(Locale.ENGLISH, "%.6f", altitude).replaceAll(",", ".");
                altitude = Double.parseDouble(str_altitude);
                Log.e("getLatitude_automatic", "" + latitude);
                Log.e("getLongitude", "" + longitude);
                Log.e("getAltitude", "" + altitude);
                location_selection = QCP_sharedPreference.getInt("Location_selection", 0);
                // A fix that rounds to the stored position skips the storing and recomputing but
                // still reaches the removeUpdates call below.
                if (ConstantData.dbl_value_Latitude != latitude || ConstantData.dbl_value_Longitude != longitude) {
                    ConstantData.dbl_value_Latitude = latitude;
                    ConstantData.dbl_value_Longitude = longitude;
                    ConstantData.dbl_value_Altitude = altitude;
                    QCP_sharedPreference.putDouble_to_Long("Latitude", latitude);
                    QCP_sharedPreference.putDouble_to_Long("Longitude", longitude);
                    QCP_sharedPreference.putDouble_to_Long("Altitude", altitude);
                    QCP_sharedPreference.putInt("Location_selection", 0);
                    double time_zone = ConstantData.getBaseTimeZone();
                    Log.e("time_zone", "" + time_zone);
                    QCP_sharedPreference.putString("KEY_time_zone", String.valueOf(time_zone));

                    QCP_SharedPreference.putBoolean("Is_TIMEZONE_updated",false);

                    azan_time();
                    azan_time_onstart();
                    display_city_state_country();

                }
                // Setting locationManager to null makes remove_location_updates do nothing until
                // location is requested again.
                locationManager.removeUpdates(mlocListener);
                locationManager = null;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Replaces the PrayTime object with one set up from the stored settings; a setting outside the
     * values handled below leaves that setter uncalled. It also recomputes timezone and refreshes
     * current_timezone from the stored KEY_time_zone, with Mecca's zone as the default.
     */
    private void create_prayer_object() {
        try {
            Log.d("dbl_value_Longitude", "" + ConstantData.dbl_value_Longitude);
            Log.d("dbl_value_Latitude", "" + ConstantData.dbl_value_Latitude);
            prayers = new PrayTime();

            double get_base_date_timezone = prayers.getBaseTimeZone();
            Log.e("getBase timezone", "" + get_base_date_timezone);

            double utc_offset_daylight = prayers.detectDaylightSaving();
            Log.e("timezone DaylightSaving", "" + utc_offset_daylight);

            if (utc_offset_daylight > 0) {
                // A positive daylight value is treated as milliseconds and converted to hours by
                // getHoursFromMillis. Zero or a negative value is added as it is. daylights_time
                // is added on top, as -1 or +1 hour.
                double time_zone = get_base_date_timezone + Double.parseDouble(ConstantData.getHoursFromMillis((long) utc_offset_daylight)) + ConstantData.getDaylightHours(daylights_time);
                timezone = time_zone;
            } else {
                double time_zone = get_base_date_timezone + utc_offset_daylight + ConstantData.getDaylightHours(daylights_time);
                timezone = time_zone;
            }

            String str_time_zone = QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
            current_timezone = Double.parseDouble(str_time_zone);
            Log.e("timezone", "" + current_timezone);
            Log.e("timezone", "" + current_timezone);

            // The chains pass the setting through unchanged, for example time_Formats 2 calls
            // setTimeFormat(2); a value such as 5 calls nothing.
            if (time_Formats == 0) {
                prayers.setTimeFormat(0);
            } else if (time_Formats == 1) {
                prayers.setTimeFormat(1);
            } else if (time_Formats == 2) {
                prayers.setTimeFormat(2);
            } else if (time_Formats == 3) {
                prayers.setTimeFormat(3);
            }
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
            int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha}
            prayers.tune(offsets);
        } catch (Exception e) {
            Log.e("azan_time_start", "" + e.toString());
        }
    }

    public void azan_time() {
        try {
            // Recomputes timezone the same way as create_prayer_object but without the
            // daylights_time hours, then fills the seven text views for cal_prayer_time. Any
            // exception, such as a null PrayTime or binding, leaves the views as they were.
            double get_base_date_timezone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + get_base_date_timezone);


            double utc_offset_daylight = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + utc_offset_daylight);

            if (utc_offset_daylight > 0) {
                double time_zone = get_base_date_timezone + Double.parseDouble(ConstantData.getHoursFromMillis((long) utc_offset_daylight));
                timezone = time_zone;
            } else {
                double time_zone = get_base_date_timezone + utc_offset_daylight;
                timezone = time_zone;
            }

            // current_timezone is not re-read here; it holds whatever onCreate, onResume or
            // create_prayer_object last parsed.
            Log.e("timezone", "" + current_timezone);
            if (time_Formats == 0) {
                prayers.setTimeFormat(0);
            } else if (time_Formats == 1) {
                prayers.setTimeFormat(1);
            } else if (time_Formats == 2) {
                prayers.setTimeFormat(2);
            } else if (time_Formats == 3) {
                prayers.setTimeFormat(3);
            }

            ArrayList<String> prayerTimes;
            ArrayList<String> prayerNames;

            // When the key has never been stored, the default true selects the stored zone.
            Boolean IS_TIMEZONE_updated = QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated",true);
            if (IS_TIMEZONE_updated) {
                // The result list follows the order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib,
                // Isha, which the index reads below depend on.
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            }
            else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }

            strFajr = prayerTimes.get(0).toUpperCase();
            strSunrise = prayerTimes.get(1).toUpperCase();
            strDhuhr = prayerTimes.get(2).toUpperCase();
            strAsr = prayerTimes.get(3).toUpperCase();
            strSunset = prayerTimes.get(4).toUpperCase();
            strMaghrib = prayerTimes.get(5).toUpperCase();
            strIsha = prayerTimes.get(6).toUpperCase();
            // daylights_time is re-read here, so a changed value shifts the times shown below on
            // this call; it is not added to the zone above.
            daylights_time = QCP_sharedPreference.getInt("daylights_time", 0);
            // Format 3 takes precedence over the daylight shift: each time must be numeric text
            // and is shown with two decimals in the default locale. A value that does not parse
            // throws to the catch, leaving the remaining views unchanged.
            if (time_Formats == 3) {
                binding.txtFajr.setText(String.format("%.2f", Double.parseDouble(strFajr)));
                binding.txtSunrise.setText(String.format("%.2f", Double.parseDouble(strSunrise)));
                binding.txtDhuhr.setText(String.format("%.2f", Double.parseDouble(strDhuhr)));
                binding.txtAsr.setText(String.format("%.2f", Double.parseDouble(strAsr)));
                binding.txtSunset.setText(String.format("%.2f", Double.parseDouble(strSunset)));
                binding.txtMaghrib.setText(String.format("%.2f", Double.parseDouble(strMaghrib)));
                binding.txtIsha.setText(String.format("%.2f", Double.parseDouble(strIsha)));
            }else if (daylights_time == 1) {
                binding.txtFajr.setText(get_minus_one(strFajr));
                binding.txtSunrise.setText(get_minus_one(strSunrise));
                binding.txtDhuhr.setText(get_minus_one(strDhuhr));
                binding.txtAsr.setText(get_minus_one(strAsr));
                binding.txtSunset.setText(get_minus_one(strSunset));
                binding.txtMaghrib.setText(get_minus_one(strMaghrib));
                binding.txtIsha.setText(get_minus_one(strIsha));
            }
            else if (daylights_time == 2) {
                binding.txtFajr.setText(get_plus_one(strFajr));
                binding.txtSunrise.setText(get_plus_one(strSunrise));
                binding.txtDhuhr.setText(get_plus_one(strDhuhr));
                binding.txtAsr.setText(get_plus_one(strAsr));
                binding.txtSunset.setText(get_plus_one(strSunset));
                binding.txtMaghrib.setText(get_plus_one(strMaghrib));
                binding.txtIsha.setText(get_plus_one(strIsha));
            }
            else {
                binding.txtFajr.setText(strFajr);
                binding.txtSunrise.setText(strSunrise);
                binding.txtDhuhr.setText(strDhuhr);
                binding.txtAsr.setText(strAsr);
                binding.txtSunset.setText(strSunset);
                binding.txtMaghrib.setText(strMaghrib);
                binding.txtIsha.setText(strIsha);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Same steps as azan_time, but current_timezone is first re-read from KEY_time_zone, so a zone
     * just saved by get_time_zone takes effect in this call.
     */
    public void azan_time_settings() {
        try {
            double get_base_date_timezone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + get_base_date_timezone);


            double utc_offset_daylight = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + utc_offset_daylight);

            if (utc_offset_daylight > 0) {
                double time_zone = get_base_date_timezone + Double.parseDouble(ConstantData.getHoursFromMillis((long) utc_offset_daylight));
                timezone = time_zone;
            } else {
                double time_zone = get_base_date_timezone + utc_offset_daylight;
                timezone = time_zone;
            }
            String str_time_zone = QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
            current_timezone = Double.parseDouble(str_time_zone);
            Log.e("timezone", "" + current_timezone);

            if (time_Formats == 0) {
                prayers.setTimeFormat(0);
            } else if (time_Formats == 1) {
                prayers.setTimeFormat(1);
            } else if (time_Formats == 2) {
                prayers.setTimeFormat(2);
            } else if (time_Formats == 3) {
                prayers.setTimeFormat(3);
            }

            ArrayList<String> prayerTimes;
            ArrayList<String> prayerNames;

            Boolean IS_TIMEZONE_updated = QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated",true);
            if (IS_TIMEZONE_updated) {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            }
            else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }

            strFajr = prayerTimes.get(0).toUpperCase();
            strSunrise = prayerTimes.get(1).toUpperCase();
            strDhuhr = prayerTimes.get(2).toUpperCase();
            strAsr = prayerTimes.get(3).toUpperCase();
            strSunset = prayerTimes.get(4).toUpperCase();
            strMaghrib = prayerTimes.get(5).toUpperCase();
            strIsha = prayerTimes.get(6).toUpperCase();
            daylights_time = QCP_sharedPreference.getInt("daylights_time", 0);
            if (time_Formats == 3) {
                binding.txtFajr.setText(String.format("%.2f", Double.parseDouble(strFajr)));
                binding.txtSunrise.setText(String.format("%.2f", Double.parseDouble(strSunrise)));
                binding.txtDhuhr.setText(String.format("%.2f", Double.parseDouble(strDhuhr)));
                binding.txtAsr.setText(String.format("%.2f", Double.parseDouble(strAsr)));
                binding.txtSunset.setText(String.format("%.2f", Double.parseDouble(strSunset)));
                binding.txtMaghrib.setText(String.format("%.2f", Double.parseDouble(strMaghrib)));
                binding.txtIsha.setText(String.format("%.2f", Double.parseDouble(strIsha)));
            }
            else if (daylights_time == 1) {
                binding.txtFajr.setText(get_minus_one(strFajr));
                binding.txtSunrise.setText(get_minus_one(strSunrise));
                binding.txtDhuhr.setText(get_minus_one(strDhuhr));
                binding.txtAsr.setText(get_minus_one(strAsr));
                binding.txtSunset.setText(get_minus_one(strSunset));
                binding.txtMaghrib.setText(get_minus_one(strMaghrib));
                binding.txtIsha.setText(get_minus_one(strIsha));
            }
            else if (daylights_time == 2) {
                binding.txtFajr.setText(get_plus_one(strFajr));
                binding.txtSunrise.setText(get_plus_one(strSunrise));
                binding.txtDhuhr.setText(get_plus_one(strDhuhr));
                binding.txtAsr.setText(get_plus_one(strAsr));
                binding.txtSunset.setText(get_plus_one(strSunset));
                binding.txtMaghrib.setText(get_plus_one(strMaghrib));
                binding.txtIsha.setText(get_plus_one(strIsha));
            }
            else {
                binding.txtFajr.setText(strFajr);
                binding.txtSunrise.setText(strSunrise);
                binding.txtDhuhr.setText(strDhuhr);
                binding.txtAsr.setText(strAsr);
                binding.txtSunset.setText(strSunset);
                binding.txtMaghrib.setText(strMaghrib);
                binding.txtIsha.setText(strIsha);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Parses the time with the pattern for the current format (0 "HH:mm", 1 "hh:mm a", 2 "hh:mm",
     * any other "hh:mm a"), puts the hour and minute on today's Calendar, adds one hour and
     * formats it back with the same pattern. If parsing fails, the input text is returned
     * unchanged.
     */
    private String get_plus_one(String str_time) {
        String str_format = "hh:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(str_format);
        if (time_Formats == 0) {
            str_format = "HH:mm";
            sdf = new SimpleDateFormat(str_format);
        } else if (time_Formats == 1) {
            str_format = "hh:mm a";
            sdf = new SimpleDateFormat(str_format);
        } else if (time_Formats == 2) {
            str_format = "hh:mm";
            sdf = new SimpleDateFormat(str_format);
        }
        String str_new_time = null;
        try {
            Calendar Cal_new_time = Calendar.getInstance();
            Date date = null;
            // The AM/PM marker is parsed in the default locale. Under "hh:mm" with no marker,
            // "12:15" parses as hour 0, so one hour later gives "01:15".
            date = sdf.parse(str_time);
            int hour = date.getHours();
            int min = date.getMinutes();
            Log.e("hours", "" + hour);
            Log.e("min", "" + min);
            Cal_new_time.set(Calendar.HOUR_OF_DAY, hour);
            Cal_new_time.set(Calendar.MINUTE, min);
            Cal_new_time.set(Calendar.SECOND, 0);
            Cal_new_time.set(Calendar.MILLISECOND, 0);
            // The hour may roll past midnight, for example "23:30" under "HH:mm" becomes "00:30";
            // only the time of day is printed, so the date change is lost.
            Cal_new_time.add(Calendar.HOUR, 1);
            str_new_time = sdf.format(Cal_new_time.getTime());
            Log.e("str_new_time", "" + str_new_time);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
        if (str_new_time == null) {
            return str_time;
        }
        return str_new_time;
    }

    /**
     * Reads a time in the current format's pattern and writes it in 24-hour form, for example
     * "02:45 PM" under format 1 becomes "14:45"; on a parse failure the input is returned.
     */
    private String get_24_format_auto_time(String str_time) {
        String str_format = "hh:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(str_format);
        if (time_Formats == 0) {
            str_format = "HH:mm";
            sdf = new SimpleDateFormat(str_format);
        } else if (time_Formats == 1) {
            str_format = "hh:mm a";
            sdf = new SimpleDateFormat(str_format);
        } else if (time_Formats == 2) {
            str_format = "hh:mm";
            sdf = new SimpleDateFormat(str_format);
        }
        String str_new_time = null;
        try {
            Calendar Cal_new_time = Calendar.getInstance();
            Date date = null;
            date = sdf.parse(str_time);
            int hour = date.getHours();
            int min = date.getMinutes();

            Cal_new_time.set(Calendar.HOUR_OF_DAY, hour);
            Cal_new_time.set(Calendar.MINUTE, min);
            Cal_new_time.set(Calendar.SECOND, 0);
            Cal_new_time.set(Calendar.MILLISECOND, 0);
            SimpleDateFormat sdf_new = new SimpleDateFormat("HH:mm");
            str_new_time = sdf_new.format(Cal_new_time.getTime());
            Log.e("str_new_time", "" + str_new_time);
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
        if (str_new_time == null) {
            return str_time;
        }
        return str_new_time;
    }

    /**
     * Mirrors get_plus_one with one hour taken away, so "00:20" under "HH:mm" becomes "23:20".
     */
    private String get_minus_one(String str_time) {
        String str_format = "hh:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(str_format);
        if (time_Formats == 0) {
            str_format = "HH:mm";
            sdf = new SimpleDateFormat(str_format);
        } else if (time_Formats == 1) {
            str_format = "hh:mm a";
            sdf = new SimpleDateFormat(str_format);
        } else if (time_Formats == 2) {
            str_format = "hh:mm";
            sdf = new SimpleDateFormat(str_format);
        }
        String str_new_time = null;
        try {
            Calendar Cal_new_time = Calendar.getInstance();
            Date date = null;
            date = sdf.parse(str_time);
            int hour = date.getHours();
            int min = date.getMinutes();
            Log.e("hours", "" + hour);
            Log.e("min", "" + min);
            Cal_new_time.set(Calendar.HOUR_OF_DAY, hour);
            Cal_new_time.set(Calendar.MINUTE, min);
            Cal_new_time.set(Calendar.SECOND, 0);
            Cal_new_time.set(Calendar.MILLISECOND, 0);
            Cal_new_time.add(Calendar.HOUR, -1);
            str_new_time = sdf.format(Cal_new_time.getTime());
            Log.e("str_new_time", "" + str_new_time);
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
        if (str_new_time == null) {
            return str_time;
        }
        return str_new_time;
    }

    /**
     * Starts a one-second ticker on the calling thread that shows the hours, minutes and seconds
     * left until str_date, which must match "yyyy-MM-dd HH:mm". Any running ticker is stopped
     * first.
     */
    private void countDownStart_next_prayer_time(final String str_date) {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposts itself before doing the work, so a tick that throws still schedules the
                // next one.
                handler.postDelayed(this, 1000);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = sdf.parse(str_date);
                    Date current_date = new Date();
                    // Once the target time has passed, zeros are shown, the pending repost is
                    // removed and azan_time_onstart is called 65 seconds later. By then the clock
                    // is over a minute past the target, so the check current_time_stamp <= start
                    // time moves on to the following prayer.
                    if (current_date.after(date)) {
                        try {
                            binding.txtNextPrayerHour.setText("00");
                            binding.txtNextPrayerMin.setText("00");
                            binding.txtNextPrayerSec.setText("00");
                            handler.removeCallbacks(runnable);
                            final int delayInMilliseconds = 65000;
                            // This local Handler shadows the field, so the field's removeCallbacks
                            // in onStop and in the next countdown start does not cancel this
                            // delayed call.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    azan_time_onstart();
                                }
                            }, delayInMilliseconds);
                        } catch (Exception e) {
                            Log.e("azan_time_onstart",e.toString());
                        }
                    } else {
                        // For a difference of 3,723,000 ms: 0 days, 1 hour (3,600,000 ms), 2
                        // minutes (120,000 ms) and 3 seconds remain, shown as "01", "02" and "03".
                        long diff = date.getTime() - current_date.getTime();
                        long day = TimeUnit.MILLISECONDS.toDays(diff);
                        long hour = diff - day * 24 * 60 * 60 * 1000;
                        long tvHour = TimeUnit.MILLISECONDS.toHours(hour);
                        long min = hour - tvHour * 60 * 60 * 1000;
                        long tvMin = TimeUnit.MILLISECONDS.toMinutes(min);
                        long sec = min - tvMin * 60 * 1000;
                        long tvSec = TimeUnit.MILLISECONDS.toSeconds(sec);
                        String str_tvDay = String.format("%03d", day);
                        String str_tvHour = String.format("%02d", tvHour);
                        String str_tvMinute = String.format("%02d", tvMin);
                        String str_tvSecond = String.format("%02d", tvSec);
                        Log.e("str_tvHour", "" + str_tvHour);
                        Log.e("str_tvMinute", "" + str_tvMinute);
                        Log.e("str_tvSecond", "" + str_tvSecond);
                        binding.txtNextPrayerHour.setText(str_tvHour);
                        binding.txtNextPrayerMin.setText(str_tvMinute);
                        binding.txtNextPrayerSec.setText(str_tvSecond);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("prayer_time", e.toString());
                }
            }
        };
        handler.postDelayed(runnable, 0);
    }

    //    0-Fajr,1-Sunrise,2-Dhuhr,3-Asr,4-Sunset,5-Maghrib,6-Isha
    private void set_current_prayer_time_bg(int current_Prayer_Time) {

        // Colours the label, time, prayer icon and sound icon of the row at the given index in the
        // primary colour. Indexes 1 and 4 (Sunrise and Sunset) have no branch, and nothing here
        // clears the colour from a row highlighted earlier.
        if (current_Prayer_Time == 0) {
            binding.lblFajr.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            binding.txtFajr.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            binding.imgPrayerFajr.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
            binding.imgFajr.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
        } else if (current_Prayer_Time == 2) {
            binding.lblDhuhr.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            binding.txtDhuhr.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            binding.imgPryaerDuhur.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
            binding.imgDhur.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
        } else if (current_Prayer_Time == 3) {
            binding.lblAsr.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            binding.txtAsr.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            binding.imgPrayerAsr.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
            binding.imgAsar.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
        } else if (current_Prayer_Time == 5) {
            binding.lblMaghrib.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            binding.txtMaghrib.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            binding.imgPrayerMagrib.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
            binding.imgMagrib.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
        } else if (current_Prayer_Time == 6) {
            binding.lblIsha.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            binding.txtIsha.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            binding.imgPrayerIsha.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
            binding.imgIsha.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
        }
    }

    public void azan_time_onstart() {
        try {
            // Resets the next-prayer state and the calendars to the current instant, so each call
            // starts a fresh search for today.
            current_prayer_Time = -1;
            current_Next_prayer_Time = -1;
            Next_prayer_Time = "";
            current_prayer_Time_flag = false;
            cal_prayer_time = Calendar.getInstance();
            dayCalendar = Calendar.getInstance();
            calendar = Calendar.getInstance();
            current_time_stamp = calendar.getTimeInMillis();
            current_stamp = calendar.getTimeInMillis() / 1000L;
            double get_base_date_timezone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + get_base_date_timezone);


            double utc_offset_daylight = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + utc_offset_daylight);

            // Same zone arithmetic as create_prayer_object, including the daylights_time hours;
            // the stored-zone flag below decides whether the result is used.
            if (utc_offset_daylight > 0) {
                double time_zone = get_base_date_timezone + Double.parseDouble(ConstantData.getHoursFromMillis((long) utc_offset_daylight)) + ConstantData.getDaylightHours(daylights_time);
                timezone = time_zone;
            } else {
                double time_zone = get_base_date_timezone + utc_offset_daylight + ConstantData.getDaylightHours(daylights_time);
                timezone = time_zone;
            }
            // When current_timezone holds 1000.0, the zone just computed replaces it.
            if (current_timezone == 1000.0d) {
                current_timezone = timezone;
            }
            Log.e("timezone", "" + current_timezone);
            // Alarms are scheduled from 24-hour times
            prayers.setTimeFormat(PrayTime.Time24);
            ArrayList<String> prayerTimes;
            ArrayList<String> prayerNames;
            // The 24-hour format set above stays on the shared PrayTime after this method;
            // azan_time and azan_time_settings set their own format again on each call.
            Boolean IS_TIMEZONE_updated = QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated",true);
            if (IS_TIMEZONE_updated) {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            }
            else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }

            if (prayerTimes.size() > 0) {
                prayer_list = new ArrayList<>();
                for (int i = 0; i < prayerTimes.size(); i++) {
                    // Sunrise is left out entirely; Sunset is parsed but neither added to
                    // prayer_list nor considered for the next prayer.
                    if (!prayerNames.get(i).equalsIgnoreCase("Sunrise")) {
                        if (prayerNames.get(i).equalsIgnoreCase("Sunset")) {
                            String[] prayer_time = prayerTimes.get(i).split(":");
                            Calendar start_time = Calendar.getInstance();
                            start_time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(prayer_time[0]));
                            start_time.set(Calendar.MINUTE, Integer.parseInt(prayer_time[1]));
                            start_time.set(Calendar.SECOND, 0);
                            start_time.set(Calendar.MILLISECOND, 0);
                        } else {
                            // Each entry records its index, name, 24-hour text and today's
                            // Calendar at that hour and minute with seconds and milliseconds
                            // zeroed.
                            PrayerTimeData prayer_time_data = new PrayerTimeData();
                            prayer_time_data.setId(i);
                            prayer_time_data.setPrayer_name(prayerNames.get(i));
                            prayer_time_data.setPrayer_time(prayerTimes.get(i));
                            String[] prayer_time = prayerTimes.get(i).split(":");
                            Calendar start_time = Calendar.getInstance();
                            start_time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(prayer_time[0]));
                            start_time.set(Calendar.MINUTE, Integer.parseInt(prayer_time[1]));
                            start_time.set(Calendar.SECOND, 0);
                            start_time.set(Calendar.MILLISECOND, 0);
                            prayer_time_data.setCal_date(start_time);
                            prayer_time_data.setNotify_id(APP_ID);
                            try {
                                if (!current_prayer_Time_flag) {
                                    // The first entry not yet past becomes the next prayer. With
                                    // Dhuhr 12:10 and Asr 15:30 at 13:00, Dhuhr fails this test
                                    // and Asr, index 3, is chosen with its time "15:30" as the
                                    // countdown target.
                                    if (current_time_stamp <= start_time.getTimeInMillis()) {
                                        current_prayer_Time = i;
                                        current_prayer_Time_flag = true;
                                        current_Next_prayer_Time = i;
                                        Next_prayer_Time = prayerTimes.get(i);
                                    } else if (prayerNames.get(i).equalsIgnoreCase("Isha")) {
                                        current_prayer_Time = 0;
                                        current_prayer_Time_flag = true;
                                        current_Next_prayer_Time = 0;
                                        Next_prayer_Time = prayerTimes.get(0);
                                        // dayCalendar is reset to today at the start of this
                                        // method, so this moves it to tomorrow.
                                        dayCalendar.add(Calendar.DATE, 1);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("Exception", "" + e.toString());
                            }
                            prayer_list.add(prayer_time_data);
                        }
                    }
                }
                // Builds the countdown target from dayCalendar's date and the 24-hour text of the
                // chosen prayer, for example "2024-03-10 15:30".
                String str_current_date = dateFormat.format(dayCalendar.getTime());
                Log.e("current_date", str_current_date + " " + Next_prayer_Time);
                counter_date_event = str_current_date + " " + Next_prayer_Time;
                // These fields now hold 24-hour text, whatever format the text views use.
                strFajr = prayerTimes.get(0).toUpperCase();
                strSunrise = prayerTimes.get(1).toUpperCase();
                strDhuhr = prayerTimes.get(2).toUpperCase();
                strAsr = prayerTimes.get(3).toUpperCase();
                strSunset = prayerTimes.get(4).toUpperCase();
                strMaghrib = prayerTimes.get(5).toUpperCase();
                strIsha = prayerTimes.get(6).toUpperCase();
                // The highlight, name and countdown are set only when a next prayer was found.
                if (current_prayer_Time != -1) {
                    set_current_prayer_time_bg(current_prayer_Time);
                    set_next_prayer_time_name(current_Next_prayer_Time);
                    countDownStart_next_prayer_time(counter_date_event);
                }

                // Cancel the previously scheduled alarms before scheduling new ones
                prayer_list_cancel = new ArrayList<>();
                Gson gson = new Gson();
                String json = QCP_sharedPreference.getString(PENDING_INTENT, "");
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                // Each saved entry carries the request code its alarm was created with. Rebuilding
                // a broadcast PendingIntent for the same receiver with that code matches the
                // earlier one, since extras are not part of the match, so AlarmManager.cancel
                // removes that alarm.
                if (json != null && !TextUtils.isEmpty(json)) {
                    Type type = new TypeToken<ArrayList<PrayerTimeData>>() {
                    }.getType();
                    prayer_list_cancel = gson.fromJson(json, type);
                    for (int i = 0; i < prayer_list_cancel.size(); i++) {
                        Intent notificationIntent = new Intent(getActivity(), QCP_AlarmReceiver.class);
                        notificationIntent.putExtra(ConstantData.INDEX, prayer_list_cancel.get(i).getNotify_id());
                        notificationIntent.putExtra(ConstantData.NAME, prayer_list_cancel.get(i).getPrayer_name());
                        notificationIntent.putExtra(ConstantData.TIME, prayer_list_cancel.get(i).getPrayer_time());
                        Log.e("QCP_Constant_Data.NAME=", "" + prayer_list.get(i).getPrayer_name());
                        Log.e("QCP_Constant_Data.TIME=", "" + prayer_list.get(i).getPrayer_time());
                        // When ConstantData.checkManufacturer() returns true, no alarm is
                        // cancelled here or scheduled below, though the list is still saved.
                        boolean isMiUi8 = ConstantData.checkManufacturer();
                        if (!isMiUi8) {
                            PendingIntent contentIntent = PendingIntent.getBroadcast(getActivity(),
                                    prayer_list_cancel.get(i).getCurrent_time(), notificationIntent, 0);
                            alarmManager.cancel(contentIntent);
                        }
                    }
                }
                // A new list records what this run schedules, replacing the cancelled entries.
                prayer_list_cancel = new ArrayList<>();
                for (int i = 0; i < prayer_list.size(); i++) {
                    PrayerTimeData prayer_time_data = new PrayerTimeData();
                    // The request code is the current time in milliseconds cast to int, so only
                    // its low 32 bits are kept, plus the index so each entry in one pass differs.
                    // The same value is stored with the entry so that the next run can rebuild a
                    // matching PendingIntent and cancel this alarm.
                    int current_time = (int) System.currentTimeMillis() + i;
                    Log.e("QCP_Constant_Data.NAME=", "" + prayer_list.get(i).getPrayer_name());
                    Log.e("QCP_Constant_Data.TIME=", "" + prayer_list.get(i).getPrayer_time());
                    Intent notificationIntent = new Intent(getActivity(), QCP_AlarmReceiver.class);
                    notificationIntent.putExtra(ConstantData.INDEX, prayer_list.get(i).getNotify_id());
                    notificationIntent.putExtra(ConstantData.NAME, prayer_list.get(i).getPrayer_name());
                    notificationIntent.putExtra(ConstantData.TIME, prayer_list.get(i).getPrayer_time());
                    prayer_time_data.setId(prayer_list.get(i).getId());
                    prayer_time_data.setNotify_id(prayer_list.get(i).getNotify_id());
                    prayer_time_data.setPrayer_name(prayer_list.get(i).getPrayer_name());
                    prayer_time_data.setPrayer_time(prayer_list.get(i).getPrayer_time());
                    prayer_time_data.setCal_date(prayer_list.get(i).getCal_date());
                    prayer_time_data.setCurrent_time(current_time);

                    boolean isMiUi8 = ConstantData.checkManufacturer();
                    // A time already past today is moved one day ahead, so the first trigger is
                    // tomorrow at that time; later times fire today. Either way the alarm repeats
                    // every INTERVAL_DAY from the first trigger.
                    if (prayer_list.get(i).getCal_date().getTimeInMillis() <= System.currentTimeMillis()) {
                        Calendar cal_calendar = prayer_list.get(i).getCal_date();
                        cal_calendar.add(Calendar.DATE, 1);
                        prayer_time_data.setCal_date(cal_calendar);
                        if (!isMiUi8) {
                            PendingIntent contentIntent = PendingIntent.getBroadcast(getActivity(),
                                    current_time, notificationIntent, 0);
                            // RTC_WAKEUP triggers on wall-clock time and wakes the device; on
                            // recent Android versions setRepeating alarms may be delivered late.
                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_calendar.getTimeInMillis(),
                                    AlarmManager.INTERVAL_DAY, contentIntent);
                        }
                    } else {
                        if (!isMiUi8) {
                            PendingIntent contentIntent = PendingIntent.getBroadcast(getActivity(),
                                    current_time, notificationIntent, 0);
                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, prayer_list.get(i).getCal_date().getTimeInMillis(),
                                    AlarmManager.INTERVAL_DAY, contentIntent);

                        }
                    }
                    prayer_list_cancel.add(prayer_time_data);
                }
                gson = new Gson();
                json = gson.toJson(prayer_list_cancel);
                // The saved JSON replaces the previous list, so the next call cancels exactly the
                // alarms made here.
                QCP_sharedPreference.putString(PENDING_INTENT, json);
            }

        } catch (Exception e) {
            Log.e("azan_time_start", "" + e.toString());
        }
    }


    private void set_next_prayer_time_name(int current_Next_prayer_Time) {

        // Maps an index from PrayTime's result order to a name resource; 4 and 5 both show
        // Maghrib. From azan_time_onstart only indexes of entries named neither Sunrise nor Sunset
        // arrive.
        if (current_Next_prayer_Time == 0) {
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Fajr));
        } else if (current_Next_prayer_Time == 1) {
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Sunrise));
        } else if (current_Next_prayer_Time == 2) {
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Dhuhr));
        } else if (current_Next_prayer_Time == 3) {
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Asr));
        } else if (current_Next_prayer_Time == 4) {
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Maghrib));
        } else if (current_Next_prayer_Time == 5) {
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Maghrib));
        } else if (current_Next_prayer_Time == 6) {
            binding.txtNextPrayerTime.setText(getResources().getString(R.string.Isha));
        }
    }

    private void update_Muslim_Athan_Horizontal_Widget_vertical_Widget() {
    }

    /**
     * Sets the Hijri date fields for today, first through Joda's Islamic chronology and then, when
     * UmmalquraCalendar succeeds, overwriting them with its values. The Hijri_Adjustment shift
     * from onCreate is not applied, and the action bar is not updated here.
     */
    public void joda_time(Context context) {
        cal_prayer_time = Calendar.getInstance();
        year = cal_prayer_time.get(Calendar.YEAR);
        month = cal_prayer_time.get(Calendar.MONTH) + 1;
        day = cal_prayer_time.get(Calendar.DAY_OF_MONTH);
        Log.e("year)", "" + year);
        Log.e("month)", "" + month);
        Log.e("day)", "" + day);
        // The Joda part sits outside the try block, so an exception there reaches the caller.
        DateTime _dt = new DateTime(year, month, day, 0, 0, 0, 0).withChronology(IslamicChronology.getInstance());
        String _dtIslamic = _dt.toString();
        String islamic_date = _dtIslamic.substring(0, _dtIslamic.indexOf("T"));
        Log.e("_dtIslamic)", "" + _dt.toString());
        Log.e("islamic_date)", "" + islamic_date);
        hijri_date = islamic_date.substring(islamic_date.lastIndexOf("-") + 1);
        hijri_month = (islamic_date.substring(islamic_date.indexOf("-") + 1, islamic_date.lastIndexOf("-")));
        hiji_year = islamic_date.substring(0, islamic_date.indexOf("-"));
        hijri_full_date = hijri_date + " " + islam_months[Integer.parseInt(hijri_month) - 1] + " " + hiji_year;
        Log.e("hijri_date", "" + hijri_date);
        Log.e("hijri_month", "" + hijri_month);
        Log.e("hiji_year", "" + hiji_year);
        try {
            UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
            hiji_year = "" + ummalquraCalendar.get(Calendar.YEAR);
            // The month field is used directly as an index into islam_months, so it is taken as
            // zero-based here.
            hijri_month = islam_months[ummalquraCalendar.get(Calendar.MONTH)];
            hijri_date = "" + ummalquraCalendar.get(Calendar.DAY_OF_MONTH);
            hijri_full_date = hijri_date + " " + hijri_month + " " + hiji_year;
            Log.e("UmmalquraCalendar date", "" + hijri_date);
            Log.e("UmmalquraCalendar month", "" + hijri_month);
            Log.e("UmmalquraCalendar year", "" + hiji_year);
            Log.e("full_date", "" + hijri_full_date);
        } catch (Exception e) {
            Log.e("writeIslamicDate", "" + e.toString());
        }
    }

    public void display_city_state_country() {
        try {
            // Reloads the coordinates from the preferences, overwriting the ConstantData fields
            // with the stored values, or Mecca's when none are stored.
            ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
            ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
            // Geocoding is skipped only when both coordinates are exactly 0; latitude 0 with
            // longitude 10 is still looked up.
            if (!((ConstantData.dbl_value_Latitude == 0.0d ? true : false) & (ConstantData.dbl_value_Longitude == 0.0d ? true : false))) {
                Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
                List<Address> addresses = gcd.getFromLocation(ConstantData.dbl_value_Latitude
                        , ConstantData.dbl_value_Longitude, 1);
                // One address is requested; an empty result makes get(0) throw, which the catch
                // below logs.
                String str_getLocality = addresses.get(0).getLocality();
                String str_getCountryName = addresses.get(0).getCountryName();
                String cityName = null;

                // The name is built as "locality, country", or just whichever of the two is
                // present, or stays null when both are missing.
                if (str_getLocality != null) {
                    cityName = str_getLocality;
                }
                if (str_getCountryName != null) {
                    if (cityName == null) {
                        cityName = (str_getCountryName);
                    } else {
                        cityName = cityName + ", " + str_getCountryName;
                    }
                }
                Log.e("cityName", "" + cityName);
                Log.e("str_getCountryName", "" + str_getCountryName);
            }
        } catch (Exception e) {
            Log.e("getFromLocation", "" + e.toString());
        }
    }

}
