/*
 * Builds a list of up to 30 Ramadan days, each with a date, weekday, suhoor time and iftar time,
 * and shows it in a RecyclerView with today's row highlighted. onCreate reads the stored location,
 * calculation settings and Hijri day adjustment and configures one shared PrayTime instance.
 * onResume then works out the start and end dates, either from stored preference strings or from
 * the Hijri calendar. It walks cal_start forward one day at a time and asks azan_time for each
 * day's times. The filled list is the same instance the adapter reads, and a new adapter is
 * attached after every rebuild.
 */
package com.obritra.muslim.qibla.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_600;
import com.obritra.muslim.qibla.ui.model.RamdanTiming;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpRamadanTimingsBinding;
import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Relies on the fragment lifecycle order: onCreate configures prayers before onResume calls
 * azan_time, and onCreateView sets binding before onResume attaches the adapter to it.
 */
public class QCP_Ramadan_Timings extends Fragment {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private Calendar today_date;

    private SimpleDateFormat dateParser_full_date = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Shared dd-MM-yyyy format for the stored start and end strings, for each row's date_full and
     * for the today string, so the highlight check in populateItemRows compares like with like.
     */
    private SimpleDateFormat dateParser_ramdan_date = new SimpleDateFormat("dd-MM-yyyy");

    private SimpleDateFormat dateParser_Gregorian = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private int calculation_Methods, adjusting_Methods, juristic_Methods, time_Formats;

    /**
     * timezone is computed from PrayTime's base zone plus daylight saving and the manual daylight
     * setting, while current_timezone comes from the stored KEY_time_zone string; azan_time
     * chooses between them.
     */
    private double timezone, current_timezone;

    /**
     * Day shift chosen by the user, 0 to 4, where 2 means no shift; a value outside 0..4 also
     * leaves dates unshifted because no branch matches it.
     */
    private int Hijri_Adjustment;

    /**
     * cal_start is the running day cursor: onResume sets it, azan_time reads it, and the loop
     * advances it by one day per row.
     */
    private Calendar cal_end, cal_start;

    private int daylights_time = 0;

    private String str_start_date, str_ramjan_date;

    /**
     * Filled by onResume and read by Ramadam_Timings_Adapter through the same reference, so it is
     * cleared before refilling to keep rows from piling up on each resume.
     */
    private ArrayList<RamdanTiming> ramadan_timing_list = new ArrayList<>();

    private QCP_SharedPreference QCP_sharedPreference;

    private String str_today_date, today;

    /**
     * Configured once in create_object_prayer_time and reused for every day; it stays null if that
     * method fails before construction.
     */
    private PrayTime prayers;

    /**
     * Minutes subtracted from the first prayer time to give suhoor; onCreate overwrites this value
     * from preferences, with a default of 10.
     */
    private int sohoor_time_before = 11;

    private String currentCountryName;

    private Menu menu;

    private MenuItem settingsItem;

    private boolean Ad_Remove_Flag = false;

    /**
     * theme_color_selected 0 selects the filled highlight for today's row; any other value leaves
     * the row background alone and colours only the text.
     */
    private int devicesize_flag = 0, theme_color_selected = 0;

    private QcpRamadanTimingsBinding binding;

    public QCP_Ramadan_Timings() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Location is copied into the static ConstantData fields, which azan_time later passes to
        // PrayTime; the Makka coordinates and timezone are the defaults when nothing is stored.
        QCP_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        daylights_time = QCP_sharedPreference.getInt("daylights_time", 0);
        devicesize_flag = QCP_sharedPreference.getInt("devicesize_flag", 0);
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        sohoor_time_before = QCP_sharedPreference.getInt("sohoor_time_before", 10);
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        ConstantData.dbl_value_Altitude = QCP_sharedPreference.getDouble_to_Long("Altitude");
        String time_zone = QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
        Ad_Remove_Flag = QCP_sharedPreference.getBoolean("Ad_Remove_Count", false);
        theme_color_selected = QCP_sharedPreference.getInt("Theme_Color", 0);
        Hijri_Adjustment = QCP_sharedPreference.getInt("Hijri_Adjustment", 2);

        current_timezone = Double.parseDouble(time_zone);
        // Shifts today by the Hijri adjustment: 0 gives -2 days, 1 gives -1, 2 none, 3 gives +1
        // and 4 gives +2.
        cal_start = Calendar.getInstance();
        if (Hijri_Adjustment == 0) {
            cal_start.add(Calendar.DATE, -2);
        } else if (Hijri_Adjustment == 1) {
            cal_start.add(Calendar.DATE, -1);
        } else if (Hijri_Adjustment == 2) {
        } else if (Hijri_Adjustment == 3) {
            cal_start.add(Calendar.DATE, +1);
        } else if (Hijri_Adjustment == 4) {
            cal_start.add(Calendar.DATE, +2);
        }
        str_today_date = dateParser_full_date.format(cal_start.getTime());
        cal_end = Calendar.getInstance();
        // Must run after the preferences above are read, since it uses the calculation, juristic,
        // high-latitude and time format values together with sohoor_time_before.
        create_object_prayer_time(sohoor_time_before);
        // Lets onPrepareOptionsMenu add the rate item to the toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = QcpRamadanTimingsBinding.inflate(getLayoutInflater());

        // The adapter wraps ramadan_timing_list, which is usually still empty at this point;
        // onResume fills it and attaches a fresh adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        binding.ramdanList.setLayoutManager(linearLayoutManager);
        Ramadam_Timings_Adapter adapter = new Ramadam_Timings_Adapter(ramadan_timing_list);
        binding.ramdanList.setAdapter(adapter);

        return binding.getRoot();


    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing first drops items added by the activity or by earlier calls, so only the rate
        // item from rate_menu remains.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.rate_menu, menu);
        this.menu = menu;
        settingsItem = menu.findItem(R.id.rate);
        settingsItem.setVisible(true);
        settingsItem.setIcon(getResources().getDrawable(R.mipmap.rate_app));
        Drawable drawable = settingsItem.getIcon();
        if (drawable != null) {
            // mutate gives this icon its own drawable state, so the colour filter does not tint
            // other users of the same mipmap resource.
            drawable.mutate();
            drawable.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.rate) {
            try {
                Uri uri = Uri.parse(String.format("market://details?id=%s", getActivity().getPackageName()));
                startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
            } catch (Exception e) {
                // do nothing.
            }

            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Turns a day given as CalendarDay fields into a dd-MM-yyyy string taken from the Calendar
     * that CalendarDay returns. The shift runs opposite to onCreate: adjustment 0 adds 2 days and
     * adjustment 4 subtracts 2. Any exception is logged and an empty string is returned.
     */
    private String convert_hijri_to_gorigion(int year, int monthOfYear, int dayOfMonth) {
        String gorigion_date = "";
        try {
            CalendarDay day = new CalendarDay(year, monthOfYear, dayOfMonth);
            Calendar calendar = day.getCalendar();

            if (Hijri_Adjustment == 0) {
                calendar.add(Calendar.DATE, 2);
            } else if (Hijri_Adjustment == 1) {
                calendar.add(Calendar.DATE, +1);
            } else if (Hijri_Adjustment == 2) {
            } else if (Hijri_Adjustment == 3) {
                calendar.add(Calendar.DATE, -1);
            } else if (Hijri_Adjustment == 4) {
                calendar.add(Calendar.DATE, -2);
            }

            Date startdatetime = calendar.getTime();
            gorigion_date = dateParser_ramdan_date.format(startdatetime);
        } catch (Exception e) {
            Log.e("_gorigion", e.toString() + "");
        }

        return gorigion_date;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The zone is re-read on every resume so that a changed setting takes effect; the value
        // parsed in onCreate is overwritten here.
        current_timezone = Double.parseDouble(QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));

        // A stored country name means the start and end dates come from preferences; both branches
        // below read the same two keys.
        currentCountryName = QCP_sharedPreference.getString("FAST_COUNTRY_NAME");

        if (currentCountryName != null) {

            if (currentCountryName.equalsIgnoreCase("India") || currentCountryName.equalsIgnoreCase("Pakistan") || currentCountryName.equalsIgnoreCase("Sri Lanka")) {
                str_start_date = QCP_sharedPreference.getString("RAMADAN_START_DATE");
                str_ramjan_date = QCP_sharedPreference.getString("RAMADAN_END_DATE");
            } else {
                str_start_date = QCP_sharedPreference.getString("RAMADAN_START_DATE");
                str_ramjan_date = QCP_sharedPreference.getString("RAMADAN_END_DATE");
            }
        } else {
            // With no stored country, the range is Ramadan (month 8, days 1..30) of the current
            // Hijri year. If that returns an empty string, the parse below throws and is caught.
            int hijri_year = CalendarDay.today().getYear();
            str_start_date = convert_hijri_to_gorigion(hijri_year, 8, 1);
            str_ramjan_date = convert_hijri_to_gorigion(hijri_year, 8, 30);
        }

        // Either string can be null when a country is stored but the dates are not. Then no rows
        // are built and the list keeps whatever it held before.
        if (str_ramjan_date != null && str_start_date != null) {
            try {
                Date endDate = dateParser_ramdan_date.parse(str_ramjan_date);
                endDate.setHours(19);
                endDate.setMinutes(19);
                endDate.setSeconds(0);
                new Date().after(endDate);
                Date startDate = dateParser_ramdan_date.parse(str_start_date);

                cal_start.setTime(startDate);

                // endDate is parsed again so that it sits at midnight of the end day, and the loop
                // compares against this value.
                endDate = dateParser_ramdan_date.parse(str_ramjan_date);
                cal_end.setTime(endDate);

                // today_date is the unshifted device day, unlike the start that onCreate shifted
                // by the Hijri adjustment.
                today_date = Calendar.getInstance();

                // A stored start date is moved the opposite way from onCreate: adjustment 0 adds
                // 2 days and adjustment 4 subtracts 2. startDate keeps the unshifted value for the
                // first loop check only.
                if (currentCountryName == null) {
                } else if (Hijri_Adjustment == 0) {
                    cal_start.add(Calendar.DATE, 2);
                } else if (Hijri_Adjustment == 1) {
                    cal_start.add(Calendar.DATE, +1);
                } else if (Hijri_Adjustment == 2) {
                } else if (Hijri_Adjustment == 3) {
                    cal_start.add(Calendar.DATE, -1);
                } else if (Hijri_Adjustment == 4) {
                    cal_start.add(Calendar.DATE, -2);
                }

                // today uses the same dd-MM-yyyy form as date_full and drives the highlight in
                // populateItemRows.
                today = dateParser_ramdan_date.format(today_date.getTime());
                ramadan_timing_list.clear();
                // At most 30 rows. A row is added only while the current day is before midnight of
                // the end day, so the end day is not listed: with no shift and an end 29 days
                // after the start, 29 rows come out (days 1 to 29). After the check fails, the
                // remaining iterations add nothing.
                for (int i = 1; i <= 30; i++) {
                    RamdanTiming timing = new RamdanTiming();

                    if (startDate.before(endDate)) {

                        // Each row keeps the epoch millis of its day, the 1-based day number and
                        // the dd-MM-yyyy key used for the today check.
                        timing.setTime_stamp(String.valueOf(cal_start.getTimeInMillis()));
                        timing.setRamdan_days(i);
                        timing.setDate_full(dateParser_ramdan_date.format(cal_start.getTime()));
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM");
                        String month_name = sdf.format(cal_start.getTime());
                        // If the default locale renders the month as the text "(null)", the name
                        // is formatted again in English; the weekday below gets the same fallback.
                        if (month_name.equalsIgnoreCase("(null)")) {
                            sdf = new SimpleDateFormat("dd MMMM", Locale.ENGLISH);
                            month_name = sdf.format(cal_start.getTime());
                        }

                        timing.setFormated_Date(month_name);
                        SimpleDateFormat sdf_day = new SimpleDateFormat("EEEE");
                        String day_name = sdf_day.format(cal_start.getTime());

                        if (day_name.equalsIgnoreCase("(null)")) {
                            sdf_day = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                            day_name = sdf_day.format(cal_start.getTime());
                        }
                        timing.setFormated_day(day_name);

                        Log.e("cal_start", cal_start.getTime() + "");
                        Log.e("end_start", cal_end.getTime() + "");
                        Log.e("i", i + "");

                        // Must run before cal_start advances, because azan_time computes times for
                        // the day cal_start holds; it fills and returns the same timing object.
                        RamdanTiming timing_data = azan_time(cal_start, timing);

                        cal_start.add(Calendar.DATE, 1);

                        // From here on startDate follows the shifted cursor, so later checks
                        // include the Hijri shift.
                        startDate = cal_start.getTime();

                        ramadan_timing_list.add(timing_data);

                    }


                }
                Log.e("ramadan_timing_list", ramadan_timing_list.size() + "");


            } catch (ParseException e) {

                Log.e("ParseException", e.toString() + "");
            }
        }
        // A new adapter is set after each rebuild so that the RecyclerView shows the refilled
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        binding.ramdanList.setLayoutManager(linearLayoutManager);
        Ramadam_Timings_Adapter adapter = new Ramadam_Timings_Adapter(ramadan_timing_list);
        binding.ramdanList.setAdapter(adapter);

    }


    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Sets up the shared PrayTime. It computes the timezone, applies the stored time format,
     * high-latitude rule, Asr rule and calculation method, and tunes the first time earlier by
     * sohoor_time minutes. Each mapping passes its stored value straight through, and any other
     * value keeps PrayTime's own setting. Any exception is swallowed, so prayers can end up null
     * or partly configured, and azan_time then falls back to empty times.
     */
    private void create_object_prayer_time(int sohoor_time) {
        try {
            Log.d("dbl_value_Latitude", "" + ConstantData.dbl_value_Latitude);
            Log.d("dbl_value_Longitude", "" + ConstantData.dbl_value_Longitude);

            prayers = new PrayTime();
            double baseTimezone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", baseTimezone + "");

            double Daylight = prayers.detectDaylightSaving();

            Log.e("detectDaylightSaving", Daylight + "");

            if (Daylight > 0) {
                // A positive daylight value is treated as milliseconds and converted to hours. The
                // user's manual daylights_time setting is then added on top, as -1 or +1 hour.
                timezone = baseTimezone + Double.parseDouble(ConstantData.getHoursFromMillis((long) Daylight)) + ConstantData.getDaylightHours(daylights_time);
            } else {
                // A zero or negative daylight value is added directly as hours. For example, a
                // base of 5.0 with Daylight 0 and a manual setting that gives 1 yields 6.0.
                timezone = baseTimezone + Daylight + ConstantData.getDaylightHours(daylights_time);
            }
            Log.e("timezone", current_timezone + "");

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
            // Suhoor is shown sohoor_time minutes before the first prayer time
            int[] offsets = {-sohoor_time, 0, 0, 0, 0, 0, 0};

            // The offsets array has seven entries in minutes, one per time in PrayTime's output;
            // only index 0 is moved and the rest stay at zero.
            prayers.tune(offsets);
        } catch (Exception e) {


        }
    }

    /**
     * Writes the suhoor and iftar strings for the day held in cal_start into the given timing,
     * which is also the return value. The timezone is recomputed on each call in the same way as
     * in create_object_prayer_time.
     */
    public RamdanTiming azan_time(Calendar cal_start, RamdanTiming timing) {
        try {
            ArrayList<String> prayerTimes;

            double baseTimezone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", baseTimezone + "");

            double Daylight = prayers.detectDaylightSaving();

            Log.e("detectDaylightSaving", Daylight + "");

            if (Daylight > 0) {
                timezone = baseTimezone + Double.parseDouble(ConstantData.getHoursFromMillis((long) Daylight)) + ConstantData.getDaylightHours(daylights_time);
            } else {
                timezone = baseTimezone + Daylight + ConstantData.getDaylightHours(daylights_time);
            }

            // A current_timezone of 1000.0 is replaced by the computed zone, and the replacement
            // stays in the field for the days that follow.
            if (current_timezone == 1000.0) {
                current_timezone = timezone;
            }
            Log.e("timezone", current_timezone + "");

            // Is_TIMEZONE_updated, which counts as true when unset, selects the stored zone; false
            // uses the zone computed from PrayTime and the daylight settings.
            if (QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayers.getPrayerTimes(cal_start, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);

                prayers.getTimeNames();
            } else {
                prayerTimes = prayers.getPrayerTimes(cal_start, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);

                prayers.getTimeNames();
            }

            // Index 0 gives the suhoor time and index 5 gives the iftar time, so the list must
            // hold at least 6 entries. Any failure, including a null prayers, leaves the day
            // without times in the catch block.
            String strFajr = prayerTimes.get(0).toUpperCase();
            String magrib = prayerTimes.get(5).toUpperCase();
            Log.e("strFajr", strFajr);
            Log.e("magrib", magrib);
            // Both strings are upper-cased, so any letters in the formatted time, such as a
            // 12-hour suffix, appear in capitals.
            timing.setShuhoor_time(strFajr);

            timing.setIftar_time(magrib);
        } catch (Exception e) {
            Log.e("azan_time", e.toString());
            timing.setShuhoor_time("");
            timing.setIftar_time("");


        }
        return timing;
    }

    /**
     * Reads rows live from the list reference it is given and uses the fragment's today and
     * theme_color_selected fields when binding.
     */
    public class Ramadam_Timings_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<RamdanTiming> ramadan_timing_list;

        private final int VIEW_TYPE_ITEM = 0;

        private final int VIEW_TYPE_LOADING = 1;

        private boolean is_like = false, is_fav = false;

        private int like_count = 0;


        public Ramadam_Timings_Adapter(ArrayList<RamdanTiming> ramadan_timing_list) {
            this.ramadan_timing_list = ramadan_timing_list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v;
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_ramdan_time, viewGroup, false);
            return new ItemViewHolder(v);


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Ramadam_Timings_Adapter.ItemViewHolder) {
                populateItemRows((Ramadam_Timings_Adapter.ItemViewHolder) holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return ramadan_timing_list == null ? 0 : ramadan_timing_list.size();

        }

        @Override
        public int getItemViewType(int position) {
            return ramadan_timing_list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        /**
         * Looks up the row's views once, so binding only has to set text and style.
         */
        private class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView_Dual_600 txt_ramadan_day;
            TextView_Dual_300 txt_ramadan_date, txt_ramadan_suhoor_time, txt_ramadan_iftar_time;
            LinearLayout ll_Some_dates, ll_ramadan_time_main;


            public ItemViewHolder(View itemView) {
                super(itemView);
                ll_Some_dates = itemView.findViewById(R.id.ll_Some_dates);
                ll_ramadan_time_main = itemView.findViewById(R.id.ll_ramadan_time_main);
                txt_ramadan_day = itemView.findViewById(R.id.txt_ramadan_day);
                txt_ramadan_date = itemView.findViewById(R.id.txt_ramadan_date);
                txt_ramadan_suhoor_time = itemView.findViewById(R.id.txt_ramadan_suhoor_time);
                txt_ramadan_iftar_time = itemView.findViewById(R.id.txt_ramadan_iftar_time);


            }
        }

        /**
         * Fills one row and resets every style it may change, because holders are recycled between
         * positions and would otherwise keep the highlight.
         */
        private void populateItemRows(final Ramadam_Timings_Adapter.ItemViewHolder viewHolder, final int position) {

            String date_full = ramadan_timing_list.get(position).getDate_full();
            int days = ramadan_timing_list.get(position).getRamdan_days();
            String day = "";
            // Pads the day number to two digits: 7 shows as "07" and 12 as "12".
            if (days < 10) {
                day = "0" + days;
            } else {
                day = "" + days;
            }
            viewHolder.txt_ramadan_day.setText(day);
            viewHolder.txt_ramadan_date.setText(ramadan_timing_list.get(position).getFormated_Date() + "\n" + ramadan_timing_list.get(position).getFormated_day());
            viewHolder.txt_ramadan_suhoor_time.setText(ramadan_timing_list.get(position).getShuhoor_time());
            viewHolder.txt_ramadan_iftar_time.setText(ramadan_timing_list.get(position).getIftar_time());

            // ll_Some_dates is shown only under the last row.
            if (position == (ramadan_timing_list.size() - 1)) {
                viewHolder.ll_Some_dates.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_Some_dates.setVisibility(View.GONE);
            }
            // date_full and today share the dd-MM-yyyy format, so this matches the row for the
            // current device day.
            if (today.equalsIgnoreCase(date_full)) {

                // With theme 0 the row is filled with colorPrimary and its text turns white; with
                // any other theme the text takes colorPrimary instead.
                if (theme_color_selected == 0) {
                    viewHolder.ll_ramadan_time_main.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
                viewHolder.txt_ramadan_date.setTypeface(viewHolder.txt_ramadan_date.getTypeface(), Typeface.BOLD);
                viewHolder.txt_ramadan_suhoor_time.setTypeface(viewHolder.txt_ramadan_suhoor_time.getTypeface(), Typeface.BOLD);
                viewHolder.txt_ramadan_iftar_time.setTypeface(viewHolder.txt_ramadan_iftar_time.getTypeface(), Typeface.BOLD);
                int today_text_color = theme_color_selected == 0 ? getResources().getColor(android.R.color.white) : getResources().getColor(R.color.colorPrimary);
                viewHolder.txt_ramadan_day.setTextColor(today_text_color);
                viewHolder.txt_ramadan_date.setTextColor(today_text_color);
                viewHolder.txt_ramadan_suhoor_time.setTextColor(today_text_color);
                viewHolder.txt_ramadan_iftar_time.setTextColor(today_text_color);

            } else {
                // Other rows get a transparent background, normal weight and colorPrimary text,
                // which undoes any highlight a recycled holder carried.
                viewHolder.ll_ramadan_time_main.setBackgroundColor(getResources().getColor(R.color.fully_transparent_color));
                viewHolder.txt_ramadan_date.setTypeface(Typeface.create(viewHolder.txt_ramadan_date.getTypeface(), Typeface.NORMAL));
                viewHolder.txt_ramadan_suhoor_time.setTypeface(Typeface.create(viewHolder.txt_ramadan_suhoor_time.getTypeface(), Typeface.NORMAL));
                viewHolder.txt_ramadan_iftar_time.setTypeface(Typeface.create(viewHolder.txt_ramadan_iftar_time.getTypeface(), Typeface.NORMAL));
                viewHolder.txt_ramadan_day.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewHolder.txt_ramadan_date.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewHolder.txt_ramadan_suhoor_time.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewHolder.txt_ramadan_iftar_time.setTextColor(getResources().getColor(R.color.colorPrimary));

            }

        }

    }

}
