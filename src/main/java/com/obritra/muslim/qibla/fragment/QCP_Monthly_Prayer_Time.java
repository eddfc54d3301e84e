/*
 * Builds and shows a table of daily prayer times for one calendar month, paging backward or
 * forward a month at a time. onCreate puts calendar_month_start on the first of the current month
 * and loads the stored settings. onResume copies those settings into the PrayTime instance and
 * calls display_monthly_prayer_list, which walks calendar_month_start one day at a time, asks
 * azan_time for each day's times and hands the rows to a new adapter. The left and right menu
 * items shift calendar_month_start by one month and rebuild the list the same way.
 * calendar_month_start is shared, mutable state: each build leaves it on the month's last day, so
 * each path resets it to day 1 before reading it.
 */
package com.obritra.muslim.qibla.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_600;
import com.obritra.muslim.qibla.ui.model.MonthlyPrayerTimeData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpMonthlyPrayerTimeBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class QCP_Monthly_Prayer_Time extends Fragment implements View.OnClickListener {

    /**
     * Created in onCreateView; display_monthly_prayer_list sets the list adapter through it, so a
     * build needs the view to exist first.
     */
    private QcpMonthlyPrayerTimeBinding binding;
    /**
     * Theme index read from preferences; the adapter fills today's row with the primary color only
     * when this is 0.
     */
    private int theme_color_selected = 0;
    /**
     * str_month_year is the month-and-year title shown in the menu. str_today_date is today's
     * yyyy-MM-dd, fixed in onCreate and compared with each row to choose the highlighted one.
     */
    private String str_month_year, str_today_date;
    private Menu menu;
    /**
     * Items of the most recently inflated menu; they stay null until the menu is first created,
     * which display_monthly_prayer_list checks before setting the title.
     */
    private MenuItem settingsItem_arrow_left, settingsItem_txt_month, settingsItem_arrow_right;
    /**
     * Rows of the month on screen; every caller replaces it with a fresh list before a build
     * appends to it.
     */
    private ArrayList<MonthlyPrayerTimeData> monthly_prayer_time_list = new ArrayList<>();
    private Monthly_Prayer_Time_Adapter monthly_prayer_time_adapter;

    private SimpleDateFormat dateFormat_mont_year = new SimpleDateFormat("MMMM yyyy");
    /**
     * Produces the same yyyy-MM-dd form for row dates and for today, so the two can be compared as
     * plain strings.
     */
    private SimpleDateFormat dateParser_full_date = new SimpleDateFormat("yyyy-MM-dd");

    private Calendar calendar_end, calendar_month_start;
    /**
     * Day range and month of the month on screen; start_date_in_month is always 1 because it is
     * read right after DATE is set to 1, and month is zero-based as Calendar returns it.
     */
    private int start_date_in_month, last_date_in_month, year, month;

    private PrayTime prayers = new PrayTime();
    private QCP_SharedPreference qcp_sharedPreference;
    /**
     * Settings read from preferences and copied into prayers in onResume; time_Formats also
     * selects the numeric formatting in azan_time.
     */
    private int calculation_Methods, juristic_Methods, adjusting_Methods, time_Formats, daylights_time, Hijri_Adjustment, devicesize_flag;
    /**
     * timezone is derived from the device offset plus daylight adjustments; current_timezone comes
     * from the stored zone preference, and the value 1000.0 there is replaced by timezone in
     * azan_time.
     */
    private double timezone, current_timezone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The month title and the arrows that page through the months are menu items.
        setHasOptionsMenu(true);
        // Preferences are needed here already, so the fragment must be attached to an activity
        // when onCreate runs.
        qcp_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        calendar_month_start = Calendar.getInstance();
        // Both strings are taken before the calendar moves to day 1, so str_today_date holds
        // today's date rather than the 1st.
        str_month_year = dateFormat_mont_year.format(calendar_month_start.getTime());
        str_today_date = dateParser_full_date.format(calendar_month_start.getTime());
        calendar_end = Calendar.getInstance();
        // For example, a calendar on the 17th moves to the 1st of the same month, keeping the
        // current time of day.
        calendar_month_start.set(Calendar.DATE, 1); // Set start date in Calendar object
        start_date_in_month = calendar_month_start.get(Calendar.DATE); // Set start date in integer
        // getActualMaximum gives the real month length, e.g. 29 for February in a leap year.
        last_date_in_month = calendar_month_start.getActualMaximum(Calendar.DAY_OF_MONTH); // Set last date in integer
        year = calendar_month_start.get(Calendar.YEAR);
        month = calendar_month_start.get(Calendar.MONTH);

        Log.e("start_date_in_month", "" + start_date_in_month);
        Log.e("last_date_in_month", "" + last_date_in_month);
        Log.e("year", "" + year);
        Log.e("month", "" + month);

        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);
        calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
        daylights_time = qcp_sharedPreference.getInt("daylights_time", 0);
        String timeZone = qcp_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
        // parseDouble throws NumberFormatException if the stored value is not numeric, which would
        // end onCreate.
        current_timezone = Double.parseDouble(timeZone);
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QcpMonthlyPrayerTimeBinding.inflate(getLayoutInflater());
        binding.llHeaderMonthlyPrayerTimings.imgArrowLeft.setOnClickListener(this);
        binding.llHeaderMonthlyPrayerTimings.imgArrowRight.setOnClickListener(this);
        return binding.getRoot();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Casts the host activity, so the fragment must sit in an AppCompatActivity; the result is
     * null if that activity has no support action bar.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items inflated earlier, so the menu holds only the monthly set.
        menu.clear();

        getActivity().getMenuInflater().inflate(R.menu.menu_monthly_prayer, menu);
        this.menu = menu;
        settingsItem_arrow_left = this.menu.findItem(R.id.arrow_left);
        settingsItem_txt_month = this.menu.findItem(R.id.txt_month);
        settingsItem_arrow_right = this.menu.findItem(R.id.arrow_right);
        settingsItem_arrow_left.setVisible(true);
        settingsItem_txt_month.setVisible(true);
        settingsItem_arrow_right.setVisible(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_monthly_prayer, menu);
        this.menu = menu;
        settingsItem_arrow_left = this.menu.findItem(R.id.arrow_left);
        settingsItem_txt_month = this.menu.findItem(R.id.txt_month);
        settingsItem_arrow_right = this.menu.findItem(R.id.arrow_right);

        settingsItem_txt_month.setTitle(str_month_year);
        settingsItem_arrow_left.setVisible(true);
        settingsItem_txt_month.setVisible(true);
        settingsItem_arrow_right.setVisible(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.arrow_left) {
            // Example: a calendar left on 31 January by the last build becomes 31 December, then 1
            // December on the next line; moving right from 31 January, Calendar clamps to the last
            // day of February before day 1 is set.
            calendar_month_start.add(Calendar.MONTH, -1);
            calendar_month_start.set(Calendar.DATE, 1); // Set start date in Calendar object
            start_date_in_month = calendar_month_start.get(Calendar.DATE); // Set start date in integer
            last_date_in_month = calendar_month_start.getActualMaximum(Calendar.DAY_OF_MONTH); // Set last date in integer
            year = calendar_month_start.get(Calendar.YEAR);
            month = calendar_month_start.get(Calendar.MONTH);
            Log.e("start_date_in_month", "" + start_date_in_month);
            Log.e("last_date_in_month", "" + last_date_in_month);
            Log.e("year", "" + year);
            Log.e("month", "" + month);
            // A fresh list keeps the previous month's rows from staying ahead of the new ones.
            monthly_prayer_time_list = new ArrayList<>();
            display_monthly_prayer_list(start_date_in_month, last_date_in_month, year, month);
        } else if (id == R.id.arrow_right) {
            calendar_month_start.add(Calendar.MONTH, +1);
            calendar_month_start.set(Calendar.DATE, 1); // Set start date in Calendar object
            start_date_in_month = calendar_month_start.get(Calendar.DATE); // Set start date in integer
            last_date_in_month = calendar_month_start.getActualMaximum(Calendar.DAY_OF_MONTH); // Set last date in integer
            year = calendar_month_start.get(Calendar.YEAR);
            month = calendar_month_start.get(Calendar.MONTH);
            Log.e("start_date_in_month", "" + start_date_in_month);
            Log.e("last_date_in_month", "" + last_date_in_month);
            Log.e("year", "" + year);
            Log.e("month", "" + month);
            monthly_prayer_time_list = new ArrayList<>();
            display_monthly_prayer_list(start_date_in_month, last_date_in_month, year, month);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);
        calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
        daylights_time = qcp_sharedPreference.getInt("daylights_time", 0);
        String timeZone = qcp_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
        current_timezone = Double.parseDouble(timeZone);

        // Each ladder passes the stored value through unchanged; a value outside the listed cases
        // leaves the earlier PrayTime setting in place.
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
        // One offset per returned time, in the order listed; all zeros keep the computed times.
        int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha
        //Set Offset times if you want add any minutes to prayer time.Dont add if want to set default.
        prayers.tune(offsets);

        // The same timezone derivation runs again in azan_time for every day built.
        double baseTimezone = prayers.getBaseTimeZone();
        Log.e("getBaseTimeZone", "" + baseTimezone);

        double dayLight_time = prayers.detectDaylightSaving();
        Log.e("detectDaylightSaving", "" + dayLight_time);
        // A positive detected value is treated as milliseconds and converted to hours; zero or
        // below is added as it is. The user's daylights_time choice is added on top in both
        // branches.
        if (dayLight_time > 0) {
            timezone = baseTimezone + Double.parseDouble(ConstantData.getHoursFromMillis((long) dayLight_time)) + ConstantData.getDaylightHours(daylights_time);
        } else {
            timezone = baseTimezone + dayLight_time + ConstantData.getDaylightHours(daylights_time);
        }
        // Logs current_timezone, not the timezone value just computed.
        Log.e("timezone", "" + current_timezone);
        monthly_prayer_time_list = new ArrayList<>();
        // start_date_in_month and last_date_in_month still describe the month on screen, so the
        // rebuild stays on it.
        display_monthly_prayer_list(start_date_in_month, last_date_in_month, year, month);
    }

    /**
     * Returns the device's current UTC offset as text: SimpleDateFormat formats in its own default
     * zone, not the calendar's GMT zone. Example: "+0530" becomes "05.30"; the sign is dropped and
     * the part after the dot is minutes, not a decimal fraction.
     */
    public static String timeZone() {
        // getting calendar object for getting current time
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"),
                Locale.getDefault());
        // formatting the zone offset and turning "+HHMM" into "HH.MM"
        SimpleDateFormat sdf = new SimpleDateFormat("Z");
        String time_zone = (sdf.format(calendar.getTime()));
        return time_zone.substring(1, 3) + "." + time_zone.substring(3, 5);
    }

    /**
     * Returns the parent activity when the host activity is embedded in one, otherwise the host
     * activity itself.
     */
    private Context getDialogContext() {
        Context context;
        if (getActivity().getParent() != null)
            context = getActivity().getParent();
        else
            context = getActivity();
        return context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_previous) {

        } else if (id == R.id.img_next) {

        }
    }


    /**
     * Appends one row per day from start to last, taking each day's date from calendar_month_start
     * rather than from the year and month parameters, then installs a new adapter; callers must
     * give it an empty monthly_prayer_time_list.
     */
    private void display_monthly_prayer_list(final int start_date_in_month, final int last_date_in_month, final int year, final int month) {
        // Rewinds to day 1, because a previous build left the calendar on the month's last day and
        // onResume calls this without resetting it.
        calendar_month_start.set(Calendar.DATE, 1); // Set start date in Calendar object
        str_month_year = dateFormat_mont_year.format(calendar_month_start.getTime());

        if (settingsItem_txt_month != null) {
            settingsItem_txt_month.setTitle(str_month_year);
        }

        for (int day_count = start_date_in_month; day_count <= last_date_in_month; day_count++) {
            String str_full_date = dateParser_full_date.format(calendar_month_start.getTime());
            MonthlyPrayerTimeData dt = new MonthlyPrayerTimeData();
            // The timestamp is in milliseconds and carries the calendar's time of day, not
            // midnight.
            dt.setTime_stamp(String.valueOf(calendar_month_start.getTimeInMillis()));
            dt.setDate(day_count);
            dt.setDate_full(str_full_date);

            // azan_time fills and returns the same object, so dt is unchanged as a reference.
            dt = azan_time(calendar_month_start, dt);
            monthly_prayer_time_list.add(dt);
            // Not stepping past the last day keeps the calendar inside the month for the arrow
            // handlers; for April the loop runs 1 to 30 and stops on 30 April.
            if (day_count != last_date_in_month) {
                calendar_month_start.add(Calendar.DATE, +1);
            }
        }
        monthly_prayer_time_adapter = new Monthly_Prayer_Time_Adapter(getActivity(), monthly_prayer_time_list);
        binding.monthlyPrayerList.setAdapter(monthly_prayer_time_adapter);
    }


    /**
     * Fills the row with the seven times PrayTime returns for the calendar's date at the
     * coordinates held in ConstantData, using the settings applied in onResume.
     */
    public MonthlyPrayerTimeData azan_time(Calendar calendar, MonthlyPrayerTimeData dailyPrayerTimesData) {
        try {
            double baseTimezone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + baseTimezone);

            double dayLight_time = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + dayLight_time);

            if (dayLight_time > 0) {
                timezone = baseTimezone + Double.parseDouble(ConstantData.getHoursFromMillis((long) dayLight_time)) + ConstantData.getDaylightHours(daylights_time);
            } else {
                timezone = baseTimezone + dayLight_time + ConstantData.getDaylightHours(daylights_time);
            }
            // Once replaced, current_timezone keeps the computed value for the rest of the month
            // and later builds.
            if (current_timezone == 1000.0) {
                current_timezone = timezone;
            }
            ArrayList<String> prayerTimes = null;
            Log.e("timezone", "" + current_timezone);

            // When the flag has never been stored it defaults to true, so the stored zone is used;
            // only an explicit false uses the computed timezone.
            if (qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayers.getPrayerTimes(calendar, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayers.getTimeNames();
            } else {
                prayerTimes = prayers.getPrayerTimes(calendar, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayers.getTimeNames();
            }

            // Indexes 0 to 6 follow the offsets order in onResume; Sunset is stored although the
            // row layout has no field for it.
            String str_Fajr = prayerTimes.get(0).toUpperCase();
            String str_Sunrise = prayerTimes.get(1).toUpperCase();
            String str_Dhuhr = prayerTimes.get(2).toUpperCase();
            String str_Asr = prayerTimes.get(3).toUpperCase();
            String str_Sunset = prayerTimes.get(4).toUpperCase();
            String str_Maghrib = prayerTimes.get(5).toUpperCase();
            String str_Isha = prayerTimes.get(6).toUpperCase();

            // In format 3 the times are plain numbers; each is rounded to two decimals, e.g.
            // "5.3456" becomes "5.35", with the decimal separator of the default locale.
            if (time_Formats == 3) {
                dailyPrayerTimesData.setStr_Fajr(String.format("%.2f", Double.parseDouble(str_Fajr)));
                dailyPrayerTimesData.setStr_Sunrise(String.format("%.2f", Double.parseDouble(str_Sunrise)));
                dailyPrayerTimesData.setStr_Dhuhr(String.format("%.2f", Double.parseDouble(str_Dhuhr)));
                dailyPrayerTimesData.setStr_Asr(String.format("%.2f", Double.parseDouble(str_Asr)));
                dailyPrayerTimesData.setStr_Sunset(String.format("%.2f", Double.parseDouble(str_Sunset)));
                dailyPrayerTimesData.setStr_Maghrib(String.format("%.2f", Double.parseDouble(str_Maghrib)));
                dailyPrayerTimesData.setStr_Isha(String.format("%.2f", Double.parseDouble(str_Isha)));
            } else {
                dailyPrayerTimesData.setStr_Fajr(str_Fajr);
                dailyPrayerTimesData.setStr_Sunrise(str_Sunrise);
                dailyPrayerTimesData.setStr_Dhuhr(str_Dhuhr);
                dailyPrayerTimesData.setStr_Asr(str_Asr);
                dailyPrayerTimesData.setStr_Sunset(str_Sunset);
                dailyPrayerTimesData.setStr_Maghrib(str_Maghrib);
                dailyPrayerTimesData.setStr_Isha(str_Isha);
            }

        } catch (Exception e) {

        }
        return dailyPrayerTimesData;
    }


    /**
     * Keeps a reference to the list passed in, not a copy; each build passes a new list to a new
     * adapter.
     */
    public class Monthly_Prayer_Time_Adapter extends BaseAdapter {
        private ArrayList<MonthlyPrayerTimeData> monthly_prayer_time_list_adpt;
        /**
         * Evaluated when the adapter is constructed, so the fragment must be attached to an
         * activity at that moment.
         */
        private LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public Monthly_Prayer_Time_Adapter(Context context, ArrayList<MonthlyPrayerTimeData> monthly_prayer_time_list) {
            this.monthly_prayer_time_list_adpt = monthly_prayer_time_list;
        }

        @Override
        public int getCount() {
            return monthly_prayer_time_list_adpt.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row is inflated and its child views cached in a ViewHolder
            // tag, while a reused row gets its holder back, so every text and color must be set on
            // each call.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.row_monthly_prayer_time, null);
                holder.ll_monthly_prayer_main = convertView.findViewById(R.id.ll_monthly_prayer_main);
                holder.txt_Date = convertView.findViewById(R.id.txt_Date);
                holder.txt_Fajr = convertView.findViewById(R.id.txt_Fajr);
                holder.txt_Sunrise = convertView.findViewById(R.id.txt_Sunrise);
                holder.txt_Dhuhr = convertView.findViewById(R.id.txt_Dhuhr);
                holder.txt_Asr = convertView.findViewById(R.id.txt_Asr);
                holder.txt_Maghrib = convertView.findViewById(R.id.txt_Maghrib);
                holder.txt_Isha = convertView.findViewById(R.id.txt_Isha);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            /* ***********Get / Set data Start*********** */
            String str_full_date = monthly_prayer_time_list_adpt.get(position).getDate_full();

            String str_date;
            int int_date = monthly_prayer_time_list_adpt.get(position).getDate();
            // Pads to two digits, e.g. 7 shows as "07" and 12 as "12".
            if (int_date < 10) {
                str_date = "0" + int_date;
            } else {
                str_date = "" + int_date;
            }

            holder.txt_Date.setText(str_date);
            holder.txt_Fajr.setText(monthly_prayer_time_list_adpt.get(position).getStr_Fajr());
            holder.txt_Sunrise.setText(monthly_prayer_time_list_adpt.get(position).getStr_Sunrise());
            holder.txt_Dhuhr.setText(monthly_prayer_time_list_adpt.get(position).getStr_Dhuhr());
            holder.txt_Asr.setText(monthly_prayer_time_list_adpt.get(position).getStr_Asr());
            holder.txt_Maghrib.setText(monthly_prayer_time_list_adpt.get(position).getStr_Maghrib());
            holder.txt_Isha.setText(monthly_prayer_time_list_adpt.get(position).getStr_Isha());

            // Only the row whose yyyy-MM-dd equals today's matches, so months other than the
            // current one show no highlight.
            if (str_today_date.equalsIgnoreCase(str_full_date)) {
                if (theme_color_selected == 0) {
                    holder.ll_monthly_prayer_main.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
                holder.txt_Date.setTextColor(getResources().getColor(R.color.white));
                holder.txt_Fajr.setTextColor(getResources().getColor(R.color.white));
                holder.txt_Sunrise.setTextColor(getResources().getColor(R.color.white));
                holder.txt_Dhuhr.setTextColor(getResources().getColor(R.color.white));
                holder.txt_Asr.setTextColor(getResources().getColor(R.color.white));
                holder.txt_Maghrib.setTextColor(getResources().getColor(R.color.white));
                holder.txt_Isha.setTextColor(getResources().getColor(R.color.white));
            } else {
                // Resetting the background and text colors here undoes a highlight left on a
                // recycled row.
                holder.ll_monthly_prayer_main.setBackgroundColor(getResources().getColor(R.color.fully_transparent_color));
                holder.txt_Date.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.txt_Fajr.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.txt_Sunrise.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.txt_Dhuhr.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.txt_Asr.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.txt_Maghrib.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.txt_Isha.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            /* ***********Get / Set data End*********** */
            return convertView;
        }

        /**
         * Child views of one row, looked up once and stored as that row's tag.
         */
        public class ViewHolder {
            LinearLayout ll_monthly_prayer_main;
            TextView_Dual_600 txt_Date;
            TextView_Dual_300 txt_Fajr, txt_Sunrise, txt_Dhuhr, txt_Asr, txt_Maghrib, txt_Isha;
        }
    }

}
