/*
 * Builds a home screen that shows today's Gregorian and Hijri dates, a daily dua, a daily entry
 * from three parallel name arrays, a countdown to the next prayer with a progress ring, a Ramadan
 * fast prompt and a rating/feedback prompt. onCreate reads preferences into fields and into static
 * ConstantData coordinates. onCreateView inflates the binding, fills the dates, then picks and
 * persists the daily dua and name and sets the card visibility. onStart computes prayer times and
 * starts a one-second Handler loop, which onStop cancels. The ring depends on
 * ConstantData.Timer_Diff, which set_next_prayer_time_name must set before Set_timer_prohress
 * reads it on each tick.
 */
package com.obritra.muslim.qibla.DarkTheme.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.DarkTheme.Activity.Open_Activity_Fragment;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.ui.model.DailyFastCounting;
import com.obritra.muslim.qibla.ui.model.DuaData;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.TodayFragmentBinding;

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
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick handles every card and dialog button,
 * choosing the action by view id.
 */
public class Today_Fragment extends Fragment implements View.OnClickListener
{
	private Calendar title_date_calender, cal_prayer_time, calendar,cal_fast;
	private TodayFragmentBinding binding;
	private PrayTime prayers;
	/**
	 * current_time_stamp is in milliseconds and is the "now" compared with each prayer's calendar;
	 * current_stamp holds the same instant in seconds.
	 */
	private long current_time_stamp,current_stamp;
	/**
	 * Both hold -1 until azan_time_onstart finds the next prayer; otherwise they hold PrayTime's
	 * index for that prayer, not a position in prayerTimeDataList.
	 */
	private int current_prayer_Time=-1,current_Next_prayer_Time=-1;
	private String Next_prayer_Time = "";
	/**
	 * 1000 is a sentinel meaning no timezone has been captured yet; the first computed value is
	 * kept in current_timezone for the life of this fragment instance.
	 */
	private double timezone, current_timezone=1000;
	/**
	 * Supplies the date part of the countdown target; it is moved one day ahead when the next
	 * prayer is tomorrow's first one.
	 */
	private Calendar c;
	private boolean current_prayer_Time_flag=false;
	private ArrayList<PrayerTimeData> prayerTimeDataList;
	private int daylights_time;
	private String counter_date_event;
	private Runnable runnable;
	private Handler handler;
	//dua & asmul husna
	private List<String> names,names_meaning,names_ar;
	private ArrayList<DuaData> topic_datas_list = new ArrayList<>();
	/**
	 * possition indexes the three name arrays and possition_dua indexes the data array in
	 * dua.json; both are persisted so they stay fixed for the day.
	 */
	private int possition=0,possition_dua=0;
	private String str_Date="";
	private String fast_date="";
	private Calendar fast_calender;
	private SimpleDateFormat fast_dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
	private Date date_fast_calender;

	private MenuItem rate_menu_item;

	private int year;
	private int month;
	private int day;
	private SimpleDateFormat dateParser_Gregorian = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	private String formated_date;
	private String str_ramadan_start_date,str_ramjan_end_date;

	private LinearLayout adContainerView;
	private QCP_SharedPreference QCP_sharedPreference;
	private ArrayList<DailyFastCounting> dailyFastCounting_arraylist = new ArrayList<>();
	private Gson gson;
	private Type testType;
	private String[] islam_months;
	private String hiji_year;
	private String hijri_date,hijri_full_date,hijri_month;
	/**
	 * Ranges from 0 to 4, with 2 meaning no shift, and moves the date used for the Hijri
	 * conversion from -2 to +2 days.
	 */
	private int Hijri_Adjustment;
	private boolean Ad_Remove_Flag=false;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QCP_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
		daylights_time = QCP_sharedPreference.getInt("daylights_time",0);
		// Written to static ConstantData fields, which azan_time_onstart later reads; when no
		// location is stored, the coordinates fall back to the Makka constants.
		ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
		ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
		// Defaults to 2, which leaves the Hijri date unshifted.
		Hijri_Adjustment=QCP_sharedPreference.getInt("Hijri_Adjustment",2);
		Ad_Remove_Flag=QCP_sharedPreference.getBoolean("Ad_Remove_Count",false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated without the container, so the fragment's own root is returned below and
		// attached by the framework.
		binding =TodayFragmentBinding.inflate(getLayoutInflater());
		// Init_Set_Data runs first because it shows the date texts; both calls need binding to
		// exist already.
		Init_Set_Data();
		Init_Set_Today_Activity();

		return binding.getRoot();
	}

	private void Init_Set_Today_Activity()
	{

		gson = new Gson();
		// gson and testType are kept in fields for dailyFastCounting, which serialises the whole
		// list back to preferences.
		testType = new TypeToken<ArrayList<DailyFastCounting>>() { }.getType();
		title_date_calender = Calendar.getInstance();
		cal_prayer_time = Calendar.getInstance();
		calendar = Calendar.getInstance();
		cal_fast= Calendar.getInstance();
		cal_fast.add(Calendar.HOUR,0);
		cal_fast.add(Calendar.MINUTE,0);
		cal_fast.add(Calendar.MILLISECOND,0);

		// The three arrays are read in parallel, so one possition selects the matching entry in
		// each of them.
		names=Arrays.asList(getResources().getStringArray(R.array.names_name));
		names_meaning=Arrays.asList(getResources().getStringArray(R.array.names_desc));
		names_ar=Arrays.asList(getResources().getStringArray(R.array.names_ar));
		// Today's date string is the key that decides whether the stored daily picks are reused or
		// drawn again.
		str_Date = ConstantData.date_mFormatter_yyyy_mm_dd.format(title_date_calender.getTime());
		/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		fast_calender = Calendar.getInstance();
		date_fast_calender=new Date(fast_calender.getTimeInMillis());

		fast_date = ConstantData.date_mFormatter_yyyy_mm_dd.format(fast_calender.getTime());
		Log.e("fast_date","::"+fast_date);

		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		Log.e("str_Date",str_Date+"");
		// On a later open on the same day the stored indices are reused, so the dua and name stay
		// the same all day; on the first open of a new day new indices are drawn and the date is
		// stored.
		if (QCP_sharedPreference.getString("str_date", "").equalsIgnoreCase(str_Date))
		{
			Log.e("str_Date","equals");
			possition_dua=QCP_sharedPreference.getInt("Random_position_dua");
			get_dua_randamly(possition_dua);
			// An index outside an array, or a failed read, ends up in the empty catch and leaves
			// the name card texts as they were.
			try
			{
				possition=QCP_sharedPreference.getInt("Allah_name");
				binding.txtAllahImageName.setText(names_ar.get(possition));
				binding.txtAllahNameTitle.setText(names.get(possition));
				// get_dua_randamly has already run, so this name meaning replaces any
				// transliteration it wrote to the same txtMeaning view.
				binding.txtMeaning.setText(names_meaning.get(possition));
			}
			catch (Exception e){

			}

		}
		else
		{
			QCP_sharedPreference.putString("str_date",str_Date);
			Log.e("str_Date","not equals");
			Random random = new Random();
			// Gives 0 to 129, used as a position in the data array of dua.json.
			possition_dua=random.nextInt(130);
			QCP_sharedPreference.putInt("Random_position_dua",possition_dua);
			get_dua_randamly(possition_dua);
			try
			{
				// Gives 0 to 99, used as a position in each of the three name arrays.
				possition = random.nextInt(100);
				QCP_sharedPreference.putInt("Allah_name",possition);
				binding.txtAllahImageName.setText(names_ar.get(possition));
				binding.txtAllahNameTitle.setText(names.get(possition));
				binding.txtMeaning.setText(names_meaning.get(possition));
			}
			catch (Exception e){

			}

		}
/////////////////////////////////////////////////////////////////////////////////////////////////////////////
		if(Hijri_Adjustment==0){
			cal_prayer_time.add(Calendar.DATE, -2);
		}
		else if(Hijri_Adjustment==1){
			cal_prayer_time.add(Calendar.DATE, -1);
		}
		else if(Hijri_Adjustment==2){

		}
		else if(Hijri_Adjustment==3){
			cal_prayer_time.add(Calendar.DATE, 1);
		}
		else if(Hijri_Adjustment==4){
			cal_prayer_time.add(Calendar.DATE, 2);
		}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		try
		{
			// Both bounds are parsed with the same formatter as fast_date, so they compare as
			// whole days.
			str_ramadan_start_date=QCP_sharedPreference.getString("RAMADAN_START_DATE");
			str_ramjan_end_date=QCP_sharedPreference.getString("RAMADAN_END_DATE");
			Date currentDate = ConstantData.date_mFormatter_yyyy_mm_dd.parse(fast_date);
			Log.e("str_ramadan_start_date",str_ramadan_start_date+"");
			Log.e("str_ramjan_end_date",str_ramjan_end_date+"");
			// When both are null, nothing is changed and the fast card keeps its layout
			// visibility.
			if (str_ramadan_start_date==null && str_ramjan_end_date==null){
			}
			else{
				Date startDate = ConstantData.date_mFormatter_yyyy_mm_dd.parse(str_ramadan_start_date);
				Date endDate = ConstantData.date_mFormatter_yyyy_mm_dd.parse(str_ramjan_end_date);

				// The card can appear from the start day S through the day before the end day E: S
				// matches the first branch, days strictly between S and E match the second, and E
				// itself or any day outside falls to the hide branch.
				if (currentDate.equals(startDate)  && currentDate.before(endDate)){
					// Holds the ConstantData.getToday value saved when the user last answered; 0
					// means never answered, so the card shows until an answer is stored for the
					// current day.
					long db_today = QCP_sharedPreference.getLong("IS_DIALOG_DISPLAY_TODAY_FAST");
					long today = ConstantData.getToday();
					if(db_today==0 || db_today <today){
						binding.llRamadanFastCount.setVisibility(View.VISIBLE);
						Log.e("Ramadan",currentDate+"");
					}
					else {
						binding.llRamadanFastCount.setVisibility(View.GONE);
					}
				}
				else if (currentDate.after(startDate) && currentDate.before(endDate)){
					long db_today = QCP_sharedPreference.getLong("IS_DIALOG_DISPLAY_TODAY_FAST");
					long today = ConstantData.getToday();
					if(db_today==0 || db_today <today){
						binding.llRamadanFastCount.setVisibility(View.VISIBLE);
						Log.e("Ramadan",currentDate+"");
					}
					else {
						binding.llRamadanFastCount.setVisibility(View.GONE);
					}
				}
				else {
					binding.llRamadanFastCount.setVisibility(View.GONE);
					Log.e("NormalDay",currentDate+"");
				}

			}

		}
		catch (ParseException e)
		{

			// A date that cannot be parsed leaves the fast card at its layout visibility.
			e.printStackTrace();
		}
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

		showRattingPopup();
		///////////
		binding.llDailyDua.setOnClickListener(this);
		binding.llAllahName.setOnClickListener(this);
		binding.llFastMissed.setOnClickListener(this);
		binding.llFastYes.setOnClickListener(this);
		binding.llRateAppYes.setOnClickListener(this);
		binding.llNoRattings.setOnClickListener(this);
		binding.txtFeedbackYes.setOnClickListener(this);
		binding.txtFeedbackNo.setOnClickListener(this);
		binding.txtRattingYes.setOnClickListener(this);
		binding.txtRattingNo.setOnClickListener(this);

		// Loads the stored fast list that dailyFastCounting edits; if the stored string is null,
		// Gson returns null and a later fast tap ends in that method's catch without saving
		// anything.
		getOldDataFromPreferance();

	}

	private void Init_Set_Data()
	{
		String currentDate = ConstantData.Home_dateFormat.format(new Date());
		binding.txtTodayCurrentDate.setText(currentDate);
		Set_Current_Islamic_Date();
		// Casts the host to MainActivity, so this fragment can only be hosted by that activity;
		// any other host throws ClassCastException here.
		AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), (MainActivity) getActivity());
	}

	private void Set_Current_Islamic_Date() {
		
		// Starts from a fresh calendar and shifts it by Hijri_Adjustment: 0 gives -2 days, 1 gives
		// -1, 2 gives none, 3 gives +1 and 4 gives +2; any other value leaves it unshifted.
		cal_prayer_time = Calendar.getInstance();
		if(Hijri_Adjustment==0){
			cal_prayer_time.add(Calendar.DATE, -2);
		}
		else if(Hijri_Adjustment==1){
			cal_prayer_time.add(Calendar.DATE, -1);
		}
		else if(Hijri_Adjustment==2){

		}
		else if(Hijri_Adjustment==3){
			cal_prayer_time.add(Calendar.DATE, 1);
		}
		else if(Hijri_Adjustment==4){
			cal_prayer_time.add(Calendar.DATE, 2);
		}
		int gregorian_year=cal_prayer_time.get(Calendar.YEAR);
		// Calendar months are 0-based and Joda months are 1-based, hence the +1.
		int gregorian_month=cal_prayer_time.get(Calendar.MONTH)+1;
		int gregorian_date=cal_prayer_time.get(Calendar.DAY_OF_MONTH);
		// Local midnight of the shifted Gregorian day.
		DateTime todayISO = new DateTime(gregorian_year, gregorian_month, gregorian_date, 0, 0,0,0);
		// The same instant, read in the Islamic calendar, so its year, month and day fields are
		// Hijri.
		DateTime todayISLAMIC = todayISO.withChronology(IslamicChronology.getInstance());


		String islamic_date=todayISLAMIC.toString();
		// The ISO text has the form Y-M-DT..., so cutting at T leaves only the Hijri
		// year-month-day part.
		islamic_date=islamic_date.substring(0,islamic_date.indexOf("T"));

		String date_string=islamic_date.substring(islamic_date.lastIndexOf("-")+1);
		// The month is the text between the first and last dashes; for example "09" parses to 9
		// and selects index 8 in the month name array.
		String month_string=islamic_date.substring(islamic_date.indexOf("-")+1,islamic_date.lastIndexOf("-"));
		String year_string=islamic_date.substring(0,islamic_date.indexOf("-"));
		// Produces text ordered as day, month name, year.
		String total=date_string+" "+ConstantData.getIslamicMonths(getActivity())[Integer.parseInt(month_string)-1]+" "+year_string;

		binding.txtTodayIslamicDate.setText(total);

	}
	
	@Override
	public void onStart()
	{
		
		super.onStart();
		// Recomputes the next prayer every time the fragment becomes visible, because onStop drops
		// the running countdown.
		azan_time_onstart();
       
	}

	@Override
	public void onStop()
	{
		super.onStop();
		if (handler != null)
		{
			// A null token removes every pending callback on this handler, including the delayed
			// recompute posted once a prayer time passes.
			handler.removeCallbacksAndMessages(null);
		}
	}

	private void Set_Data(String next_prayer_name) {
		
		binding.txtTodayNextPrayerName.setText(next_prayer_name);
		
	}
	
	/**
	 * checking the prayer time azan time on start and set the next prayer
	 * information in textview
	 * */
	public void azan_time_onstart()
	{
		try
		{
			// All selection state is reset, because this method runs again from onStart and from
			// the delayed recompute.
			prayerTimeDataList = new ArrayList<PrayerTimeData>();
			current_prayer_Time=-1;
			current_Next_prayer_Time=-1;
			Next_prayer_Time = "";
			current_prayer_Time_flag=false;
			cal_prayer_time = Calendar.getInstance();
			calendar=Calendar.getInstance();
			c = Calendar.getInstance();
			current_time_stamp=calendar.getTimeInMillis();
			current_stamp=calendar.getTimeInMillis()/1000;


			// A new PrayTime is created on each call, so earlier settings do not carry over.
			prayers = new PrayTime();
			double zone =  prayers.getBaseTimeZone();

			Log.e("getBaseTimeZone", zone + "");
			double daylight = prayers.detectDaylightSaving();
			Log.e("detectDaylightSaving", daylight + "");
			// A positive daylight-saving offset is converted from milliseconds to hours before
			// being added. The user's daylights_time setting is added in both cases, as -1 or +1 hour.
			if (daylight > 0)
			{
				timezone = zone + Double.parseDouble(ConstantData.getHoursFromMillis((long)daylight))+ ConstantData.getDaylightHours(daylights_time);
			} else
			{
				timezone = zone + daylight+ ConstantData.getDaylightHours(daylights_time);
			}

			// Only the first call stores its timezone; later calls in the same instance reuse it
			// when Is_TIMEZONE_updated is true.
			if(current_timezone==1000){
				current_timezone=timezone;
			}
			Log.e("timezone", "" + current_timezone);
			// The 24-hour format gives "HH:mm" strings, which the loop splits on the colon into
			// hour and minute.
			prayers.setTimeFormat(PrayTime.Time24);

			ArrayList<String> prayerTimes;
			ArrayList<String> prayerNames;
			// Defaults to true, which uses the first captured timezone; false uses the one just
			// computed.
			if (QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated",true))
			{
				prayerTimes = prayers.getPrayerTimes(cal_prayer_time,ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
				prayerNames = prayers.getTimeNames();
			}
			else
			{
				prayerTimes = prayers.getPrayerTimes(cal_prayer_time,ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
				prayerNames = prayers.getTimeNames();
			}

			if(prayerTimes.size()>0)
			{
				for (int i = 0; i < prayerTimes.size(); i++)
				{

					// Neither Sunrise nor Sunset is added to prayerTimeDataList, so list positions
					// fall behind PrayTime's index i, and get_main_diff uses list positions.
					if(!prayerNames.get(i).equalsIgnoreCase("Sunrise")){

						if(prayerNames.get(i).equalsIgnoreCase("Sunset")){
							String alarm_time = prayerTimes.get(i);
							String[] time_parts = alarm_time.split(":");
							Calendar calendar_set = Calendar.getInstance();
							calendar_set.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time_parts[0]));
							calendar_set.set(Calendar.MINUTE, Integer.parseInt(time_parts[1]));
							calendar_set.set(Calendar.SECOND, 0);
							calendar_set.set(Calendar.MILLISECOND,0);
						}
						else {

							PrayerTimeData itsPrayer = new PrayerTimeData();
							// The id keeps PrayTime's index i, the same number
							// set_next_prayer_time_name switches on.
							itsPrayer.setId(i);
							itsPrayer.setPrayer_name(prayerNames.get(i));
							itsPrayer.setPrayer_time(prayerTimes.get(i));
							String alarm_time = prayerTimes.get(i);
							String[] temp = alarm_time.split(":");
							// Today's date with the prayer's clock time, so the comparisons below
							// only make sense for today's prayers.
							Calendar calendar_set = Calendar.getInstance();

							calendar_set.set(Calendar.HOUR_OF_DAY, Integer.parseInt(temp[0]));
							calendar_set.set(Calendar.MINUTE, Integer.parseInt(temp[1]));
							calendar_set.set(Calendar.SECOND, 0);
							calendar_set.set(Calendar.MILLISECOND,0);

							itsPrayer.setCal_date(calendar_set);
							itsPrayer.setNotify_id(1);

							try
							{
								if (!current_prayer_Time_flag)
								{
									  // The first prayer whose time today is at or after now
									  // becomes the next one, and the flag stops later ones from
									  // replacing it; for example at 14:00, with Dhuhr at 12:30
									  // and Asr at 15:30, Asr is chosen.
									  if(current_time_stamp<= (calendar_set.getTimeInMillis())){
											  current_prayer_Time=i;
											  current_prayer_Time_flag=true;
											  current_Next_prayer_Time=i;
											  Next_prayer_Time=prayerTimes.get(i);
									  }
									 else {
											 // Reached only when no earlier prayer is still ahead
											 // and Isha has also passed: the next prayer becomes
											 // index 0, timed with today's index 0 time, and c
											 // moves to tomorrow so the countdown target falls on
											 // the next day.
											 if (prayerNames.get(i).equalsIgnoreCase("Isha")) {
												 current_prayer_Time = 0;
												 current_prayer_Time_flag = true;
												 current_Next_prayer_Time = 0;
												 Next_prayer_Time = prayerTimes.get(0);
												 c.add(Calendar.DATE, 1);
									 }
									  }
								}

							}
							catch (Exception e)
							{
								Log.e("Exception", ""+e.toString());
							}

							prayerTimeDataList.add(itsPrayer);
						}
					}
				}

				// The countdown parses this string with "yyyy-MM-dd HH:mm", so
				// ConstantData.dateFormat has to produce its date part in that shape.
				counter_date_event=ConstantData.dateFormat.format(c.getTime())+" "+Next_prayer_Time;

				// With no prayer chosen, the label and countdown keep their previous state.
				if (current_prayer_Time!=-1){
					set_next_prayer_time_name(current_Next_prayer_Time);
					countDownStart_next_prayer_time(counter_date_event);
				}

				Log.e("prayerTimeDataList===>",""+prayerTimeDataList.size());
			}
		}
		catch (Exception e)
		{
			// A parse failure anywhere stops the update and only logs it.
			Log.e("azan_time_start",""+e.toString());
		}

	}

	/**
	 * Maps PrayTime's index to a label and sets Timer_Diff, the length in minutes of the interval
	 * that the ring spans; index 1 and unlisted values change neither.
	 */
	private void set_next_prayer_time_name(int current_prayer_Time)
	{

		if(current_prayer_Time==0){
			Set_Data(getResources().getString(R.string.Fajr));
			get_main_diff(4,0);
			// Before Fajr, the interval runs from the last list entry to the next day's first: for
			// example, first at 05:00 and last at 20:00 give 900 minutes, and 1440 - 900 = 540.
			ConstantData.Timer_Diff = TimeUnit.DAYS.toMinutes(1) - ConstantData.Timer_Diff;
		}
		else if(current_prayer_Time==2){
			Set_Data(getResources().getString(R.string.Dhuhr));
			get_main_diff(1,0);
		}
		else if(current_prayer_Time==3){
			Set_Data(getResources().getString(R.string.Asr));
			get_main_diff(2,1);
		}
		else if(current_prayer_Time==4){
			Set_Data(getResources().getString(R.string.Maghrib));
			// Indexes 4 and 5 both show the Maghrib label and use the same list positions 3 and 2.
			get_main_diff(3,2);
		}
		else if(current_prayer_Time==5){
			Set_Data(getResources().getString(R.string.Maghrib));
			get_main_diff(3,2);
		}
		else if(current_prayer_Time==6){
			Set_Data(getResources().getString(R.string.Isha));
			get_main_diff(4,3);
		}
	}

	private void get_main_diff(int current_time,int previous_time)
	{
		// Minutes between two list positions, truncated: positions 1 at 12:30 and 0 at 05:00 give
		// 450.
		long minitus_diff = (prayerTimeDataList.get(current_time).getCal_date().getTimeInMillis() - prayerTimeDataList.get(previous_time).getCal_date().getTimeInMillis()) / 1000 / 60;
		// Stored in a static field that Set_timer_prohress reads on each tick.
		ConstantData.Timer_Diff = minitus_diff;
		Log.e("minutes_gap===>",""+minitus_diff);
	}

	private void countDownStart_next_prayer_time(final String str_date)
	{
		if (handler != null)
		{
			// Cancels any previous tick loop so that only one runnable updates the views.
			handler.removeCallbacks(runnable);
		}
		// Bound to the looper of the calling thread, which here is the lifecycle thread, so the
		// view updates run on it.
		handler = new Handler();
		runnable = new Runnable()
		{
			@Override
			public void run()
			{
				// Reposting at the start of each tick keeps the loop going even when the body
				// below throws.
				handler.postDelayed(this, 1000);
				try
				{
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					Date future = dateFormat.parse(str_date);
					Date present = new Date();

					// Once the target time passes, the timer shows zeros, the already-queued tick
					// is removed, and a full recompute runs 65 seconds later to pick the following
					// prayer.
					if (present.after(future))
					{
						// the prayer time has passed: stop the countdown and recompute after a delay
						try {
							binding.txtNextRemainingPrayerTime.setText("00:00:00");
							handler.removeCallbacks(runnable);
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									azan_time_onstart();
								}
							}, 65000);

						} catch (Exception e) {
							Log.e("azan_time_onstart",e.toString());
						}
						return;

					}

					long diffInMs = future.getTime() - present.getTime();
					long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMs);

					// Splits the remaining seconds into parts: 3725 seconds give 5 s, then 62 min
					// give 2 min, then 1 h, shown as 01:02:05; hours are shown modulo 24.
					long seconds = diffInSec % 60;
					diffInSec /= 60;
					long minutes = diffInSec % 60;
					diffInSec /= 60;
					long hours = diffInSec % 24;
					diffInSec /= 24;
					long days = diffInSec;


					String dayStr = String.format("%03d", days);

					String hourStr = String.format("%02d", hours);

					String minuteStr = String.format("%02d", minutes);

					String secondStr = String.format("%02d", seconds);

					Set_timer_prohress(future, present);
					binding.txtNextRemainingPrayerTime.setText(hourStr+":"+minuteStr+":"+secondStr);

				}
				catch (Exception e)
				{
					e.printStackTrace();
					Log.e("prayer_time", e.toString());
				}

			}
		};
		handler.postDelayed(runnable, 0);
	}


	private void Set_timer_prohress(Date future, Date present)
	{
		try
		{
			// The remaining minutes are multiplied by 100 and divided by Timer_Diff in long
			// arithmetic, and the ring shows the elapsed share: 45 left of 180 gives 25, so the
			// progress is 75.
			long minitus = (future.getTime() - present.getTime()) / 1000 / 60;
			float perc = (minitus * 100) / ConstantData.Timer_Diff;
			binding.circularProgressBarTimer.setProgressWithAnimation(100 - perc);
		}
		catch (Exception e)
		{
			// A Timer_Diff of zero throws ArithmeticException in the division above; it is caught
			// here and the ring keeps its last value.
			Log.e("timer_percantage_exception===>", e.toString());
		}

	}

	@Override
	public void onClick(View view)
	{
		// Read once per tap; the fast buttons store it so the fast card stays hidden until
		// getToday returns a larger value.
		long today = ConstantData.getToday();
		int id = view.getId();
		if (id == R.id.ll_daily_dua)
		{
			Intent islam_dua = new Intent(getActivity(), Open_Activity_Fragment.class);
			islam_dua.putExtra("title", getResources().getString(R.string.title_drawer_Islamic_dua));
			// Both cards open the same activity; the title extra is all that tells the two
			// launches apart here.
			startActivity(islam_dua);
		}
		else if (id == R.id.ll_allah_name)
		{
			Intent all_name = new Intent(getActivity(), Open_Activity_Fragment.class);
			all_name.putExtra("title", getResources().getString(R.string.Allah_name));
			startActivity(all_name);
		}
		else if (id == R.id.ll_fast_yes)
		{
			QCP_sharedPreference.putLong("IS_DIALOG_DISPLAY_TODAY_FAST", today);
			// Marks today's entries as fasted (1); the missed button below passes 0.
			dailyFastCounting(1);
			binding.llRamadanFastCount.setVisibility(View.GONE);
		}
		else if (id == R.id.ll_fast_missed)
		{
			QCP_sharedPreference.putLong("IS_DIALOG_DISPLAY_TODAY_FAST", today);
			binding.llRamadanFastCount.setVisibility(View.GONE);
			dailyFastCounting(0);
		}
		else if (id == R.id.txt_ratting_no)
		{
			binding.llRattingDailog.setVisibility(View.GONE);
			binding.txtRattingsText.setText(getString(R.string.str_aap_enjoying_text));
			binding.txtEnjoyingNo.setText(getString(R.string.str_no));
			binding.txtEnjoyingYes.setText(getString(R.string.str_fast_yes));
			// Resets the prompt texts and stores false, so the rating card shows again the next
			// time the view is created.
			QCP_SharedPreference.putBoolean("Is_RATING",false);
		}
		else if (id == R.id.txt_ratting_yes)
		{
			try {
				Uri uri = Uri.parse(String.format("market://details?id=%s", getActivity().getPackageName()));
				startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
				// Is_RATING is set to true only after the store intent starts; if starting it
				// throws, the card stays visible.
				QCP_SharedPreference.putBoolean("Is_RATING",true);
				binding.llRattingDailog.setVisibility(View.GONE);
			} catch (Exception ignored) {
			}
		}
		else if (id == R.id.txt_feedback_no)
		{
			binding.llRattingDailog.setVisibility(View.GONE);
			// Declining feedback stores true, so the rating card stops appearing.
			QCP_SharedPreference.putBoolean("Is_RATING",true);
		}
		else if (id == R.id.txt_feedback_yes)
		{
			try {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact from - " + getString(R.string.app_name));
				// Is_RATING is left unchanged here, so the card appears again on the next view
				// creation.
				startActivity(Intent.createChooser(emailIntent, "Send email..."));
			} catch (Exception ignored) {}
			binding.llRattingDailog.setVisibility(View.GONE);
		}
		else if (id == R.id.ll_rate_app_yes)
		{
			// The dialog has three panels: the enjoy question leads to either the rating panel or
			// the feedback panel.
			binding.llDlgEnjoy.setVisibility(View.GONE);
			binding.llDlgFeedback.setVisibility(View.GONE);
			binding.llDlgRatting.setVisibility(View.VISIBLE);
			binding.txtRattingsText.setText(getResources().getString(R.string.str_rattings_popup_text));
		}
		else if (id == R.id.ll_no_rattings)
		{
			binding.llDlgEnjoy.setVisibility(View.GONE);
			binding.llDlgFeedback.setVisibility(View.VISIBLE);
			binding.llDlgRatting.setVisibility(View.GONE);
			binding.txtRattingsText.setText(getResources().getString(R.string.str_feedback_text));
			QCP_SharedPreference.putBoolean("Is_RATING",false);
		}
	}

	private void showRattingPopup() {

		// true hides the rating card; otherwise it is shown.
		boolean is_ratting = QCP_sharedPreference.getBoolean("Is_RATING");
		if(is_ratting){
			binding.llRattingDailog.setVisibility(View.GONE);
		}
		else {
			binding.llRattingDailog.setVisibility(View.VISIBLE);
		}
	}



	private void getOldDataFromPreferance()
	{
		Gson gson = new Gson();
		String json = QCP_sharedPreference.getString("Fast_Counting_List");
		Type type = new TypeToken<ArrayList<DailyFastCounting>>() { }.getType();
		// Replaces the whole field list with what is stored under Fast_Counting_List.
		dailyFastCounting_arraylist = gson.fromJson(json, type);
	}

	private void dailyFastCounting(int fast_status)
	{
		try
		{
			// Updates every entry whose fast date equals today's fast_date, ignoring case; a
			// timestamp that is not a number throws in parseLong, and the catch then skips the
			// save.
			for (int i=0;i<dailyFastCounting_arraylist.size();i++) {
				DailyFastCounting dailyFastCounting = dailyFastCounting_arraylist.get(i);
				Calendar cal_dailyFast = Calendar.getInstance();
				cal_dailyFast.setTimeInMillis(Long.parseLong(dailyFastCounting.getDate_time_stamp()));
				Date date_dailyFast = new Date(cal_dailyFast.getTimeInMillis());
				if (dailyFastCounting.getFastDate().equalsIgnoreCase(fast_date)) {
					Log.e("displayRamdanDate compareTo cal_dailyFast "+i, " equals");
					Log.e("ast_calender ", ConstantData.date_mFormatter_yyyy_mm_dd.format(date_fast_calender.getTime())+"");
					Log.e("date_dailyFast ", ConstantData.date_mFormatter_yyyy_mm_dd.format(date_dailyFast.getTime())+"");

					dailyFastCounting.setFast_status(fast_status);
					dailyFastCounting_arraylist.set(i, dailyFastCounting);

				}
			}
			// The full list is saved again, unchanged when no entry matched.
			String str = gson.toJson(dailyFastCounting_arraylist, testType);
			QCP_sharedPreference.putString("Fast_Counting_List", str);
			Log.e("str_daily_fast_counting", "::" + str);
		}
		catch (Exception e)
		{
			Log.e("dailyFastCounting ","::"+e.toString());
		}

	}
	//dynamically load json document
	public String loadJSONFromAsset()
	{
		String json = null;
		try
		{
			// Reads all of dua.json into memory and decodes it as UTF-8; an IOException returns
			// null.
			InputStream is = getActivity().getAssets().open("dua.json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			return null;
		}
		return json;
	}

	private void get_dua_randamly(int possition_dua)
	{
		int id = 0;
		String str_duas_list = null;
		try
		{
			// Expects a root object holding "response", which holds a "data" array; an index
			// outside that array throws JSONException, and str_duas_list stays null.
			JSONObject json_root = new JSONObject(loadJSONFromAsset());
			JSONObject response = json_root.getJSONObject("response");
			JSONArray jsonArray = response.getJSONArray("data");
			JSONObject obj = (JSONObject) jsonArray.get(possition_dua);
			if (obj.has("id"))
			{
				id = obj.getInt("id");
			}
			String str_title = "";
			if (obj.has("title"))
			{
				str_title = obj.getString("title");
				binding.txtDailyDua.setText(str_title);
			}
			if (obj.has("duas"))
			{
				// getString returns the JSON text of the duas array, which is parsed again below.
				str_duas_list = obj.getString("duas");
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		try
		{
			// When the first block failed, str_duas_list is still null, so this parse throws into
			// the catch below and the dua texts stay as they were.
			JSONArray jsonArray_dua_name = new JSONArray(str_duas_list);
			// Only the first dua of the chosen entry is shown.
			JSONObject first_dua = (JSONObject) jsonArray_dua_name.get(0);

			int dua_id;
			String Meaning;
			String arabic = "";
			String transliteration_str = "";
			if (first_dua.has("id"))
			{
				dua_id = first_dua.getInt("id");
				Log.e("" + possition_dua, " " + dua_id);

			}
			if (first_dua.has("meaning"))
			{
				Meaning = first_dua.getString("meaning");
				// Html.fromHtml renders any markup in the meaning text.
				binding.txtDuaMeaning.setText(Html.fromHtml(Meaning));
			}
			if (first_dua.has("arabic"))
			{
				arabic = first_dua.getString("arabic");
				// A lone dot counts as no text.
				if (arabic.equalsIgnoreCase("."))
				{
					arabic = "";
				}
				else if (arabic.equalsIgnoreCase(""))
				{
					arabic = "";
				}

			}

			if (first_dua.has("transliteration"))
			{
				transliteration_str = first_dua.getString("transliteration");
				if (transliteration_str.equalsIgnoreCase("."))
				{
					transliteration_str = "";
				}
				else if (transliteration_str.equalsIgnoreCase(""))
				{
					transliteration_str = "";
				}
				// Writes to txtMeaning, the same view the name card uses, so whichever writes last
				// is what shows.
				binding.txtMeaning.setText(Html.fromHtml(transliteration_str));

			}
		}
		catch (Exception e)
		{
			Log.e("Exception", "" + e.toString());
		}

	}

}
