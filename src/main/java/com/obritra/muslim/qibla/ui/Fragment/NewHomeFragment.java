/*
 * Shows the home screen: today's date and Hijri date, the next prayer's name with a live
 * countdown, and cards that open other screens. Stored settings are read into fields and
 * ConstantData statics in onCreate, onCreateView and onResume. azan_time_onstart then computes
 * today's times with PrayTime, picks the first time not yet passed and hands its date-time string
 * to countDownStart_next_prayer_time. The countdown ticks each second on the shared handler and,
 * once the target passes, reruns azan_time_onstart 65 seconds later; onPause clears that handler
 * and onResume restarts the cycle.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.NewHomeFragmentBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.AI.quranAi.QuranAiActivity;
import com.obritra.muslim.qibla.ui.Activity.GreetingListActivity;
import com.obritra.muslim.qibla.ui.Activity.HajjJourneyActivity;
import com.obritra.muslim.qibla.ui.Activity.IslamicQuizActivity;
import com.obritra.muslim.qibla.ui.Activity.IslamicWallActivity;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppConstants;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.AppTextUtils;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements OnClickListener itself so every card and icon in the layout shares the single onClick
 * dispatcher, where views are told apart by id.
 */
public class NewHomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; the methods that touch views through it rely on onCreateView having run
     * first.
     */
    private NewHomeFragmentBinding binding;
    private AppSharedPreference QCP_sharedPreference;
    /**
     * Time-zone offset in hours used for the prayer calculation, read from the KEY_time_zone
     * preference; 1000 means no stored zone, in which case azan_time_onstart replaces it with the
     * zone it derives.
     */
    private double current_timezone;
    /**
     * Rebuilt on each azan_time_onstart and holds every computed time except Sunset, so once a
     * Sunset entry is skipped its positions no longer match the positions of the raw PrayTime
     * list.
     */
    private ArrayList<PrayerTimeData> prayerTimeDataList;
    private Calendar cal_prayer_time;
    private Calendar calendar;
    private int daylights_time;
    /**
     * Day-shift setting on a 0 to 4 scale where 2 means no shift and each step away moves the date
     * by one day; other values apply no shift.
     */
    private int Hijri_Adjustment;
    private int time_Formats;
    private int calculation_Methods;
    private int adjusting_Methods;
    private int juristic_Methods;
    /**
     * Mirrors the Ad_Remove_Count preference; when true the subscription icon is hidden.
     */
    private boolean Ad_Remove_Flag = false;
    /**
     * Zone derived from the device: base offset plus detected daylight saving plus the user's
     * daylight setting, in hours.
     */
    double timezone;
    /**
     * Owned by the countdown: replaced in countDownStart_next_prayer_time and cleared in onPause,
     * while runnable holds the current tick so it can be removed before a new countdown starts.
     */
    private Handler handler;
    private Runnable runnable;
    private String currentCountryName;
    /**
     * 0 leaves computed times as they are, 1 moves each one back an hour and 2 moves each one
     * forward an hour.
     */
    private int daylightsTimePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the calculation settings and location before any view exists; latitude and
        // longitude go into ConstantData statics, falling back to the Makka coordinates when
        // nothing is stored, so other code reading those statics sees these values.
        QCP_sharedPreference = AppSharedPreference.getInstance(getActivity());
        FBAnalytics.onFirebaseEventLog(getActivity(),"home_page_visit");
        daylights_time = QCP_sharedPreference.getInt("daylights_time", 0);
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        // Default 2 is the neutral position of the 0 to 4 day-shift scale.
        Hijri_Adjustment = QCP_sharedPreference.getInt("Hijri_Adjustment", 2);
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        ConstantData.language = QCP_sharedPreference.getString("Language_code");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the same preferences as onCreate again, so values changed while the fragment was
        // off screen are picked up when its view is rebuilt; daylightsTimePosition is loaded only
        // here.
        binding = NewHomeFragmentBinding.inflate(getLayoutInflater());
        QCP_sharedPreference = AppSharedPreference.getInstance(getActivity());
        FBAnalytics.onFirebaseEventLog(getActivity(),"home_page_visit");
        daylightsTimePosition = QCP_sharedPreference.getInt("daylights_time", 0);
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        Hijri_Adjustment = QCP_sharedPreference.getInt("Hijri_Adjustment", 2);
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        currentCountryName = QCP_sharedPreference.getString("FASTING_COUNTRY_NAME","");

        // Fills the date, welcome and Hijri texts right away; the prayer countdown is started
        // later from onResume.
        Init_Set_Data();
        Init_Set_Today_Activity();

        try {
            if (binding.imgQuranAi != null) {
                // The Quran AI icon is hidden when the DisabledQuranAIAndroid preference reads
                // YES, with the AppConstants value used when the preference is absent; only the
                // visible branch attaches the click listener, so a hidden icon never reaches
                // onClick.
                if("YES".equals(AppSharedPreference.getInstance(requireContext()).getString("DisabledQuranAIAndroid", AppConstants.Companion.getDisabledQuranAI()))) {
                    binding.imgQuranAi.setVisibility(View.GONE);
                }else {
                    binding.imgQuranAi.setVisibility(View.VISIBLE);

                    try {
                        // Resizes the icon to the space_40 dimension in pixels; a failure here is
                        // caught by the inner try and leaves the icon visible without a click
                        // listener.
                        int newSize = getResources().getDimensionPixelSize(R.dimen.space_40);
                        ViewGroup.LayoutParams layoutParams = binding.imgQuranAi.getLayoutParams();

                        layoutParams.width = newSize;
                        layoutParams.height = newSize;

                        binding.imgQuranAi.setLayoutParams(layoutParams);
                        binding.imgQuranAi.setOnClickListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each of these routes to onClick, which maps the view id to the screen it opens.
        binding.cardAllahName.setOnClickListener(this);
        binding.cardDuas.setOnClickListener(this);
        binding.cardIslamicQuiz.setOnClickListener(this);
        binding.cardTasbeeh.setOnClickListener(this);
        binding.cardGreetings.setOnClickListener(this);
        binding.cardKalima.setOnClickListener(this);
        binding.llHajjJourney.setOnClickListener(this);
        binding.llIslamicWallPost.setOnClickListener(this);
        binding.llZakatCalc.setOnClickListener(this);
        binding.llIslamicCalender.setOnClickListener(this);
        binding.ivSettings.setOnClickListener(this);
        binding.imgSubscription.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calculation settings are re-read on every resume so changes made in the settings screen
        // affect the next countdown; location and the day-shift scale are not re-read here.
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);

        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        Ad_Remove_Flag = QCP_sharedPreference.getBoolean("Ad_Remove_Count",false);

        if(Ad_Remove_Flag) {
            binding.imgSubscription.setVisibility(View.INVISIBLE);
        } else {
            binding.imgSubscription.setVisibility(View.VISIBLE);
        }

        // runOnUiThread runs the block at once when called on the main thread, as onResume is;
        // azan_time_onstart then starts the countdown that onPause stopped.
        Objects.requireNonNull(getActivity()).runOnUiThread(this::azan_time_onstart);

        // This handler is separate from the countdown handler, so onPause does not cancel the
        // delayed welcome text.
        Handler welcomeHandler = new Handler();
        welcomeHandler.postDelayed(() -> binding.tvWelcomeMsg.setText(ConstantData.Welcome_text), 3000);

        // Call the method to get and set the Islamic date
        getCurrentDateDetails();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown is started again by azan_time_onstart in onResume.
        if (handler != null) {
            // Passing null removes every pending tick and also the delayed 65-second
            // recalculation, since both were posted on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Moves cal_prayer_time by Hijri_Adjustment minus 2 days, so 0 gives two days back and 4 gives
     * two days forward; values outside 0 to 4 leave today unchanged, and calendar is reset to now.
     */
    private void Init_Set_Today_Activity() {
        cal_prayer_time = Calendar.getInstance();
        calendar = Calendar.getInstance();

        if (Hijri_Adjustment == 0) {
            cal_prayer_time.add(Calendar.DAY_OF_MONTH, -2);
        } else if (Hijri_Adjustment == 1) {
            cal_prayer_time.add(Calendar.DAY_OF_MONTH, -1);
        } else if (Hijri_Adjustment == 2) {
        } else if (Hijri_Adjustment == 3) {
            cal_prayer_time.add(Calendar.DAY_OF_MONTH, +1);
        } else if (Hijri_Adjustment == 4) {
            cal_prayer_time.add(Calendar.DAY_OF_MONTH, +2);
        }
    }

    /**
     * Shows today's date formatted with ConstantData.Home_dateFormat and the welcome text, then
     * fills the Hijri date.
     */
    private void Init_Set_Data() {
        // Get the current date formatted with the home date format
        String dateTodayNow = ConstantData.Home_dateFormat.format(new Date());
        // Set the formatted date to the TextView
        binding.txtTodayCurrentDate.setText(dateTodayNow);

        // Set the welcome message
        binding.tvWelcomeMsg.setText(ConstantData.Welcome_text);

        // Call the method to get the current date details
        getCurrentDateDetails();
    }

    /**
     * Computes the Hijri date shown on the home screen: it shifts the current date by the user's
     * day setting, converts the shifted instant with UmmalquraCalendar and writes day, month name
     * and year to txtTodayIslamicDate. Any failure is caught and leaves the previous text in
     * place.
     */
    private void getCurrentDateDetails() {
        try {
            // Get the current date from the calendar
            Calendar cal = Calendar.getInstance(Locale.getDefault());

            // India, Sri Lanka and Pakistan, matched without regard to case, get a date one day
            // earlier than other countries for every setting; an empty stored name counts as
            // another country.
            boolean isIndiaOrLikeCountry = false;
            currentCountryName = QCP_sharedPreference.getString("FASTING_COUNTRY_NAME", "");
            if (currentCountryName.equalsIgnoreCase("India") ||
                    currentCountryName.equalsIgnoreCase("Sri Lanka") || currentCountryName.equalsIgnoreCase("Pakistan")) {
                isIndiaOrLikeCountry = true;
            }

            // Adjust the calendar date based on Hijri_Adjustment
            switch (Hijri_Adjustment) {
                // The shift is Hijri_Adjustment minus 2 days, or minus 3 for the countries above.
                // With the default 2 and Pakistan stored the date moves back one day; with 3 and
                // India it stays on today. Values outside 0 to 4 match no case and apply no shift.
                case 0:
                    cal.add(Calendar.DAY_OF_MONTH, isIndiaOrLikeCountry ? -3 : -2);
                    break;
                case 1:
                    cal.add(Calendar.DAY_OF_MONTH, isIndiaOrLikeCountry ? -2 : -1);
                    break;
                case 2:
                    // Only these countries need an adjustment
                    if(isIndiaOrLikeCountry) {
                        cal.add(Calendar.DAY_OF_MONTH, -1);
                    }

                    break;
                case 3:
                    if(!isIndiaOrLikeCountry) {
                        cal.add(Calendar.DAY_OF_MONTH, +1);
                    }

                    break;
                case 4:
                    cal.add(Calendar.DAY_OF_MONTH, isIndiaOrLikeCountry ? 1 : 2);
                    break;
            }

            // Get current Gregorian date
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1; // Add 1 because Calendar.MONTH starts from 0
            int year = cal.get(Calendar.YEAR);

            // Format Gregorian date as "day-month-year"
            String todayGregorianDate = day + "-" + month + "-" + year;
            // The Gregorian values and the weekday are only printed below, never shown on screen.
            String todayGregorianDateNumeric = day + "-" + month + "-" + year;

            // Get current day of the week
            String todayDayOfWeek = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());

            // Convert Gregorian date to Hijri date using Ummalqura Calendar
            UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
            // The converter receives the shifted instant, so the Hijri day follows the adjustment
            // chosen above.
            ummalquraCalendar.setTimeInMillis(cal.getTimeInMillis());

            int hijriDay = ummalquraCalendar.get(Calendar.DAY_OF_MONTH);
            int hijriMonth = ummalquraCalendar.get(Calendar.MONTH) + 1; // Add 1 because Calendar.MONTH starts from 0
            int hijriYear = ummalquraCalendar.get(Calendar.YEAR);

            // Hijri month 9, for example, reads the name at index 8, Ramadan, giving text of the
            // form day, Ramadan, year.
            String todayHijriDate = hijriDay + " " + getHijriMonthName(hijriMonth) + " " + hijriYear;
            String todayHijriDateNumeric = hijriDay + "-" + hijriMonth + "-" + hijriYear;

            // Print the details to the console
            System.out.println("Today Gregorian Date: " + todayGregorianDate);
            System.out.println("Today Gregorian Date Numeric: " + todayGregorianDateNumeric);
            System.out.println("Today is: " + todayDayOfWeek);
            System.out.println("Today Hijri Date: " + todayHijriDate);
            System.out.println("Today Hijri Date Numeric: " + todayHijriDateNumeric);

            // Set the Hijri date to the TextView
            binding.txtTodayIslamicDate.setText(todayHijriDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Helper method to convert Hijri month number to month name
    private String getHijriMonthName(int monthNumber) {
        String[] hijriMonthNames = {
                "Muharram", "Safar", "Rabi' al-Awwal", "Rabi' al-Thani",
                "Jumada al-Ula", "Jumada al-Akhirah", "Rajab", "Sha'aban",
                "Ramadan", "Shawwal", "Thul-Qi'dah", "Thul-Hijjah"
        };
        // monthNumber must be 1 to 12; anything else throws ArrayIndexOutOfBoundsException, which
        // getCurrentDateDetails catches.
        return hijriMonthNames[monthNumber - 1];
    }

    /**
     * Shows the next prayer name, or a dash when the name is null or empty.
     */
    private void Set_Data(String name) {
        if(AppTextUtils.isNotNullOrEmptyText(name)) {
            binding.txtTodayNextPrayerName.setText(name);
        }else {
            binding.txtTodayNextPrayerName.setText("-");
        }
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment reaches the
     * started state, as registerForActivityResult requires; onClick uses it to open the
     * subscription screen and receive its result.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only an OK result refreshes the icon and reloads ads; a cancelled
                    // subscription screen changes nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Ad_Remove_Flag = QCP_sharedPreference.getBoolean("Ad_Remove_Count",false);

                        if(Ad_Remove_Flag) {
                            binding.imgSubscription.setVisibility(View.INVISIBLE);
                        } else {
                            binding.imgSubscription.setVisibility(View.VISIBLE);
                        }

                        // Assumes the host activity is MainActivity; another host would make this
                        // cast throw.
                        MainActivity activity = (MainActivity) getActivity();
                        activity.loadAdmobAds();
                    }
                }
            });

    /**
     * Computes today's prayer times and starts the countdown to the next one. In order it
     * configures PrayTime from stored settings, derives a time zone, gets the times, applies the
     * one-hour daylight shift, turns each time except Sunset into a PrayerTimeData for today,
     * picks the first time not yet passed, then updates name, background and countdown. Any
     * exception is logged and the screen keeps its previous state.
     */
    public void azan_time_onstart() {
        try {

            // The stored zone is a string of hours; a non-numeric value throws here and the whole
            // method drops to the catch.
            current_timezone = Double.parseDouble(QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));
            Log.e("timezone h", "" + current_timezone);
            prayerTimeDataList = new ArrayList<>();

            cal_prayer_time = Calendar.getInstance();
            calendar = Calendar.getInstance();
            Calendar cal_dismis = Calendar.getInstance();

            // Current time in milliseconds; every prayer time is compared against this one
            // snapshot.
            long z = calendar.getTimeInMillis();

            // Every entry gets this same notify id.
            int notify_id = 10000;

            PrayTime prayers = new PrayTime();
            // Each setting is copied only when it matches a known value; an unknown stored number
            // leaves the PrayTime default for that setting.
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

            // Seven zero offsets, so tune adds no minutes to any time.
            int[] offsets = {0, 0, 0, 0, 0, 0, 0};
            prayers.tune(offsets);

            double mGMTDiff1 = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + mGMTDiff1);
            double daylightsaving = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + daylightsaving);
            int daylightsaving1 = AppConstants.Companion.getDayLightsTime(getContext());

            // A positive daylight value is converted from milliseconds to hours by
            // ConstantData.getHoursFromMillis before adding, while zero or negative is added as it
            // is; the user's daylight setting from AppConstants is added in both cases. A base of
            // 3 with no detected saving and a setting of 1 gives 4.
            if (daylightsaving > 0) {
                timezone = mGMTDiff1 + Double.parseDouble(ConstantData.getHoursFromMillis((long) daylightsaving)) + daylightsaving1;
            } else {
                timezone = mGMTDiff1 + daylightsaving + daylightsaving1;
            }

            // 1000 marks no stored zone, so the device-derived zone is used; otherwise the stored
            // zone wins and timezone is only logged.
            if (current_timezone == 1000) {
                current_timezone = timezone;
            }

            Log.e("timezone h", "" + current_timezone);
            // Overrides the format chosen above: the parsing below splits each time on a colon and
            // reads hour and minute as integers, so the times must come back in that shape
            // whatever time_Formats holds.
            prayers.setTimeFormat(0);
            ArrayList<String> getDatePrayerTimes;
            // Both branches make the same call with the same arguments; the flag only decides
            // whether the result is also logged.
            if (!QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                Log.e("getDatePrayerTimes h", "current_timezone => " + ConstantData.dbl_value_Latitude + " " + ConstantData.dbl_value_Longitude + " " + current_timezone);
                getDatePrayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                Log.e("getDatePrayerTimes h", getDatePrayerTimes.toString());
            } else {
                Log.e("getDatePrayerTimes h", "current_timezone => " + ConstantData.dbl_value_Latitude + " " + ConstantData.dbl_value_Longitude + " " + current_timezone);
                getDatePrayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
            }

            // Setting 1 subtracts an hour from each time, turning 05:10 into 04:10 and 00:15 into
            // 23:15; setting 2 adds one, turning 23:40 into 00:40. Only the hour wraps, the day is
            // left alone and the minute text is kept as it was.
            if (daylightsTimePosition == 1) {
                for (int i = 0; i < getDatePrayerTimes.size(); i++) {
                    String prayerTime = getDatePrayerTimes.get(i);
                    // parse the time string
                    String[] parts = prayerTime.split(":");
                    int hour = Integer.parseInt(parts[0]);

                    // adjust the hour
                    hour = hour - 1;
                    if (hour < 0) hour = 23; // handle wrap-around if needed

                    // rebuild the time string
                    String updatedTime = String.format("%02d:%s", hour, parts[1]);
                    getDatePrayerTimes.set(i, updatedTime);
                }

                // getDatePrayerTimes now contains minus 1 hours to each time
                Log.e("PrayerTimes ppppp", "daylightsTimePosition -1" + getDatePrayerTimes.toString());
            } else if (daylightsTimePosition == 2) {
                for (int i = 0; i < getDatePrayerTimes.size(); i++) {
                    String prayerTime = getDatePrayerTimes.get(i);
                    // parse the time string
                    String[] parts = prayerTime.split(":");
                    int hour = Integer.parseInt(parts[0]);

                    // adjust the hour
                    hour = hour + 1;
                    if (hour > 23) hour = 0; // handle wrap-around if needed

                    // rebuild the time string
                    String updatedTime = String.format("%02d:%s", hour, parts[1]);
                    getDatePrayerTimes.set(i, updatedTime);
                }

                // getDatePrayerTimes now contains Plus 1 hours to each time
                Log.e("PrayerTimes ppppp", "daylightsTimePosition +1" + getDatePrayerTimes.toString());
            } else {
                Log.e("PrayerTimes ppppp", "daylightsTimePosition " + getDatePrayerTimes.toString());
            }

            // Names are read by the same index as the times, so both lists must have the same
            // length and order.
            ArrayList<String> getTimeNames = prayers.getTimeNames();
            String date_String = "";
            String time_String = "";
            // pos_next_time stays -1 until a next prayer is found; current_next_prayer_time is the
            // raw list index later passed to the name and background methods.
            int current_next_prayer_time = -1, pos_next_time = -1;
            if (getDatePrayerTimes.size() > 0) {

                for (int i = 0; i < getDatePrayerTimes.size(); i++) {
                    // Sunset is neither stored in prayerTimeDataList nor eligible as the next
                    // prayer.
                    if (getTimeNames.get(i).equalsIgnoreCase("Sunset")) {
                        String prayerTime = getDatePrayerTimes.get(i);
                        String[] parts = prayerTime.split(":");
                        int hour = Integer.parseInt(parts[0]);
                        int minute = Integer.parseInt(parts[1]);

                        Calendar sunsetTime = Calendar.getInstance();
                        sunsetTime.set(Calendar.HOUR_OF_DAY, hour);
                        sunsetTime.set(Calendar.MINUTE, minute);
                        sunsetTime.set(Calendar.SECOND, 0);
                        sunsetTime.set(Calendar.MILLISECOND, 0);
                    } else {
                        PrayerTimeData prayerTimeData = new PrayerTimeData();
                        prayerTimeData.setId(i);
                        prayerTimeData.setPrayer_name(getTimeNames.get(i));
                        prayerTimeData.setPrayer_time(getDatePrayerTimes.get(i));

                        String prayerTime = getDatePrayerTimes.get(i);
                        String[] parts = prayerTime.split(":");
                        int hour = Integer.parseInt(parts[0]);
                        int minute = Integer.parseInt(parts[1]);

                        // Each time is placed on today's date with zero seconds, so a time that
                        // wrapped past midnight above is still treated as today.
                        Calendar prayerCalendar = Calendar.getInstance();
                        prayerCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        prayerCalendar.set(Calendar.MINUTE, minute);
                        prayerCalendar.set(Calendar.SECOND, 0);
                        prayerCalendar.set(Calendar.MILLISECOND, 0);

                        prayerTimeData.setCal_date(prayerCalendar);

                        prayerTimeData.setNotify_id(notify_id);
                        try {
                            // The first time at or after now becomes the next prayer: at 14:30
                            // with Dhuhr at 12:15 and Asr at 15:40, Dhuhr has passed and Asr is
                            // chosen. Once one is found, later entries are only collected. If no
                            // entry is named Isha and all have passed, nothing is chosen.
                            if (pos_next_time == -1) {
                                if (z <= prayerCalendar.getTimeInMillis()) {
                                    pos_next_time = i;
                                    current_next_prayer_time = i;
                                    time_String = getDatePrayerTimes.get(i);
                                } else if (getTimeNames.get(i).equalsIgnoreCase("Isha")) {
                                    // All prayers passed: next one is tomorrow's first prayer
                                    pos_next_time = 0;
                                    time_String = getDatePrayerTimes.get(0);
                                    current_next_prayer_time = 0;
                                    cal_dismis.add(Calendar.DAY_OF_MONTH, 1);
                                }
                            }
                        } catch (Exception e) {
                            AppLog.e("Exception" + e);
                        }
                        prayerTimeDataList.add(prayerTimeData);
                    }
                }

                // The countdown parses this string with the pattern yyyy-MM-dd HH:mm, so
                // ConstantData.dateFormat and the time text must together produce that shape.
                date_String = ConstantData.dateFormat.format(cal_dismis.getTime());
                AppLog.e("current_date" + date_String + " " + time_String);
                date_String = date_String + " " + time_String + "";

                // Without a chosen prayer no countdown starts, and the previous name and timer
                // stay on screen.
                if (pos_next_time != -1) {

                    set_next_prayer_time_name(current_next_prayer_time);
                    setNextPrayerBg(current_next_prayer_time);

                    countDownStart_next_prayer_time(date_String);
                }
                AppLog.e("prayerTimeDataList===>" + prayerTimeDataList.size());
            }

        } catch (Exception e) {
            AppLog.e("azan_time_start" + e);
        }
    }

    /**
     * Counts down each second to the date-time string prayerTIme. Any earlier ticker is removed
     * first so only one runs, and the new handler and runnable are kept in fields so onPause and
     * the next call can cancel them.
     */
    private void countDownStart_next_prayer_time(final String prayerTIme) {
        if(handler != null) {
            handler.removeCallbacks(runnable);
        }

        handler = new Handler();
        runnable = new Runnable() {
            @SuppressLint("SetTextI18n")
            public void run() {
                // The next tick is posted before the work, so a parse failure below still leaves
                // the one-second ticker running. Only the removeCallbacks in the else branch or
                // onPause stops it.
                handler.postDelayed(this, 1000);
                try {

                    // The pattern must match the string built in azan_time_onstart; a mismatch
                    // throws ParseException into the outer catch on every tick while the ticks
                    // continue.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date event_date = sdf.parse(prayerTIme);
                    Date current_date = new Date();

                    // A current time equal to the target still counts as not passed, so the timer
                    // shows 00:00:00 for that moment.
                    if (!current_date.after(event_date)) {
                        long diff = event_date != null ? event_date.getTime() - current_date.getTime() : 0;
                        // Splits the remaining milliseconds into parts: 3,725,000 ms gives 0 days,
                        // 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. Days are subtracted
                        // but never displayed.
                        long Days = diff / (24 * 60 * 60 * 1000);
                        long Hours = diff / (60 * 60 * 1000) - Days * 24;
                        long Minutes = diff / (60 * 1000) - Days * 24 * 60 - Hours * 60;
                        long Seconds = diff / 1000 - Days * 24 * 60 * 60 - Hours * 60 * 60 - Minutes * 60;

                        String HH = String.format("%02d", Hours);
                        String MM = String.format("%02d", Minutes);
                        String SS = String.format("%02d", Seconds);

                        if (AppTextUtils.isNotNullOrEmptyText(HH)) {
                            binding.txtNextRemainingPrayerTime.setText("" + HH + ":" + MM + ":" + SS);
                        } else {
                            binding.txtNextRemainingPrayerTime.setText("00:00:00");
                        }

                    } else {
                        try {
                            binding.txtNextRemainingPrayerTime.setText("00:00:00");
                            // Removes the tick already posted at the top of run, stopping the
                            // countdown; the 65-second task below is a different Runnable and is
                            // not affected. By the time it runs the reached prayer's minute has
                            // passed, so azan_time_onstart picks the following prayer and starts a
                            // new countdown.
                            handler.removeCallbacks(runnable);

                            handler.postDelayed(() -> {
                                azan_time_onstart();
                            }, 1000 * 65); // 65s
                        }catch (Exception e) {
                            Log.e("azan_time_onstart", e.toString());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("prayer_time", e.toString());

                }
            }
        };

        // Zero delay runs the first tick on the next pass of the main thread's loop.
        handler.postDelayed(runnable, 0);
    }

    /**
     * Maps the raw index of the next prayer to its display name and stores a minute gap in
     * ConstantData.Timer_Diff through get_main_diff. Indices 4 and 5 both show Maghrib and values
     * outside 0 to 6 change nothing. get_main_diff reads prayerTimeDataList, which has no Sunset
     * entry, so its positions can differ from this index.
     */
    private void set_next_prayer_time_name(int current_next_prayer_time) {

        /*Set today's next prayer name and duration diff*/
        Log.e("current_next_prayer_time h 0", String.valueOf(current_next_prayer_time));
        if (current_next_prayer_time == 0) {
            Set_Data(getResources().getString(R.string.Fajr));
            get_main_diff(4, 0);
        } else if (current_next_prayer_time == 1) {
            Set_Data(getResources().getString(R.string.Sunrise));
            get_main_diff(4, 0);
        } else if (current_next_prayer_time == 2) {
            Set_Data(getResources().getString(R.string.Dhuhr));
            get_main_diff(1, 0);
        } else if (current_next_prayer_time == 3) {
            Set_Data(getResources().getString(R.string.Asr));
            get_main_diff(3, 1);
        } else if (current_next_prayer_time == 4) {
            Set_Data(getResources().getString(R.string.Maghrib));
            get_main_diff(3, 2);
        } else if (current_next_prayer_time == 5) {
            Set_Data(getResources().getString(R.string.Maghrib));
            get_main_diff(3, 2);
        } else if (current_next_prayer_time == 6) {
            Set_Data(getResources().getString(R.string.Isha));
            get_main_diff(4, 3);
        }
    }

    /**
     * Picks the background picture for the next prayer's index; index 1 and values outside 0 to 6
     * leave the current picture in place.
     */
    private void setNextPrayerBg(int current_next_prayer_time) {
        Log.e("current_next_prayer_time h 1", String.valueOf(current_next_prayer_time));
        if (current_next_prayer_time == 0) {
            binding.ivPrayerTimeBG.setImageResource(R.mipmap.prayer_night);
        } else if (current_next_prayer_time == 2) {
            binding.ivPrayerTimeBG.setImageResource(R.mipmap.prayer_morning);
        } else if (current_next_prayer_time == 3) {
            binding.ivPrayerTimeBG.setImageResource(R.mipmap.prayer_noon);
        } else if (current_next_prayer_time == 4) {
            binding.ivPrayerTimeBG.setImageResource(R.mipmap.prayer_evening);
        } else if (current_next_prayer_time == 5) {
            binding.ivPrayerTimeBG.setImageResource(R.mipmap.prayer_evening);
        } else if (current_next_prayer_time == 6) {
            binding.ivPrayerTimeBG.setImageResource(R.mipmap.prayer_night);
        }
    }

    /**
     * Stores in ConstantData.Timer_Diff the minutes from entry second to entry first of
     * prayerTimeDataList. Both are on today's date, so 13:00 and 05:30 give 450, and a first time
     * earlier than the second gives a negative value. An index past the list end throws
     * IndexOutOfBoundsException, which azan_time_onstart's catch absorbs.
     */
    private void get_main_diff(int first, int second) {

        long total = ConstantData.Timer_Diff = (prayerTimeDataList.get(first).getCal_date().getTimeInMillis() - prayerTimeDataList.get(second).getCal_date().getTimeInMillis()) / 1000 / 60;
        Log.e("minutes_gap===>", "" + total);
    }

    @Override
    public void onClick(View view) {
        // Subscription goes through the launcher so its result can refresh the icon; the other
        // screens are started without waiting for a result.
        int id = view.getId();

        if (view.getId() == binding.imgSubscription.getId()) {
            Intent intent = new Intent(getActivity(), SubscriptionActivity.class);
            someActivityResultLauncher.launch(intent);
        } else if (id == R.id.imgQuranAi) {
            startActivity(new Intent(getActivity(), QuranAiActivity.class));
        } else if (id == R.id.cardAllahName) {
            // These cards all open OpenActivityFragment; only the title extra differs between
            // them.
            Intent i1 = new Intent(getActivity(), OpenActivityFragment.class);
            i1.putExtra("title", getResources().getString(R.string.Allah_name));
            startActivity(i1);
        } else if (id == R.id.cardDuas) {
            Intent i2 = new Intent(getActivity(), OpenActivityFragment.class);
            i2.putExtra("title", getResources().getString(R.string.title_drawer_Islamic_dua));
            startActivity(i2);
        } else if (id == R.id.cardTasbeeh) {
            Intent i3 = new Intent(getActivity(), OpenActivityFragment.class);
            i3.putExtra("title", getResources().getString(R.string.title_drawer_Tasbih));
            startActivity(i3);
        } else if (id == R.id.cardKalima) {
            Intent i3 = new Intent(getActivity(), OpenActivityFragment.class);
            i3.putExtra("title", getResources().getString(R.string.title_drawer_Kalimas));
            startActivity(i3);
        } else if (id == R.id.llIslamicCalender) {
            Intent i5 = new Intent(getActivity(), OpenActivityFragment.class);
            i5.putExtra("title", getResources().getString(R.string.title_drawer_Islamic_cal));
            startActivity(i5);
        } else if (id == R.id.llZakatCalc) {
            Intent i6 = new Intent(getActivity(), OpenActivityFragment.class);
            i6.putExtra("title", getResources().getString(R.string.title_drawer_Zakat));
            startActivity(i6);
        } else if (id == R.id.ivSettings) {
            // The remaining targets go through Open_Activity_Fragment by position.
            Open_Activity_Fragment(0);
        } else if (id == R.id.llIslamicWallPost) {
            Open_Activity_Fragment(1);
        } else if (id == R.id.cardGreetings) {
            Open_Activity_Fragment(2);
        } else if (id == R.id.llHajjJourney) {
            Open_Activity_Fragment(3);
        } else if (id == R.id.cardIslamicQuiz) {
            Open_Activity_Fragment(4);
        }
    }

    /**
     * Opens one of five screens by position 0 to 4; any other position does nothing. Every
     * position except 2, the greetings list, also calls AppAdmob.checkInterstitialAdTimer after
     * starting the screen, casting the host to MainActivity.
     */
    public void Open_Activity_Fragment(int position) {
        if(position == 0) {
            Intent intent = new Intent(getActivity(), OpenActivityFragment.class);
            intent.putExtra("title", getString(R.string.title_drawer_Settings));
            startActivity(intent);

            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());

        } else if (position == 1) {
            startActivity(new Intent(getActivity(), IslamicWallActivity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (position == 2) {
            startActivity(new Intent(getActivity(), GreetingListActivity.class));
        } else if (position == 3) {
            startActivity(new Intent(getActivity(), HajjJourneyActivity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        } else if (position == 4) {
            startActivity(new Intent(getActivity(), IslamicQuizActivity.class));
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
        }
    }
}
