/*
 * Shows the user's stored daily fast records in a list and lets them mark a day up to today as
 * kept or missed. onCreate reads the list from shared preferences as JSON under
 * "Fast_Counting_List" and hands the same list object to the inner adapter. The adapter stores
 * that reference in the outer field dailyFastCountingArrayList_adpt, and the dialog code changes
 * items through that field. After a change the dialog re-serializes the whole list with Gson and
 * writes it back under the same key, so the next onCreate starts from the updated state.
 */
package com.obritra.muslim.qibla.Today_Activities;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.ui.model.DailyFastCounting;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.FastTrackingBinding;
import com.obritra.muslim.qibla.databinding.FastTrackingItemRowDailogBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Fast_Tracking_Activity extends AppCompatActivity {
    private QCP_SharedPreference qcp_sharedPreference;
    private LinearLayout adContainerView;
    private Fast_Tracking_List_Adapter fast_tracking_list_adapter;
    /**
     * Assigned by the adapter's constructor and by updateData, and read by the dialog listeners;
     * after onCreate it is the same list object as dailyFastCounting_arraylist.
     */
    ArrayList<DailyFastCounting> dailyFastCountingArrayList_adpt;
    /**
     * Set once in onCreate, so a row is judged as "today" or "past" against the date the screen
     * was opened, not the date of the click.
     */
    private String str_date_today;
    /**
     * Stays empty when no saved list exists, so the adapter then shows zero rows.
     */
    private ArrayList<DailyFastCounting> dailyFastCounting_arraylist = new ArrayList<>();
    /**
     * Filled only by get_FastTrackingData, and never cleared, so each further call appends the
     * matching records again.
     */
    private ArrayList<DailyFastCounting> dailyFast_arraylist_selected = new ArrayList<>();
    /**
     * Overwritten with the current record on every bind, so it holds whichever row was bound last,
     * not the row being clicked.
     */
    private DailyFastCounting daily_fast_counting = new DailyFastCounting();
    /**
     * Country name read in onCreate, defaulting to an empty string; an empty name falls through to
     * the hijri day and month branch when rows are bound.
     */
    private String currentCountryName;
    private boolean Ad_Remove_Flag = false;
    /**
     * Kept as a field so that the button listeners, created before the dialog is shown, can
     * dismiss it.
     */
    private AlertDialog alert;
    private AdView adView;
    private FastTrackingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FastTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llHeaderFastracking.txtHeaderTitle.setText(getResources().getString(R.string.title_fast_tracking));
        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);

        // Formatted with the same formatter as each row's English date, so the click handler can
        // match today by plain string equality.
        Calendar c = Calendar.getInstance();
        str_date_today = ConstantData.date_mFormatter_dd_mmm_yyyy.format(c.getTime());
        String fast_counting_list = qcp_sharedPreference.getString("Fast_Counting_List");
        currentCountryName = qcp_sharedPreference.getString("FAST_COUNTRY_NAME", "");
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        // When nothing is stored under the key the list keeps its empty default.
        if (fast_counting_list != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<DailyFastCounting>>() {
            }.getType();
            dailyFastCounting_arraylist = gson.fromJson(fast_counting_list, type);
            Log.e("arraylist", "::"+dailyFastCounting_arraylist.size());
        }

        // The adapter receives the very list that was loaded, so later edits made through the
        // adapter's field are also edits of dailyFastCounting_arraylist.
        fast_tracking_list_adapter = new Fast_Tracking_List_Adapter(dailyFastCounting_arraylist, this);
        binding.fastTrackingList.setAdapter(fast_tracking_list_adapter);
        binding.fastTrackingList.setLayoutManager(new LinearLayoutManager(this));
        fast_tracking_list_adapter.updateData(dailyFastCounting_arraylist);
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner is requested and its container made visible only while the stored ad-removal
        // flag is false.
        if (!Ad_Remove_Flag)
        {
            ViewUtils.banners_Ads(this,Fast_Tracking_Activity.this,Ad_Remove_Flag,adContainerView);
            adContainerView.setVisibility(View.VISIBLE);
        }

        binding.llHeaderFastracking.imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * Copies into dailyFast_arraylist_selected the records dated today or earlier, but only once
     * today has reached the cutoff set below. Any exception, such as a record whose timestamp is
     * not a number, is logged and ends the scan, leaving the records added so far.
     */
    public void get_FastTrackingData() {
        try {
            Calendar c = Calendar.getInstance();
            Date todayDate = new Date(c.getTimeInMillis());

            // The cutoff is May 6 of the current year; the time of day is left as it is now, so
            // the comparison below is made to the millisecond.
            Calendar ramazan = Calendar.getInstance();
            ramazan.set(Calendar.MONTH, Calendar.MAY);
            ramazan.set(Calendar.DAY_OF_MONTH, 6);
            Date ramdanStartDate = new Date(ramazan.getTimeInMillis());

            String current_date = ConstantData.date_mFormatter_yyyy_mm_dd.format(c.getTime());
            String ramazan_start = ConstantData.date_mFormatter_yyyy_mm_dd.format(ramazan.getTime());

            Log.e("current_date ", current_date + "");
            Log.e("ramazan_start ", ramazan_start + "");
            boolean displayRamdanDate = false;
            // Comparing formatted dates first makes the cutoff day itself count as reached,
            // whatever the time of day, before falling back to the exact after() test.
            if (current_date.equalsIgnoreCase(ramazan_start)) {
                displayRamdanDate = true;
                Log.e("displayRamdanDate ", " equals");
            } else {
                if (todayDate.after(ramdanStartDate)) {
                    displayRamdanDate = true;
                    Log.e("displayRamdanDate ", " after");
                } else {
                    displayRamdanDate = false;
                    Log.e("displayRamdanDate ", " before");
                }
            }
            if (displayRamdanDate) {
                for (int i = 0; i < dailyFastCounting_arraylist.size(); i++) {
                    DailyFastCounting dailyFastCounting = dailyFastCounting_arraylist.get(i);

                    Calendar dfc = Calendar.getInstance();
                    // The stored timestamp is a string of epoch milliseconds; a value that cannot
                    // be parsed throws and ends the scan through the outer catch.
                    dfc.setTimeInMillis(Long.parseLong(dailyFastCounting.getDate_time_stamp()));
                    Date fastDate = new Date(dfc.getTimeInMillis());
                    // A record whose formatted date equals today is kept even if its timestamp is
                    // later in the day than now; otherwise only strictly earlier timestamps are
                    // kept.
                    if (dailyFastCounting.getFastDate().equalsIgnoreCase(current_date)) {
                        Log.e("dailyFast ", " equals");
                        dailyFast_arraylist_selected.add(dailyFastCounting);
                    } else {
                        if (fastDate.before(todayDate)) {
                            Log.e("dailyFast ", " before");
                            dailyFast_arraylist_selected.add(dailyFastCounting);
                        } else {
                            Log.e("dailyFast ", " after");
                        }
                    }
                }
            }
            Log.e("size => ", dailyFast_arraylist_selected.size() + "");

        } catch (Exception ex) {
            Log.e("selected ", " " + ex.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each DailyFastCounting to a row_fast_tracking view and opens the update dialog when a
     * row dated today or earlier is tapped.
     */
    public class Fast_Tracking_List_Adapter extends RecyclerView.Adapter<Fast_Tracking_List_Adapter.NewsViewHolder> {
        Context context;

        public Fast_Tracking_List_Adapter(ArrayList<DailyFastCounting> dailyFastArrayList, Context context) {
            dailyFastCountingArrayList_adpt = dailyFastArrayList;
            this.context = context;
        }

        /**
         * Replaces the reference and redraws every row; the dialog passes back the same list after
         * editing an item, so the call is just a full refresh.
         */
        public void updateData(ArrayList<DailyFastCounting> dailyFastArrayList) {
            dailyFastCountingArrayList_adpt = dailyFastArrayList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.row_fast_tracking, parent, false);
            return new NewsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
            try {
                    daily_fast_counting = dailyFastCountingArrayList_adpt.get(position);
                    // Rows start at half opacity; only status 1 raises them to full, so status 0
                    // and any other value stay dimmed.
                    holder.itemView.setAlpha((float) 0.5);
                    // Status 1 shows the smile image and status 0 the sad one; any other value
                    // hides the image.
                    switch (daily_fast_counting.getFast_status()) {
                        case 1:
                            holder.img_fast_missed_yes.setVisibility(View.VISIBLE);
                            holder.itemView.setAlpha((float) 1.0);
                            holder.img_fast_missed_yes.setImageResource(R.mipmap.smile);
                            break;
                        case 0:
                            holder.img_fast_missed_yes.setVisibility(View.VISIBLE);
                            holder.itemView.setAlpha((float) 0.5);
                            holder.img_fast_missed_yes.setImageResource(R.mipmap.sad);
                            break;
                        default:
                            holder.img_fast_missed_yes.setVisibility(View.GONE);
                            break;
                    }

                    String hijri_full_date = daily_fast_counting.getHijriFullDate();
                    // The hijri date is split on spaces into day, month and year; for "a b c" the
                    // day is a, the month b and the year c. With fewer than three parts the index
                    // throws, the catch logs it, and the rest of the row keeps its old content.
                    String[] separated_hijri_date = hijri_full_date.split(" ");
                    String str_hijri_month = separated_hijri_date[1];
                    String str_hijri_year = separated_hijri_date[2];
                    Log.e("separated_hijri_date[0]", "" + str_hijri_year);
                    // These countries show the fast number within Ramadan instead of the hijri day and month
                    if (currentCountryName.equalsIgnoreCase("India") || currentCountryName.equalsIgnoreCase("Pakistan") || currentCountryName.equalsIgnoreCase("Sri Lanka")) {
                        // For these countries the row number stands in as the day: position 0
                        // shows "01", position 8 shows "09" and position 9 shows "10".
                        int posi = position + 1;
                        String str_hijari_date = String.valueOf(posi);
                        if(posi < 10)
                        {
                            str_hijari_date = "0"+posi;
                        }
                        holder.txt_hijri_fast_date.setText(str_hijari_date);
                        holder.txt_hijri_fast_month.setText(getResources().getString(R.string.Ramadan));
                    } else {
                        holder.txt_hijri_fast_date.setText(separated_hijri_date[0]);
                        holder.txt_hijri_fast_month.setText(str_hijri_month + " ");
                    }
                    holder.txt_hijri_fast_year.setText(str_hijri_year);

                    // The English date is built from the stored epoch-millisecond timestamp, not
                    // from the hijri text.
                    Calendar dfc = Calendar.getInstance();
                    dfc.setTimeInMillis(Long.parseLong(daily_fast_counting.getDate_time_stamp()));
                    String str_date_ramazan_eng = ConstantData.date_mFormatter_dd_mmm_yyyy.format(dfc.getTime());
                    holder.txt_fast_english_date.setText(str_date_ramazan_eng);

                    // The position is stored on the row view and read back on click, so the
                    // listener edits the item at the position the row had when it was last bound.
                    holder.itemView.setTag(position);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int item_pos = (int) v.getTag();
                            // The text is split on "-", taking the day as the number before the
                            // first hyphen and the month as the part after it; both are passed on
                            // to the dialog.
                            String[] date_separated = str_date_ramazan_eng.split("-");
                            String str_ramazan_date = date_separated[0];
                            String mth = date_separated[1];
                            Log.e("date_separated[0];", ":" + str_ramazan_date);
                            int day_of_month = Integer.parseInt(str_ramazan_date);
                            Date fast_date_tocheck = null, today_date = null;
                            try {
                                fast_date_tocheck = ConstantData.date_mFormatter_dd_mmm_yyyy.parse(str_date_ramazan_eng);
                                today_date = ConstantData.date_mFormatter_dd_mmm_yyyy.parse(str_date_today);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Rows dated today, by string match, or earlier, by parsed date, open
                            // the dialog; later rows only show a toast.
                            if (str_date_ramazan_eng.equalsIgnoreCase(str_date_today) || fast_date_tocheck.before(today_date)) {
                                fastUpdateDailog(str_date_ramazan_eng, day_of_month, item_pos, mth);
                            } else {
                                Toast.makeText(Fast_Tracking_Activity.this, getString(R.string.str_future_ramdan), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            } catch (Exception ex) {
                Log.e("position" + position, " " + ex.toString());
            }
        }


        class NewsViewHolder extends RecyclerView.ViewHolder {
            private TextView_Dual_500 txt_hijri_fast_date;
            private TextView_Dual_300 txt_hijri_fast_month, txt_hijri_fast_year;
            private TextView_Dual_300 txt_fast_english_date;
            private LinearLayout ll_fast_row,ll_fast_date;
            private ImageView img_fast_missed_yes;
            private View itemView;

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

        @Override
        public int getItemCount() {
            return dailyFastCountingArrayList_adpt.size();
        }
    }

    /**
     * Builds a yes/no dialog for the fast at item_pos. Yes stores status 1 and No stores status 0;
     * both refresh the list and persist it as JSON. Only Yes also records today's value under
     * "IS_DIALOG_DISPLAY_TODAY_FAST".
     */
    private void fastUpdateDailog(String str_date, int ramazan_date_in_num, int item_pos,String month) {
        try
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            FastTrackingItemRowDailogBinding fastDailogBinding = FastTrackingItemRowDailogBinding.inflate(getLayoutInflater());
            builder.setView(fastDailogBinding.getRoot());
            alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            try {
                // Today gets the "today" wording alone; any other date shows the past wording with
                // the date spelled as a day with suffix followed by the month.
                if (str_date.equalsIgnoreCase(str_date_today)) {
                    fastDailogBinding.txtFastToday.setVisibility(View.VISIBLE);
                    fastDailogBinding.txtPastFastRamdan.setVisibility(View.GONE);
                    fastDailogBinding.txtPastFast.setVisibility(View.GONE);
                } else {
                    // For day 22 and a month part of m this gives "22nd m"; a day outside 1 to 31
                    // makes the suffix check throw, and the inner catch still lets the dialog be
                    // shown without that text.
                    String str_date_suffix = getDayOfMonthSuffix(ramazan_date_in_num);
                    Log.e("str_date Suffix ", str_date_suffix + "");
                    fastDailogBinding.txtPastFastRamdan.setVisibility(View.VISIBLE);
                    fastDailogBinding.txtPastFast.setVisibility(View.VISIBLE);
                    fastDailogBinding.txtRamadanDate.setVisibility(View.VISIBLE);
                    String dateInRamadan = ramazan_date_in_num + str_date_suffix + " " + month;
                    fastDailogBinding.txtRamadanDate.setText(dateInRamadan);
                }
                fastDailogBinding.txtDialogOK.setText(getString(R.string.str_fast_yes));
                fastDailogBinding.txtCancel.setText(getString(R.string.str_no));
                fastDailogBinding.txtDialogOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            long today = ConstantData.getToday();
                            Log.e("Fast Item Positon","::" +item_pos);
                            // Changes the shared list in place, so the refresh and the JSON
                            // written next both reflect the new status.
                            dailyFastCountingArrayList_adpt.get(item_pos).setFast_status(1);
                            fast_tracking_list_adapter.updateData(dailyFastCountingArrayList_adpt);
                            Gson gson = new Gson();
                            Type type = new TypeToken<ArrayList<DailyFastCounting>>() {
                            }.getType();
                            String str_dailyfast = gson.toJson(dailyFastCountingArrayList_adpt, type);
                            qcp_sharedPreference.putString("Fast_Counting_List",str_dailyfast);
                            // Stored only on Yes; the No listener below leaves this value
                            // unchanged.
                            qcp_sharedPreference.putLong("IS_DIALOG_DISPLAY_TODAY_FAST", today);
                            if (alert != null)
                                alert.dismiss();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.e("Exception ", ex.toString() + "");
                        }
                    }
                });
                fastDailogBinding.txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long today = ConstantData.getToday();
                        Log.e("Fast Item Positon","::" +item_pos);
                        // Same write-back as Yes, but without the try block, so an exception here
                        // is not caught by this listener.
                        dailyFastCountingArrayList_adpt.get(item_pos).setFast_status(0);
                        fast_tracking_list_adapter.updateData(dailyFastCountingArrayList_adpt);
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<DailyFastCounting>>() {
                        }.getType();
                        String str_dailyfast = gson.toJson(dailyFastCountingArrayList_adpt, type);
                        qcp_sharedPreference.putString("Fast_Counting_List",str_dailyfast);
                        if (alert != null)
                            alert.dismiss();

                    }
                });
            } catch (Exception ex) {
                Log.e("Error playing file:- ", ex.toString() + "");
            }
            // Runs even when the inner block failed, so a partly filled dialog can still appear.
            alert.show();
        } catch (Exception ex) {
            Log.e("Error playing file:- ", ex.toString() + "");
        }
    }

    /**
     * Returns the English ordinal suffix for a day of the month in 1 to 31; other values fail the
     * precondition check and throw IllegalArgumentException.
     */
    private String getDayOfMonthSuffix(final int n) {
        Preconditions.checkArgument(n >= 1 && n <= 31, "illegal day of month: " + n);
        // Checked before the last-digit rule, so 11, 12 and 13 get "th" rather than "st", "nd" and
        // "rd".
        if (n >= 11 && n <= 13) {
            return "th";
        }
        // Only the last digit decides the rest: 1, 21 and 31 get "st", 2 and 22 "nd", 3 and 23
        // "rd", and everything else "th".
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
