/*
 * Builds a daily summary screen from local data: today's Gregorian and Hijri dates, a name with
 * its meaning, a dua, a Ramadan fast prompt and a rating/feedback panel. onCreate picks the name
 * and dua indexes once per calendar day and stores them in QCP_SharedPreference, so later launches
 * on the same date show the same pair. It also reads the stored Ramadan range and fast list so
 * that onClick can record the day's fast status. The Hijri date comes from Joda's
 * IslamicChronology after shifting the Gregorian day by the stored Hijri_Adjustment; joda_time
 * repeats this on each onResume. Choosing a dua or name tile returns a result to the caller and
 * closes the screen.
 */
package com.obritra.muslim.qibla.Today_Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_600;
import com.obritra.muslim.qibla.ui.model.DailyFastCounting;
import com.obritra.muslim.qibla.ui.model.DuaData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.materialhijricalendarview.CalendarDay;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click handler for every tile and dialog button, and branches on the view id
 * in onClick.
 */
public class Today_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Parallel resource arrays that share one index: the English name, its description and the
     * Arabic form at the same position.
     */
    private List<String> names, names_meaning, names_ar;
    private MenuItem rate_menu_item;
    private ActionBar actionBar;
    /**
     * Hijri_Adjustment is a stored day offset from 0 to 4, where 2 means no shift; year, month and
     * day hold the shifted Gregorian date that is fed to the Islamic chronology.
     */
    private int year, month, day, Hijri_Adjustment;

    private String hijri_date, hijri_month, hiji_year, formated_date, hijri_full_date, str_ramadan_start_date, str_ramjan_end_date;
    /**
     * Localized Hijri month names in calendar order, so a 1-based Hijri month number n maps to
     * islam_months[n - 1].
     */
    private String[] islam_months;
    private Calendar title_date_calender, cal_fast, cal_prayer_time, fast_calender, calendar;

    private AdView mAdView;
    private LinearLayout ad_view_container, ll_allah_name, ll_daily_dua, ll_fast_yes, ll_fast_missed, ll_ramadan_fast_count, ll_rate_app_yes, ll_no_rattings, ll_ratting_dailog, ll_dlg_ratting, ll_dlg_feedback, ll_dlg_enjoy;
    private TextView_Dual_300 txt_ratting_no, txt_ratting_yes, txt_hijri_date, txt_hijri_year, txt_hijri_month, txt_allaName_meaning, txt_dua_meaning, txt_today_date, txt_enjoying_yes, txt_enjoying_no, txt_feedback_no, txt_feedback_yes;
    private TextView_Dual_600 txt_daily_dua, txt_allah_image_name, txt_allah_name_title;
    private TextView_Dual_500 txt_rattings_text;

    private ArrayList<DuaData> topic_datas_list = new ArrayList<>();
    /**
     * Indexes of today's name and dua, kept in preferences under "Allah_name" and
     * "Random_position_dua".
     */
    private int possition = 0, possition_dua = 0;
    /**
     * Today's date formatted with ConstantData.date_mFormatter_yyyy_mm_dd; it is the key that
     * decides whether new random picks are drawn.
     */
    private String str_Date = "";
    private Gson gson;
    /**
     * Gson type token for ArrayList<DailyFastCounting>, built once in onCreate and reused when the
     * fast list is serialized.
     */
    private Type testType;
    /**
     * Today's date in the same format as DailyFastCounting.getFastDate(), so entries can be
     * matched by plain string comparison.
     */
    private String fast_date = "";
    private SimpleDateFormat fast_dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
    /**
     * Output format of convert_hijri_to_gorigion, for example "2024-03-11 00:00".
     */
    private SimpleDateFormat dateParser_Gregorian = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Fast records loaded from the "Fast_Counting_List" preference; dailyFastCounting edits this
     * list in place and writes it back whole.
     */
    private ArrayList<DailyFastCounting> dailyFastCounting_arraylist = new ArrayList<>();
    private Date date_fast_calender;
    /**
     * The stored flag defaults to true when it is missing, so the banner loads only after
     * "Ad_Remove_Count" has been saved as false.
     */
    private boolean Ad_Remove_Flag = false;
    private QCP_SharedPreference qcp_sharedPreference;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below; otherwise every view field
        // would be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.today_activity);
        gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson can rebuild
        // DailyFastCounting objects instead of plain maps.
        testType = new TypeToken<ArrayList<DailyFastCounting>>() {
        }.getType();
        Action_Bar_setup();
        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", true);

        title_date_calender = Calendar.getInstance();
        cal_prayer_time = Calendar.getInstance();
        calendar = Calendar.getInstance();
        cal_fast = Calendar.getInstance();
        int hh = 1;
        cal_fast.add(Calendar.HOUR, hh);
        int mm = 1;
        cal_fast.add(Calendar.MINUTE, mm);
        int ss = 1;
        cal_fast.add(Calendar.MILLISECOND, ss);


        ll_daily_dua = findViewById(R.id.ll_daily_dua);
        ll_allah_name = findViewById(R.id.ll_allah_name);
        ll_fast_missed = findViewById(R.id.ll_fast_missed);
        ll_fast_yes = findViewById(R.id.ll_fast_yes);
        ll_ramadan_fast_count = findViewById(R.id.ll_ramadan_fast_count);

        ll_rate_app_yes = findViewById(R.id.ll_rate_app_yes);
        ll_no_rattings = findViewById(R.id.ll_no_rattings);
        ll_ratting_dailog = findViewById(R.id.ll_ratting_dailog);
        txt_enjoying_yes = findViewById(R.id.txt_enjoying_yes);
        txt_enjoying_no = findViewById(R.id.txt_enjoying_no);
        txt_rattings_text = findViewById(R.id.txt_rattings_text);


        txt_daily_dua = findViewById(R.id.txt_daily_dua);
        txt_allah_name_title = findViewById(R.id.txt_allah_name_title);
        txt_allah_image_name = findViewById(R.id.txt_allah_image_name);
        txt_allaName_meaning = findViewById(R.id.txt_meaning);
        txt_dua_meaning = findViewById(R.id.txt_dua_meaning);
        txt_hijri_date = findViewById(R.id.txt_hijri_date);
        txt_hijri_year = findViewById(R.id.txt_hijri_year);
        txt_hijri_month = findViewById(R.id.txt_hijri_month);
        txt_today_date = findViewById(R.id.txt_today_date);

        txt_ratting_no = findViewById(R.id.txt_ratting_no);
        txt_ratting_yes = findViewById(R.id.txt_ratting_yes);


        txt_feedback_no = findViewById(R.id.txt_feedback_no);
        txt_feedback_yes = findViewById(R.id.txt_feedback_yes);
        ll_dlg_ratting = findViewById(R.id.ll_dlg_ratting);
        ll_dlg_feedback = findViewById(R.id.ll_dlg_feedback);
        ll_dlg_enjoy = findViewById(R.id.ll_dlg_enjoy);
        // A missing setting falls back to 2, the value that leaves the date unshifted.
        Hijri_Adjustment = qcp_sharedPreference.getInt("Hijri_Adjustment", 2);
        islam_months = new String[12];
        islam_months[0] = getResources().getString(R.string.Muharram);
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
        names = Arrays.asList(getResources().getStringArray(R.array.names_name));
        names_meaning = Arrays.asList(getResources().getStringArray(R.array.names_desc));
        names_ar = Arrays.asList(getResources().getStringArray(R.array.names_ar));

        str_Date = ConstantData.date_mFormatter_yyyy_mm_dd.format(title_date_calender.getTime());


        fast_calender = Calendar.getInstance();
        date_fast_calender = new Date((fast_calender.getTimeInMillis()));
        fast_date = ConstantData.date_mFormatter_yyyy_mm_dd.format(fast_calender.getTime());
        Log.e("fast_date", "::" + fast_date);
        Log.e("str_Date", "" + str_Date);
        // Same stored date means the screen was already opened today, so the saved indexes are
        // reused rather than drawn again.
        if (qcp_sharedPreference.getString("str_date", "").equalsIgnoreCase(str_Date)) {
            Log.e("str_Date", "equals");
            // A stored index that is missing or out of range makes the list lookup throw; the
            // empty catch leaves the name views as the layout defines them.
            try {
                possition = qcp_sharedPreference.getInt("Allah_name");
                txt_allah_image_name.setText(names_ar.get(possition));
                txt_allah_name_title.setText(names.get(possition));
                txt_allaName_meaning.setText(names_meaning.get(possition));
            } catch (Exception ex) {
            }
            possition_dua = qcp_sharedPreference.getInt("Random_position_dua");
            get_dua_randamly(possition_dua);
        } else {
            qcp_sharedPreference.putString("str_date", str_Date);
            Log.e("str_Date", "not equals");
            Random r = new Random();
            // nextInt(130) yields 0 to 129, and this index into the "data" array of dua.json is
            // stored before the dua is shown.
            possition_dua = r.nextInt(130);
            qcp_sharedPreference.putInt("Random_position_dua", possition_dua);
            get_dua_randamly(possition_dua);
            try {
                // nextInt(100) yields 0 to 99, and the same index is used in all three name
                // arrays.
                possition = r.nextInt(100);
                qcp_sharedPreference.putInt("Allah_name", possition);
                txt_allah_image_name.setText(names_ar.get(possition));
                txt_allah_name_title.setText(names.get(possition));
                txt_allaName_meaning.setText(names_meaning.get(possition));
            } catch (Exception ex) {

            }
        }

        // Maps the 0 to 4 setting to a shift of -2 to +2 days, the same rule joda_time applies as
        // Hijri_Adjustment - 2. For example, setting 1 moves the day back by one before
        // conversion.
        if (Hijri_Adjustment == 0) {
            int dd = -2;
            cal_prayer_time.add(Calendar.DATE, dd);
        } else if (Hijri_Adjustment == 1) {
            int dd = -1;
            cal_prayer_time.add(Calendar.DATE, dd);
        } else if (Hijri_Adjustment == 2) {

        } else if (Hijri_Adjustment == 3) {
            int dd = 1;
            cal_prayer_time.add(Calendar.DATE, dd);
        } else if (Hijri_Adjustment == 4) {
            int dd = 2;
            cal_prayer_time.add(Calendar.DATE, dd);
        }
        year = cal_prayer_time.get(Calendar.YEAR);
        month = cal_prayer_time.get(Calendar.MONTH) + 1;
        day = cal_prayer_time.get(Calendar.DAY_OF_MONTH);

        Log.e("year)", "" + year);
        Log.e("month)", "" + month);
        Log.e("day)", "" + day);


        // The shifted Gregorian midnight is re-expressed in the Islamic chronology, and its ISO
        // string starts with the Hijri year-month-day fields, such as "1445-09-10T...".
        DateTime _dtIslamic = new DateTime(year, month, day, 0, 0, 0, 0).withChronology(IslamicChronology.getInstance());
        String islamic_date = _dtIslamic.toString();
        String resule = islamic_date.substring(1, islamic_date.indexOf("T"));
        Log.e("_dtIslamic)", "" + _dtIslamic.toString());
        Log.e("islamic_date)", "" + resule);


        // Splits the date part on its dashes: the text after the last dash is the day and the text
        // between the first and last dash is the month. For "1445-09-10" this gives "10" and "09",
        // and month 9 selects islam_months[8].
        int date_index = resule.lastIndexOf("-") + 1;
        hijri_date = resule.substring(date_index);

        int month_index = resule.indexOf("-") + 1;
        hijri_month = resule.substring(month_index, resule.lastIndexOf("-"));

        hiji_year = resule.substring(1, resule.indexOf("-"));
        hijri_full_date = hijri_date + " " + islam_months[Integer.parseInt(hijri_month) - 1] + " " + hiji_year;
        Log.e("hijri_date", "" + hijri_date);
        Log.e("hijri_month", "" + hijri_month);
        Log.e("hiji_year", "" + hiji_year);

        SimpleDateFormat format = new SimpleDateFormat("EEEE MMMM d, yyyy");
        formated_date = format.format(calendar.getTime());
        try {
            if (hijri_full_date != null) {
                txt_hijri_date.setText(hijri_full_date);
            }
            // joda_time recomputes and overwrites the Hijri text views and the fields from the
            // unshifted current time, so its result is what finally appears on screen.
            joda_time(this);
        } catch (Exception ex) {
            Log.e(" joda_time Exception ", "::" + ex.toString());
        }
        // Shows the fast-count prompt only while today falls in the stored Ramadan range, and only
        // if no answer was saved for today.
        try {
            str_ramadan_start_date = qcp_sharedPreference.getString("RAMADAN_START_DATE");
            str_ramjan_end_date = qcp_sharedPreference.getString("RAMADAN_END_DATE");
            // current_date is today at the precision of the yyyy-MM-dd formatter, so it is
            // compared with the stored range dates by day.
            Date current_date = ConstantData.date_mFormatter_yyyy_mm_dd.parse(fast_date);
            Log.e("str_ramadan_start_date", "" + str_ramadan_start_date);
            Log.e("str_ramjan_end_date", "" + str_ramjan_end_date);
            if (str_ramadan_start_date != null || str_ramjan_end_date != null) {
                Date ramadan_start_date = ConstantData.date_mFormatter_yyyy_mm_dd.parse(str_ramadan_start_date);
                Date ramjan_end_date = ConstantData.date_mFormatter_yyyy_mm_dd.parse(str_ramjan_end_date);
                // On the start day itself, equals matches, because after() is false for identical
                // dates; before() excludes the end date, so the prompt is hidden on that last day.
                if (current_date.equals(ramadan_start_date) && current_date.before(ramjan_end_date)) {
                    long check = qcp_sharedPreference.getLong("IS_DIALOG_DISPLAY_TODAY_FAST");
                    long today_mills = ConstantData.getToday();
                    // A stored value of 0 means never answered. A value below today's
                    // ConstantData.getToday() means it was answered on an earlier day, so the
                    // prompt appears again.
                    if (check == 0 || check < today_mills) {
                        ll_ramadan_fast_count.setVisibility(View.VISIBLE);
                        Log.e("Ramadan", "" + current_date);
                    } else {
                        ll_ramadan_fast_count.setVisibility(View.GONE);
                    }
                } else if (current_date.after(ramadan_start_date) && current_date.before(ramjan_end_date)) {
                    long check = qcp_sharedPreference.getLong("IS_DIALOG_DISPLAY_TODAY_FAST");
                    long today_mills = ConstantData.getToday();
                    if (check == 0 || check < today_mills) {
                        ll_ramadan_fast_count.setVisibility(View.VISIBLE);
                        Log.e("Ramadan", "" + current_date);
                    } else {
                        ll_ramadan_fast_count.setVisibility(View.GONE);
                    }
                } else {
                    ll_ramadan_fast_count.setVisibility(View.GONE);
                    Log.e("NormalDay", "" + current_date);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Must run before the click listeners are attached, because it only sets visibility from
        // the "Is_RATING" preference.
        showRattingPopup();
        ll_daily_dua.setOnClickListener(this);
        ll_allah_name.setOnClickListener(this);
        ll_fast_missed.setOnClickListener(this);
        ll_fast_yes.setOnClickListener(this);
        ll_rate_app_yes.setOnClickListener(this);
        ll_no_rattings.setOnClickListener(this);

        txt_feedback_yes.setOnClickListener(this);
        txt_feedback_no.setOnClickListener(this);
        txt_ratting_yes.setOnClickListener(this);
        txt_ratting_no.setOnClickListener(this);
        // Loads the fast list that dailyFastCounting later changes when ll_fast_yes or
        // ll_fast_missed is tapped.
        getOldDataFromPreferance();


        if (!Ad_Remove_Flag) {
            Banner_Ad_laod();
        }
    }

    /*========================================================================================
     * function to show Banner Ad
     * ========================================================================================*/
    private void Banner_Ad_laod() {
        try {
            ad_view_container = findViewById(R.id.ad_view_container);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.GOOGLE_Admob_BANNERS_KEY));
            ad_view_container.addView(mAdView);

            // Start loading the ad in the background.
            try {
                // The request and size come from helpers in the app; the ad size must be set
                // before loadAd, which the order here keeps.
                AdRequest adRequest = com.obritra.muslim.qibla.utils.AppAdmob.Companion.getAdsRequest(this);
                AdSize adSize = ConstantData.getAdSize(this);
                // Set the adaptive ad size on the ad view.
                mAdView.setAdSize(adSize);
                mAdView.loadAd(adRequest);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The listener is attached after loadAd starts, and it shows the banner on success and
            // hides it on failure so no empty slot stays on screen.
            mAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    mAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Hides the rating panel once "Is_RATING" is true, which the rate and feedback-no buttons set.
     * Otherwise the panel is shown on every launch.
     */
    private void showRattingPopup() {
        if(qcp_sharedPreference.getBoolean("Is_RATING")){
            ll_ratting_dailog.setVisibility(View.GONE);
        }else {
            ll_ratting_dailog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deserializes the stored JSON list of fast records and replaces dailyFastCounting_arraylist
     * with the result.
     */
    private void getOldDataFromPreferance() {
        String jsonArray = qcp_sharedPreference.getString("Fast_Counting_List");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<DailyFastCounting>>() {
        }.getType();
        dailyFastCounting_arraylist = gson.fromJson(jsonArray, type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the Hijri date on each resume, so a setting changed elsewhere or a date
        // change while the screen was paused shows up on return.
        joda_time(Today_Activity.this);
        // joda_time has already shifted cal_prayer_time, so these values repeat the ones it
        // computed.
        year = cal_prayer_time.get(Calendar.YEAR);
        month = cal_prayer_time.get(Calendar.MONTH) + 1;
        day = cal_prayer_time.get(Calendar.DAY_OF_MONTH);

        Log.e("year)", "" + year);
        Log.e("month)", "" + month);
        Log.e("day)", "" + day);
    }

    private void Action_Bar_setup() {
        try {
            actionBar = getSupportActionBar();
            // Tints the back-arrow drawable with the primary dark color before setting it as the
            // up indicator.
            Drawable left = getResources().getDrawable(R.mipmap.back_arrow);

            left.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(left);
            try {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // setStatusBarColor exists only from Lollipop on, hence the version check. The
                // window flags above let the app draw the status bar background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                }
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            } catch (Exception ex) {
            }

            actionBar.setTitle(getResources().getString(R.string.title_today));
            // Wraps the title in a span so its text color can be set without a custom toolbar
            // layout.
            Spannable text = new SpannableString(actionBar.getTitle());
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark)), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(text);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        } catch (Exception ex) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        /*  Inflate the Menu .*/
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_kalima, menu);

        // Reuses the menu_kalima item with id id_audio as a rate-app button by swapping its icon.
        rate_menu_item = menu.findItem(R.id.id_audio);
        rate_menu_item.setIcon(getResources().getDrawable(R.mipmap.rate_app));
        Drawable drawable1 = rate_menu_item.getIcon();
        if (drawable1 != null) {
            // mutate gives this icon its own drawable state, so the color filter does not tint
            // other places that share the same mipmap.
            drawable1.mutate();
            int color = getResources().getColor(R.color.colorPrimaryDark);
            drawable1.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
            case R.id.id_audio:
                try {
                    // Opens the store listing for this package through a market: URI. With no app
                    // to handle the intent, the exception is swallowed and the tap does nothing.
                    Uri uri = Uri.parse(String.format("market://details?id=%s", getPackageName()));
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
                    startActivity(intent);
                } catch (Exception ex) {
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onClick(View v) {
        // Read once per click and stored as the "answered today" marker by both fast buttons.
        long today = ConstantData.getToday();
        switch (v.getId()) {
            case R.id.ll_daily_dua:
                gotoDuaFragment();
                break;
            case R.id.ll_allah_name:
                gotoAllahNameFragment();
                break;
            case R.id.ll_fast_yes:
                // Saving today's marker hides the Ramadan prompt until ConstantData.getToday()
                // returns a larger value; 1 records the day as fasted.
                qcp_sharedPreference.putLong("IS_DIALOG_DISPLAY_TODAY_FAST", today);
                dailyFastCounting(1);
                ll_ramadan_fast_count.setVisibility(View.GONE);
                break;
            case R.id.ll_fast_missed:
                qcp_sharedPreference.putLong("IS_DIALOG_DISPLAY_TODAY_FAST", today);
                ll_ramadan_fast_count.setVisibility(View.GONE);
                // 0 records the day as missed; the prompt is hidden first here, the reverse of the
                // order in the fasted case.
                dailyFastCounting(0);
                break;

            case R.id.txt_ratting_no:
                ll_ratting_dailog.setVisibility(View.GONE);
                txt_rattings_text.setText(getString(R.string.str_aap_enjoying_text));
                txt_enjoying_no.setText(getString(R.string.str_no));
                txt_enjoying_yes.setText(getString(R.string.str_fast_yes));
                // Saving false keeps showRattingPopup showing the panel on the next launch, while
                // the panel is hidden for now.
                QCP_SharedPreference.putBoolean("Is_RATING", false);
                break;
            case R.id.txt_ratting_yes:
                try {
                    Uri uri = Uri.parse(String.format("market://details?id=%s", getPackageName()));
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
                    startActivity(intent);
                    // Marks rating as done only after startActivity returns, so a failed store
                    // launch leaves the panel visible.
                    QCP_SharedPreference.putBoolean("Is_RATING", true);
                    ll_ratting_dailog.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
                break;

            case R.id.txt_feedback_no:
                ll_ratting_dailog.setVisibility(View.GONE);
                QCP_SharedPreference.putBoolean("Is_RATING", true);

                break;
            case R.id.txt_feedback_yes:
                try {

                    // Opens a mail chooser prefilled with a subject naming the app. The panel is
                    // hidden whether or not the intent starts, and "Is_RATING" is left as it was.
                    Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "info@example.com", null));
                    Email.putExtra(Intent.EXTRA_SUBJECT, "Contact from - " + getString(R.string.app_name));
                    startActivity(Intent.createChooser(Email, "Send email..."));
                } catch (Exception ex) {
                }
                ll_ratting_dailog.setVisibility(View.GONE);
                break;

            // Switches the dialog from the enjoy question to the rate-in-store step by swapping
            // which inner panel is visible.
            case R.id.ll_rate_app_yes:

                ll_dlg_enjoy.setVisibility(View.GONE);
                ll_dlg_feedback.setVisibility(View.GONE);
                ll_dlg_ratting.setVisibility(View.VISIBLE);
                txt_rattings_text.setText(getString(R.string.str_rattings_popup_text));
                break;
            // Switches to the feedback step, showing the feedback-yes and feedback-no buttons.
            case R.id.ll_no_rattings:
                ll_dlg_enjoy.setVisibility(View.GONE);
                ll_dlg_feedback.setVisibility(View.VISIBLE);
                ll_dlg_ratting.setVisibility(View.GONE);
                txt_rattings_text.setText(getString(R.string.str_feedback_text));
                QCP_SharedPreference.putBoolean("Is_RATING", false);

                break;

        }
    }


    /**
     * Sets the status of every stored record whose fast date equals today's fast_date, then
     * serializes the whole list back to "Fast_Counting_List".
     */
    private void dailyFastCounting(int is_fasted) {
        // Any exception, such as a null list or a timestamp that Long.parseLong rejects, lands in
        // the catch before the write, so nothing is saved for this tap.
        try {

            for (int i = 0; i < dailyFastCounting_arraylist.size(); i++) {
                DailyFastCounting dailyFastCounting = dailyFastCounting_arraylist.get(i);
                Calendar cal_dailyFast = Calendar.getInstance();
                // The parsed timestamp feeds only the log lines below; matching is done on the
                // date string.
                cal_dailyFast.setTimeInMillis(Long.parseLong(dailyFastCounting.getDate_time_stamp()));
                Date date_dailyFast = new Date((cal_dailyFast.getTimeInMillis()));
                if (dailyFastCounting.getFastDate().equalsIgnoreCase(fast_date)) {
                    Log.e("displayRamdanDate compareTo cal_dailyFast " + i, " equals");
                    Log.e("ast_calender ", "" + ConstantData.date_mFormatter_yyyy_mm_dd.format(date_fast_calender.getTime()));
                    Log.e("date_dailyFast ", "" + ConstantData.date_mFormatter_yyyy_mm_dd.format(date_dailyFast.getTime()));

                    dailyFastCounting.setFast_status(is_fasted);
                    dailyFastCounting_arraylist.set(i, dailyFastCounting);
                }
            }
            // Serializes with testType so the JSON stays an array of DailyFastCounting that
            // getOldDataFromPreferance can read back.
            String str_daily_fast_counting = gson.toJson(dailyFastCounting_arraylist, testType);
            qcp_sharedPreference.putString("Fast_Counting_List", str_daily_fast_counting);
            Log.e("str_daily_fast_counting", "::" + str_daily_fast_counting);
        } catch (Exception ex) {
            Log.e("dailyFastCounting ", "::" + ex.toString());
        }


    }

    /**
     * Reads the whole dua.json asset into a UTF-8 string, and returns null if opening or reading
     * throws IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("dua.json");
            // The buffer is sized from available() and filled with one read call, so the result is
            // the bytes that call returns.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Shows the dua group at random_Position in response.data: its title goes to txt_daily_dua and
     * the first entry of its "duas" array fills txt_dua_meaning.
     */
    private void get_dua_randamly(int random_Position) {

        String str_topic_duas = null;
        try {
            String jsonString = loadJSONFromAsset();
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject jsonObject_response = jsonObject.getJSONObject("response");
            JSONArray jsonArray = jsonObject_response.getJSONArray("data");
            // An index past the end of the array throws JSONException. str_topic_duas then stays
            // null, and parsing it in the second block fails and is only logged.
            JSONObject jsonObject_data = (JSONObject) jsonArray.get(random_Position);

            int id = 0;
            if (jsonObject_data.has("id")) {
                id = jsonObject_data.getInt("id");
            }
            String title = "";
            if (jsonObject_data.has("title")) {
                title = jsonObject_data.getString("title");
                txt_daily_dua.setText(title);
            }
            if (jsonObject_data.has("duas")) {
                // "duas" is read as a string and parsed again below, which works whether the asset
                // stores it as nested JSON or as a JSON string.
                str_topic_duas = jsonObject_data.getString("duas");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONArray jsonArray_duas = new JSONArray(str_topic_duas);
            // Only the first dua in the group is used; an empty array throws and is caught by the
            // general catch below.
            JSONObject jsonObject_dua = (JSONObject) jsonArray_duas.get(0);
            int dua_id = 0;
            String transliteration = "", meaning = "", arabic = "";


            if (jsonObject_dua.has("id")) {
                dua_id = jsonObject_dua.getInt("id");
                Log.e("" + random_Position, " " + dua_id);
            }
            if (jsonObject_dua.has("meaning")) {
                meaning = jsonObject_dua.getString("meaning");
            }
            if (jsonObject_dua.has("arabic")) {
                arabic = jsonObject_dua.getString("arabic");
                if (arabic.equalsIgnoreCase(".") || arabic.equalsIgnoreCase("")) {
                    arabic = "";
                }

            }
            if (jsonObject_dua.has("transliteration")) {
                transliteration = jsonObject_dua.getString("transliteration");
                // A lone "." counts as empty, so that placeholder is never shown.
                if (transliteration.equalsIgnoreCase(".") || transliteration.equalsIgnoreCase("")) {
                    transliteration = "";
                }
                // Rendered with Html.fromHtml, so markup in the asset text becomes styled text.
                txt_dua_meaning.setText(Html.fromHtml(transliteration));
            }
        } catch (Exception ex) {
            Log.e("Exception", "" + ex.toString());
        }
    }

    /**
     * Sets txt_today_date from the current time, then shifts that time by Hijri_Adjustment - 2
     * days and writes the Islamic-chronology day, month name and year into the three Hijri views.
     */
    public void joda_time(Context uCon) {
        // A fresh instance on each call keeps the shift from adding up across repeated onResume
        // calls.
        cal_prayer_time = Calendar.getInstance();

        formated_date = ConstantData.date_mFormatter_dd_mmm_yyyy.format(cal_prayer_time.getTime());

        Log.e("formated_date)", "" + formated_date);
        txt_today_date.setText(formated_date + " |");
        // Values outside 0 to 4 skip the shift entirely. For example, setting 4 adds two days, so
        // the Hijri date is worked out for the day after tomorrow's Gregorian date.
        if (Hijri_Adjustment >= 0 && Hijri_Adjustment <= 4) {
            cal_prayer_time.add(Calendar.DATE, Hijri_Adjustment - 2);
        }
        year = cal_prayer_time.get(Calendar.YEAR);
        month = cal_prayer_time.get(Calendar.MONTH) + 1;
        day = cal_prayer_time.get(Calendar.DAY_OF_MONTH);


        DateTime _dtIslamic = new DateTime(year, month, day, 0, 0, 0, 0).withChronology(IslamicChronology.getInstance());
        String islamic_date = _dtIslamic.toString();
        // Unlike the parse in onCreate, this keeps the string from index 0, so the year runs from
        // the first character up to the first dash.
        String resule = islamic_date.substring(0, islamic_date.indexOf("T"));

        int date_index = resule.lastIndexOf("-") + 1;
        hijri_date = resule.substring(date_index);

        int month_index = resule.indexOf("-") + 1;
        hijri_month = resule.substring(month_index, resule.lastIndexOf("-"));

        hiji_year = resule.substring(0, resule.indexOf("-"));
        hijri_full_date = hijri_date + " " + islam_months[Integer.parseInt(hijri_month) - 1] + " " + hiji_year;
        txt_hijri_month.setText(islam_months[Integer.parseInt(hijri_month) - 1] + " ");
        txt_hijri_year.setText(hiji_year + " ");
        txt_hijri_date.setText(" " + hijri_date + " ");
        try {
            // Recomputes the Hijri fields from a new Umm al-Qura calendar for the current instant,
            // with no adjustment. Only the fields change; the text views keep the Joda values set
            // above.
            UmmalquraCalendar hijri_ummalquraCalendar = new UmmalquraCalendar();
            hiji_year = String.valueOf(hijri_ummalquraCalendar.get(Calendar.YEAR));
            // Calendar.MONTH is 0-based here, so it indexes islam_months directly without the -1
            // used for the Joda month.
            hijri_month = islam_months[hijri_ummalquraCalendar.get(Calendar.MONTH)];
            hijri_date = String.valueOf(hijri_ummalquraCalendar.get(Calendar.DATE));
            hijri_full_date = hijri_date + " " + hijri_month + " " + hiji_year;
            Log.e("UmmalquraCalendar date", "" + hijri_date);
            Log.e("UmmalquraCalendar month", "" + hijri_month);
            Log.e("UmmalquraCalendar year", "" + hiji_year);
            Log.e("full_date", "" + hijri_full_date);
        } catch (Exception ex) {
            Log.e("writeIslamicDate", "" + ex.toString());
        }
    }

    /**
     * Turns a Hijri date into the Gregorian Calendar that CalendarDay gives, then applies the
     * opposite of the display shift: setting 0 adds two days, undoing the -2 used when showing the
     * date. It returns "" if anything throws.
     */
    private String convert_hijri_to_gorigion(int year, int month, int day) {
        String str_date = "";
        try {
            CalendarDay calendarDay = new CalendarDay(year, month, day);
            Calendar _gorigion = calendarDay.getCalendar();
            if (Hijri_Adjustment == 0) {
                int dd = 2;
                _gorigion.add(Calendar.DATE, dd);
            } else if (Hijri_Adjustment == 1) {
                int dd = 1;
                _gorigion.add(Calendar.DATE, dd);
            } else if (Hijri_Adjustment == 2) {

            } else if (Hijri_Adjustment == 3) {
                int dd = -1;
                _gorigion.add(Calendar.DATE, dd);
            } else if (Hijri_Adjustment == 4) {
                int dd = -2;
                _gorigion.add(Calendar.DATE, dd);
            }
            str_date = dateParser_Gregorian.format(_gorigion.getTime());
        } catch (Exception ex) {
            Log.e("_gorigion", "" + ex.toString());
        }
        return str_date;
    }

    /**
     * Hands the choice back to the calling activity through the result extra, true for the dua
     * view, and closes this screen.
     */
    private void gotoDuaFragment() {
        Intent intent = new Intent();
        intent.putExtra("isDuaFragment", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Same result path with the extra set to false, which selects the names view for the caller.
     */
    private void gotoAllahNameFragment() {
        Intent intent = new Intent();
        intent.putExtra("isDuaFragment", false);
        setResult(RESULT_OK, intent);
        finish();
    }


}
