/*
 * Shows a stored list of daily fast records in a RecyclerView and lets the user mark today or an
 * earlier day as kept or missed. onCreate reads the list as Gson JSON from AppSharedPreference
 * under "Fasting_Counting_List", gives it to the inner adapter, and loads a banner ad unless the
 * ad-remove flag is set. Tapping a row compares that row's formatted date with today's date string
 * and either opens fastUpdateDailog or shows a toast for a future day. The dialog buttons set the
 * record's fast_status on the list the adapter reads, refresh the adapter, and write the whole
 * list back under the same key.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.FastTrackingBinding;
import com.obritra.muslim.qibla.databinding.FastTrackingItemRowDailogBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.model.DailyFastCounting;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FastTrackingActivity extends BaseActivityMain {
    private FastTrackingBinding binding;
    /**
     * Formatted once in onCreate; row clicks compare against this string and parse it back, so it
     * keeps the day the screen was opened even if the screen stays open past midnight.
     */
    private String str_date_today;
    /**
     * The list the adapter reads, held on the activity rather than the adapter: the adapter
     * constructor and updateData assign it, and the dialog handlers index it by adapter position
     * and serialize it.
     */
    ArrayList<DailyFastCounting> dailyFastCountingArrayList_adpt;
    private Fast_Tracking_List_Adapter fast_tracking_list_adapter;
    /**
     * Read with an empty default; onBindViewHolder uses it to choose between the stored Hijri day
     * and month and a day counted from the row position.
     */
    private String currentCountryName;
    private AppSharedPreference qcp_sharedPreference;
    private boolean Ad_Remove_Flag = false;
    /**
     * Starts empty and is replaced by the parsed list only when getString returns a non-null
     * string.
     */
    private ArrayList<DailyFastCounting> dailyFastCounting_arraylist = new ArrayList<>();
    /**
     * Filled only by get_FastTrackingData and not cleared between calls, so each call appends to
     * whatever earlier calls added.
     */
    private final ArrayList<DailyFastCounting> dailyFast_arraylist_selected = new ArrayList<>();
    /**
     * Overwritten by every onBindViewHolder call, so it holds whichever row was bound last, not
     * the row a later click refers to.
     */
    private DailyFastCounting daily_fast_counting = new DailyFastCounting();
    /**
     * The dialog most recently built by fastUpdateDailog; both of its button handlers dismiss it
     * through this field.
     */
    private AlertDialog alert;
    private LinearLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FastTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FBAnalytics.onFirebaseEventLog(FastTrackingActivity.this, "fast_tracking_page_visit");
        binding.llHeaderFastracking.txtHeaderTitle.setText(getResources().getString(R.string.title_roza_trac));
        binding.llHeaderFastracking.txtHeaderTitle.setText(getResources().getString(R.string.title_roza_trac));

        qcp_sharedPreference = AppSharedPreference.getInstance(this);

        Calendar calendar = Calendar.getInstance();

        str_date_today = ConstantData.date_mFormatter_dd_mmm_yyyy.format(calendar.getTime());

        // The dialog handlers write the updated list back under this same key, so the next
        // onCreate sees the saved statuses.
        String json = qcp_sharedPreference.getString("Fasting_Counting_List");
        currentCountryName = qcp_sharedPreference.getString("FASTING_COUNTRY_NAME", "");

        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        if (json != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // DailyFastCounting objects instead of generic maps.
            Type type = new TypeToken<ArrayList<DailyFastCounting>>() {
            }.getType();
            dailyFastCounting_arraylist = gson.fromJson(json, type);
            Log.e("arraylist", "::" + dailyFastCounting_arraylist.size());
        }

        // The constructor stores the list in the activity field; updateData then assigns the same
        // list again and calls notifyDataSetChanged.
        fast_tracking_list_adapter = new Fast_Tracking_List_Adapter(dailyFastCounting_arraylist, FastTrackingActivity.this);
        binding.fastTrackingList.setAdapter(fast_tracking_list_adapter);
        binding.fastTrackingList.setLayoutManager(new LinearLayoutManager(this));
        fast_tracking_list_adapter.updateData(dailyFastCounting_arraylist);

        adContainerView = findViewById(R.id.ad_view_container);

        // The container is made visible only when an ad is requested; otherwise it keeps the
        // visibility set in the layout.
        if (!Ad_Remove_Flag) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView, "high");
            adContainerView.setVisibility(View.VISIBLE);
        }

        binding.llHeaderFastracking.imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Adds to dailyFast_arraylist_selected the records dated today or earlier, but only once today
     * has reached 6 May of the current year. Same-day matches use equal yyyy_mm_dd strings and
     * other cases use Date comparisons. Any exception, such as a non-numeric timestamp, is logged
     * and ends the scan, keeping whatever was already added.
     */
    public void get_FastTrackingData() {
        try {
            Calendar c = Calendar.getInstance();
            Date display_date = new Date(c.getTimeInMillis());

            Calendar c1 = Calendar.getInstance();
            // c1 keeps the current year and time of day; only the month and day change. For
            // example, on 10 May at 09:00 c1 is 6 May at about 09:00 of the same year, so
            // display_date.after(ramzan_date) is true.
            c1.set(Calendar.MONTH, Calendar.MAY);
            c1.set(Calendar.DAY_OF_MONTH, 6);

            Date ramzan_date = new Date(c1.getTimeInMillis());

            String current_date = (ConstantData.date_mFormatter_yyyy_mm_dd.format(c.getTime()));
            String ramazan_start = (ConstantData.date_mFormatter_yyyy_mm_dd.format(c1.getTime()));
            Log.e("current_date ", "" + current_date);
            Log.e("ramazan_start ", "" + ramazan_start);

            // Fasts are only collected once the start date has been reached
            boolean is_started = true;
            // On 6 May itself c1 is created a moment after c, so display_date.after(ramzan_date)
            // is false; this string comparison is what counts that day as started.
            if (current_date.equalsIgnoreCase(ramazan_start)) {
                Log.e("displayRamdanDate ", " equals");
            } else if (display_date.after(ramzan_date)) {
                Log.e("displayRamdanDate ", " after");
            } else {
                Log.e("displayRamdanDate ", " before");
                is_started = false;
            }

            if (is_started) {
                for (int ii = 0; ii < dailyFastCounting_arraylist.size(); ii++) {
                    DailyFastCounting dailyFastCounting = dailyFastCounting_arraylist.get(ii);

                    Calendar calendar1 = Calendar.getInstance();
                    // The timestamp is stored as a string of epoch milliseconds; Long.parseLong
                    // throws on anything else, which jumps to the catch and stops the loop.
                    calendar1.setTimeInMillis(Long.parseLong(dailyFastCounting.getDate_time_stamp()));

                    Date display = new Date(calendar1.getTimeInMillis());

                    // The fast date must use the yyyy_mm_dd format to match here. A record later
                    // today than the current moment fails display.before(display_date), so only
                    // this string check includes it.
                    if (dailyFastCounting.getFastDate().equalsIgnoreCase(current_date)) {
                        Log.e("dailyFast ", " equals");
                        dailyFast_arraylist_selected.add(dailyFastCounting);
                    } else if (display.before(display_date)) {
                        Log.e("dailyFast ", " before");
                        dailyFast_arraylist_selected.add(dailyFastCounting);
                    } else {
                        Log.e("dailyFast ", " after");
                    }
                }
            }
            Log.e("size => ", "" + dailyFast_arraylist_selected.size());

        } catch (Exception e) {
            Log.e("selected ", " " + e);
        }
    }

    /**
     * Binds each DailyFastCounting to a row_fast_tracking row. It keeps no list of its own and
     * reads the enclosing activity's dailyFastCountingArrayList_adpt, which the dialog handlers
     * also index by the position stored here.
     */
    public class Fast_Tracking_List_Adapter extends RecyclerView.Adapter<Fast_Tracking_List_Adapter.NewsViewHolder> {
        Context context;

        public Fast_Tracking_List_Adapter(ArrayList<DailyFastCounting> dailyFastCountingArrayList_adpt, Context context) {
            FastTrackingActivity.this.dailyFastCountingArrayList_adpt = dailyFastCountingArrayList_adpt;
            this.context = context;
        }

        public void updateData(ArrayList<DailyFastCounting> dailyFastCountingArrayList_adpt) {
            FastTrackingActivity.this.dailyFastCountingArrayList_adpt = dailyFastCountingArrayList_adpt;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_fast_tracking, parent, false);
            return new NewsViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull final NewsViewHolder holder, final int position) {
            try {
                daily_fast_counting = dailyFastCountingArrayList_adpt.get(position);
                // Alpha is reset first because holders are reused. Status 1 raises it to full,
                // status 0 keeps it at half, and any other status hides the icon and leaves half
                // alpha.
                holder.itemView.setAlpha(0.5f);

                if (daily_fast_counting.getFast_status() == 1) {
                    holder.img_fast_missed_yes.setVisibility(View.VISIBLE);
                    holder.itemView.setAlpha(1.0f);
                    holder.img_fast_missed_yes.setImageResource(R.mipmap.smile);
                } else if (daily_fast_counting.getFast_status() == 0) {
                    holder.img_fast_missed_yes.setVisibility(View.VISIBLE);
                    holder.itemView.setAlpha(0.5f);
                    holder.img_fast_missed_yes.setImageResource(R.mipmap.sad);
                } else {
                    holder.img_fast_missed_yes.setVisibility(View.GONE);
                }

                String strAllData = daily_fast_counting.getHijriFullDate();
                // getHijriFullDate must have at least three space-separated parts: day, month and
                // year. With fewer parts the index throws, and the outer catch skips the rest of
                // this row's binding, including its click listener.
                String[] separated = strAllData.split(" ");
                String str_hijri_day = separated[0];
                String str_hijri_month = separated[1];
                String str_hijri_year = separated[2];
                Log.e("separated_hijri_date[0]", "" + str_hijri_year);

                // For these three country names, the shown day is the row position plus one,
                // zero-padded: position 0 shows "01" and position 9 shows "10", with the Ramadan
                // string as the month. Other names, including the empty default, show the stored
                // Hijri day and month. The year always comes from the stored date.
                if (currentCountryName.equalsIgnoreCase("India") || currentCountryName.equalsIgnoreCase("Pakistan") || currentCountryName.equalsIgnoreCase("Sri Lanka")) {
                    int hijri_day = position + 1;
                    String str_hijri_day_ = String.valueOf(hijri_day);
                    if (hijri_day < 10) {
                        str_hijri_day_ = ("0" + hijri_day);
                    }
                    holder.txt_hijri_fast_date.setText(str_hijri_day_);
                    holder.txt_hijri_fast_month.setText(getResources().getString(R.string.Ramadan) + " ");

                } else {
                    holder.txt_hijri_fast_date.setText(str_hijri_day);
                    holder.txt_hijri_fast_month.setText(str_hijri_month + " ");
                }
                holder.txt_hijri_fast_year.setText(str_hijri_year);
                Log.e("RozaTracking", "str_hijri_year => " + str_hijri_year);

                Calendar calendar = Calendar.getInstance();
                // The same epoch-millisecond timestamp is formatted to the dd_mmm_yyyy string that
                // the click handler later compares and splits.
                calendar.setTimeInMillis(Long.parseLong(daily_fast_counting.getDate_time_stamp()));
                final String str_date_ramazan_eng = ConstantData.date_mFormatter_dd_mmm_yyyy.format(calendar.getTime());
                Log.e("RozaTracking", "str_date_ramazan_eng => " + str_date_ramazan_eng);
                holder.txt_fast_english_date.setText(str_date_ramazan_eng);

                // The position goes into the view tag so the click reads the position from this
                // binding; pos1 then indexes dailyFastCountingArrayList_adpt in the dialog.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int pos1 = (Integer) v.getTag();
                        // Splitting on "-" expects the formatted string to be day, month and year
                        // joined by hyphens. Part 0 becomes the day number and part 1 the month
                        // text. A first part of "05" gives int_date 5, so the dialog label starts
                        // with "5th".
                        String[] date_separated = str_date_ramazan_eng.split("-");
                        String str_date = date_separated[0];
                        String str_month = date_separated[1];

                        Log.e("date_separated[0];", ":" + str_date);
                        int int_date = Integer.parseInt(str_date);
                        Date date = null;
                        Date selected_Date = null;

                        try {
                            selected_Date = ConstantData.date_mFormatter_dd_mmm_yyyy.parse(str_date_ramazan_eng);
                            date = ConstantData.date_mFormatter_dd_mmm_yyyy.parse(str_date_today);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Today's row is matched by string and earlier rows by comparing the
                        // parsed dates; later rows only get a toast and leave the record
                        // unchanged.
                        if (str_date_ramazan_eng.equalsIgnoreCase(str_date_today)) {
                            fastUpdateDailog(str_date_ramazan_eng, int_date, pos1, str_month);
                        } else if (selected_Date.before(date)) {
                            fastUpdateDailog(str_date_ramazan_eng, int_date, pos1, str_month);
                        } else {
                            Toast.makeText(FastTrackingActivity.this, getString(R.string.str_future_ramdan), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("position" + position, " " + e);
            }
        }

        @Override
        public int getItemCount() {
            return dailyFastCountingArrayList_adpt.size();
        }

        /**
         * Looks up the row's views once per inflated row, so rebinding a recycled holder does not
         * search the view tree again.
         */
        class NewsViewHolder extends RecyclerView.ViewHolder {
            private final View itemView;
            private final TextView txt_hijri_fast_date;
            private final TextView txt_hijri_fast_month;
            private final TextView txt_hijri_fast_year;
            private final TextView txt_fast_english_date;
            private final LinearLayout ll_fast_row;
            private final LinearLayout ll_fast_date;
            private final ImageView img_fast_missed_yes;

            public NewsViewHolder(@NonNull View itemView) {
                super(itemView);

                this.itemView = itemView;

                txt_hijri_fast_date = itemView.findViewById(R.id.txt_fast_day);
                txt_hijri_fast_month = itemView.findViewById(R.id.txt_fast_month);
                txt_hijri_fast_year = itemView.findViewById(R.id.txt_fast_year);
                txt_fast_english_date = itemView.findViewById(R.id.txt_fast_english_date);
                ll_fast_row = itemView.findViewById(R.id.ll_fast_row);
                ll_fast_date = itemView.findViewById(R.id.ll_fast_date);
                img_fast_missed_yes = itemView.findViewById(R.id.img_fast_missed_yes);

            }
        }
    }

    /*=========================================   Menu   ========================================*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up button; it closes the screen the same way the
        // header back arrow does.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and shows a confirmation dialog for the record at pos. Today's row shows the today
     * prompt; an earlier row shows the past-fast texts with a label made from int_date, its
     * ordinal suffix and str_month. "Yes" stores status 1 and also saves ConstantData.getToday()
     * under IS_DIALOG_DISPLAY_TODAY_FAST; "No" stores status 0 only. Both re-serialize the whole
     * list under Fasting_Counting_List and dismiss.
     */
    private void fastUpdateDailog(String str_date_ramazan_eng, int int_date, int pos, String str_month) {
        try {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(FastTrackingActivity.this, R.style.AlertDialogTheme);
            FastTrackingItemRowDailogBinding binding = FastTrackingItemRowDailogBinding.inflate(getLayoutInflater());
            mBuilder.setView(binding.getRoot());
            alert = mBuilder.create();
            // A transparent window background lets the inflated layout draw its own background
            // instead of the default dialog frame.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            try {
                if (str_date_ramazan_eng.equalsIgnoreCase(str_date_today)) {
                    binding.txtFastToday.setVisibility(View.VISIBLE);
                    binding.txtPastFastRamdan.setVisibility(View.GONE);
                    binding.txtPastFast.setVisibility(View.GONE);
                } else {
                    // int_date must be 1 to 31 or getDayOfMonthSuffix throws, which the inner
                    // catch below logs.
                    String day_suffix = getDayOfMonthSuffix(int_date);
                    Log.e("str_date Suffix ", "" + day_suffix);

                    binding.txtPastFastRamdan.setVisibility(View.VISIBLE);
                    binding.txtPastFast.setVisibility(View.VISIBLE);
                    binding.txtRamadanDate.setVisibility(View.VISIBLE);
                    String main_date = int_date + day_suffix + " " + str_month;
                    binding.txtRamadanDate.setText(main_date);
                }

                binding.txtDialogOK.setText(getString(R.string.str_fast_yes));
                binding.txtCancel.setText(getString(R.string.str_no));

                binding.txtDialogOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            long today = ConstantData.getToday();
                            Log.e("Fast Item Positon", "::" + pos);
                            // The change is made on the same objects the adapter shows, so the
                            // notifyDataSetChanged call inside updateData redraws the row's icon
                            // and alpha.
                            dailyFastCountingArrayList_adpt.get(pos).setFast_status(1);
                            fast_tracking_list_adapter.updateData(dailyFastCountingArrayList_adpt);

                            Gson gson = new Gson();
                            Type type = new TypeToken<ArrayList<DailyFastCounting>>() {
                            }.getType();
                            // The whole list is serialized each time, not just the changed record,
                            // so the stored JSON always mirrors the adapter's list.
                            String json = gson.toJson(dailyFastCountingArrayList_adpt, type);

                            qcp_sharedPreference.putString("Fasting_Counting_List", json);
                            qcp_sharedPreference.putLong("IS_DIALOG_DISPLAY_TODAY_FAST", today);

                            if (alert != null) {
                                alert.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Exception ", "" + e);
                        }
                    }
                });

                binding.txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The returned value is discarded here; only the Yes path saves it to
                        // preferences.
                        ConstantData.getToday();
                        Log.e("Fast Item Positon", "::" + pos);
                        dailyFastCountingArrayList_adpt.get(pos).setFast_status(0);
                        fast_tracking_list_adapter.updateData(dailyFastCountingArrayList_adpt);

                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<DailyFastCounting>>() {
                        }.getType();
                        String json = gson.toJson(dailyFastCountingArrayList_adpt, type);

                        qcp_sharedPreference.putString("Fasting_Counting_List", json);
                        if (alert != null) {
                            alert.dismiss();
                        }
                    }
                });

            } catch (Exception e) {
                Log.e("Error playing file:- ", "" + e);
            }
            // This call sits outside the inner try, so the dialog is shown even when setting up
            // its texts or listeners threw.
            alert.show();
        } catch (Exception e) {
            Log.e("Error playing file:- ", "" + e);
        }
    }

    /**
     * Returns the English ordinal suffix for a day of the month. Preconditions.checkArgument
     * throws IllegalArgumentException outside 1 to 31.
     */
    private String getDayOfMonthSuffix(final int n) {
        Preconditions.checkArgument(n >= 1 && n <= 31, "illegal day of month: " + n);
        // Days 11, 12 and 13 are checked before the last-digit switch because they end in 1 to 3
        // yet take "th". By contrast, 22 gives "nd", 23 gives "rd" and 31 gives "st".
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
