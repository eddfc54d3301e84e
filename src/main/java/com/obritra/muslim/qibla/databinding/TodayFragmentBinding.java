/*
 * Holds typed references to the views of the today_fragment layout, so callers use fields instead
 * of repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * each required child by id in field order and only then calls the private constructor. If a child
 * is absent, bind stops at the first one and throws with that id's resource name, so a returned
 * instance has every field set. The root is kept private and exposed through getRoot, while the
 * child views are public final fields assigned once.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

import me.abdelraoufsabri.circularprogressbar.CircularProgressBar;

/**
 * Implements ViewBinding, whose contract is getRoot. The constructor is private, so instances come
 * only from bind, either directly or through inflate.
 */
public final class TodayFragmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the given root to LinearLayout only after every child
   * lookup has succeeded, so a layout whose top element is another class fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds this through R.id.circularProgressBar_timer. Field names follow their ids with
   * underscores folded into camel case, so changing an id in the layout means changing the
   * matching R.id constant used in bind.
   */
  @NonNull
  public final CircularProgressBar circularProgressBarTimer;

  /**
   * Declared as CardView. findChildViewById returns whatever view carries the id, and the
   * assignment in bind casts it to the local's type, so changing this element's class in the
   * layout raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CardView crdGameZop;

  @NonNull
  public final ImageView imgAllahNameBg;

  @NonNull
  public final ImageView imgDailyDuaBg;

  @NonNull
  public final ImageView imvGamezopBanner;

  /**
   * The LinearLayout fields are typed to their layout element class. Callers get LinearLayout
   * methods without casting, but the element in the layout must stay a LinearLayout for the cast
   * in bind to pass.
   */
  @NonNull
  public final LinearLayout llAllahName;

  @NonNull
  public final LinearLayout llDailyDua;

  @NonNull
  public final LinearLayout llDlgEnjoy;

  @NonNull
  public final LinearLayout llDlgFeedback;

  @NonNull
  public final LinearLayout llDlgRatting;

  @NonNull
  public final LinearLayout llFastMissed;

  @NonNull
  public final LinearLayout llFastYes;

  @NonNull
  public final LinearLayout llGreetingscardDashboard;

  @NonNull
  public final LinearLayout llHujjJournyDashboard;

  @NonNull
  public final LinearLayout llIslamicQuizDashboard;

  @NonNull
  public final LinearLayout llIslamicWallDashboard;

  @NonNull
  public final LinearLayout llNoRattings;

  @NonNull
  public final LinearLayout llRamadanFastCount;

  @NonNull
  public final LinearLayout llRateAppYes;

  @NonNull
  public final LinearLayout llRattingDailog;

  @NonNull
  public final LinearLayout llSettingsDashboard;

  /**
   * The TextView fields below are checked the same way as the containers. None of them is
   * optional, so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final TextView txtAllahImageName;

  @NonNull
  public final TextView txtAllahNameTitle;

  @NonNull
  public final TextView txtDailyDua;

  @NonNull
  public final TextView txtDuaMeaning;

  @NonNull
  public final TextView txtEnjoyingNo;

  @NonNull
  public final TextView txtEnjoyingYes;

  @NonNull
  public final TextView txtFeedbackNo;

  @NonNull
  public final TextView txtFeedbackYes;

  @NonNull
  public final TextView txtHijriDate;

  @NonNull
  public final TextView txtHijriMonth;

  @NonNull
  public final TextView txtHijriYear;

  @NonNull
  public final TextView txtMeaning;

  @NonNull
  public final TextView txtNextRemainingPrayerTime;

  @NonNull
  public final TextView txtRattingNo;

  @NonNull
  public final TextView txtRattingYes;

  @NonNull
  public final TextView txtRattingsText;

  @NonNull
  public final TextView txtTodayCurrentDate;

  @NonNull
  public final TextView txtTodayDate;

  @NonNull
  public final TextView txtTodayIslamicDate;

  @NonNull
  public final TextView txtTodayNextPrayerName;

  @NonNull
  public final TextView welcomeText;

  /**
   * Only stores references. All lookups and null checks happen in bind, its only caller, and bind
   * reaches this call only when every lookup returned non-null.
   */
  private TodayFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circularProgressBarTimer, @NonNull CardView crdGameZop,
      @NonNull ImageView imgAllahNameBg, @NonNull ImageView imgDailyDuaBg,
      @NonNull ImageView imvGamezopBanner, @NonNull LinearLayout llAllahName,
      @NonNull LinearLayout llDailyDua, @NonNull LinearLayout llDlgEnjoy,
      @NonNull LinearLayout llDlgFeedback, @NonNull LinearLayout llDlgRatting,
      @NonNull LinearLayout llFastMissed, @NonNull LinearLayout llFastYes,
      @NonNull LinearLayout llGreetingscardDashboard, @NonNull LinearLayout llHujjJournyDashboard,
      @NonNull LinearLayout llIslamicQuizDashboard, @NonNull LinearLayout llIslamicWallDashboard,
      @NonNull LinearLayout llNoRattings, @NonNull LinearLayout llRamadanFastCount,
      @NonNull LinearLayout llRateAppYes, @NonNull LinearLayout llRattingDailog,
      @NonNull LinearLayout llSettingsDashboard, @NonNull TextView txtAllahImageName,
      @NonNull TextView txtAllahNameTitle, @NonNull TextView txtDailyDua,
      @NonNull TextView txtDuaMeaning, @NonNull TextView txtEnjoyingNo,
      @NonNull TextView txtEnjoyingYes, @NonNull TextView txtFeedbackNo,
      @NonNull TextView txtFeedbackYes, @NonNull TextView txtHijriDate,
      @NonNull TextView txtHijriMonth, @NonNull TextView txtHijriYear,
      @NonNull TextView txtMeaning, @NonNull TextView txtNextRemainingPrayerTime,
      @NonNull TextView txtRattingNo, @NonNull TextView txtRattingYes,
      @NonNull TextView txtRattingsText, @NonNull TextView txtTodayCurrentDate,
      @NonNull TextView txtTodayDate, @NonNull TextView txtTodayIslamicDate,
      @NonNull TextView txtTodayNextPrayerName, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.circularProgressBarTimer = circularProgressBarTimer;
    this.crdGameZop = crdGameZop;
    this.imgAllahNameBg = imgAllahNameBg;
    this.imgDailyDuaBg = imgDailyDuaBg;
    this.imvGamezopBanner = imvGamezopBanner;
    this.llAllahName = llAllahName;
    this.llDailyDua = llDailyDua;
    this.llDlgEnjoy = llDlgEnjoy;
    this.llDlgFeedback = llDlgFeedback;
    this.llDlgRatting = llDlgRatting;
    this.llFastMissed = llFastMissed;
    this.llFastYes = llFastYes;
    this.llGreetingscardDashboard = llGreetingscardDashboard;
    this.llHujjJournyDashboard = llHujjJournyDashboard;
    this.llIslamicQuizDashboard = llIslamicQuizDashboard;
    this.llIslamicWallDashboard = llIslamicWallDashboard;
    this.llNoRattings = llNoRattings;
    this.llRamadanFastCount = llRamadanFastCount;
    this.llRateAppYes = llRateAppYes;
    this.llRattingDailog = llRattingDailog;
    this.llSettingsDashboard = llSettingsDashboard;
    this.txtAllahImageName = txtAllahImageName;
    this.txtAllahNameTitle = txtAllahNameTitle;
    this.txtDailyDua = txtDailyDua;
    this.txtDuaMeaning = txtDuaMeaning;
    this.txtEnjoyingNo = txtEnjoyingNo;
    this.txtEnjoyingYes = txtEnjoyingYes;
    this.txtFeedbackNo = txtFeedbackNo;
    this.txtFeedbackYes = txtFeedbackYes;
    this.txtHijriDate = txtHijriDate;
    this.txtHijriMonth = txtHijriMonth;
    this.txtHijriYear = txtHijriYear;
    this.txtMeaning = txtMeaning;
    this.txtNextRemainingPrayerTime = txtNextRemainingPrayerTime;
    this.txtRattingNo = txtRattingNo;
    this.txtRattingYes = txtRattingYes;
    this.txtRattingsText = txtRattingsText;
    this.txtTodayCurrentDate = txtTodayCurrentDate;
    this.txtTodayDate = txtTodayDate;
    this.txtTodayIslamicDate = txtTodayIslamicDate;
    this.txtTodayNextPrayerName = txtTodayNextPrayerName;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that was passed to bind, cast but not copied.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static TodayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent to build layout parameters for the root even when attachToParent is
   * false.
   */
  @NonNull
  public static TodayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. LayoutInflater then returns the layout's own root
    // rather than the parent, and bind needs that root in both cases; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.today_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy came from today_fragment, for example one inflated
   * elsewhere. It inflates nothing itself.
   */
  @NonNull
  public static TodayFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and reassigned before each lookup. After a break,
    // it still holds the id that was just looked up and not found.
    int id;
    // missingId is a block label used only by break. The String of the same name declared after
    // the block is in a separate namespace, so they do not clash. Any failed lookup jumps past the
    // constructor call straight to the error path.
    missingId: {
      id = R.id.circularProgressBar_timer;
      // findChildViewById returns null when nothing matches, and the result is cast to the local's
      // type on assignment.
      CircularProgressBar circularProgressBarTimer = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBarTimer == null) {
        // Leaves the block at the first missing view and skips the remaining lookups, so only one
        // missing id is reported even when several are absent.
        break missingId;
      }

      id = R.id.crdGameZop;
      CardView crdGameZop = ViewBindings.findChildViewById(rootView, id);
      if (crdGameZop == null) {
        break missingId;
      }

      id = R.id.img_allah_name_bg;
      ImageView imgAllahNameBg = ViewBindings.findChildViewById(rootView, id);
      if (imgAllahNameBg == null) {
        break missingId;
      }

      id = R.id.img_daily_dua_bg;
      ImageView imgDailyDuaBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyDuaBg == null) {
        break missingId;
      }

      id = R.id.imvGamezopBanner;
      ImageView imvGamezopBanner = ViewBindings.findChildViewById(rootView, id);
      if (imvGamezopBanner == null) {
        break missingId;
      }

      id = R.id.ll_allah_name;
      LinearLayout llAllahName = ViewBindings.findChildViewById(rootView, id);
      if (llAllahName == null) {
        break missingId;
      }

      id = R.id.ll_daily_dua;
      LinearLayout llDailyDua = ViewBindings.findChildViewById(rootView, id);
      if (llDailyDua == null) {
        break missingId;
      }

      id = R.id.ll_dlg_enjoy;
      LinearLayout llDlgEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (llDlgEnjoy == null) {
        break missingId;
      }

      id = R.id.ll_dlg_feedback;
      LinearLayout llDlgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llDlgFeedback == null) {
        break missingId;
      }

      id = R.id.ll_dlg_ratting;
      LinearLayout llDlgRatting = ViewBindings.findChildViewById(rootView, id);
      if (llDlgRatting == null) {
        break missingId;
      }

      // Lookups run in field order. If both ll_fast_missed and ll_fast_yes were absent, the
      // message would name ll_fast_missed.
      id = R.id.ll_fast_missed;
      LinearLayout llFastMissed = ViewBindings.findChildViewById(rootView, id);
      if (llFastMissed == null) {
        break missingId;
      }

      id = R.id.ll_fast_yes;
      LinearLayout llFastYes = ViewBindings.findChildViewById(rootView, id);
      if (llFastYes == null) {
        break missingId;
      }

      id = R.id.ll_greetingscard_dashboard;
      LinearLayout llGreetingscardDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llGreetingscardDashboard == null) {
        break missingId;
      }

      id = R.id.ll_hujj_journy_dashboard;
      LinearLayout llHujjJournyDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llHujjJournyDashboard == null) {
        break missingId;
      }

      id = R.id.ll_islamic_quiz_dashboard;
      LinearLayout llIslamicQuizDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llIslamicQuizDashboard == null) {
        break missingId;
      }

      id = R.id.ll_islamic_wall_dashboard;
      LinearLayout llIslamicWallDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llIslamicWallDashboard == null) {
        break missingId;
      }

      id = R.id.ll_no_rattings;
      LinearLayout llNoRattings = ViewBindings.findChildViewById(rootView, id);
      if (llNoRattings == null) {
        break missingId;
      }

      id = R.id.ll_ramadan_fast_count;
      LinearLayout llRamadanFastCount = ViewBindings.findChildViewById(rootView, id);
      if (llRamadanFastCount == null) {
        break missingId;
      }

      id = R.id.ll_rate_app_yes;
      LinearLayout llRateAppYes = ViewBindings.findChildViewById(rootView, id);
      if (llRateAppYes == null) {
        break missingId;
      }

      id = R.id.ll_ratting_dailog;
      LinearLayout llRattingDailog = ViewBindings.findChildViewById(rootView, id);
      if (llRattingDailog == null) {
        break missingId;
      }

      id = R.id.ll_settings_dashboard;
      LinearLayout llSettingsDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDashboard == null) {
        break missingId;
      }

      // From here on the lookups are TextViews. A view carrying one of these ids that is not a
      // TextView fails the cast on assignment before the null check is reached.
      id = R.id.txt_allah_image_name;
      TextView txtAllahImageName = ViewBindings.findChildViewById(rootView, id);
      if (txtAllahImageName == null) {
        break missingId;
      }

      id = R.id.txt_allah_name_title;
      TextView txtAllahNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAllahNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_daily_dua;
      TextView txtDailyDua = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyDua == null) {
        break missingId;
      }

      id = R.id.txt_dua_meaning;
      TextView txtDuaMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtDuaMeaning == null) {
        break missingId;
      }

      id = R.id.txt_enjoying_no;
      TextView txtEnjoyingNo = ViewBindings.findChildViewById(rootView, id);
      if (txtEnjoyingNo == null) {
        break missingId;
      }

      id = R.id.txt_enjoying_yes;
      TextView txtEnjoyingYes = ViewBindings.findChildViewById(rootView, id);
      if (txtEnjoyingYes == null) {
        break missingId;
      }

      id = R.id.txt_feedback_no;
      TextView txtFeedbackNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedbackNo == null) {
        break missingId;
      }

      id = R.id.txt_feedback_yes;
      TextView txtFeedbackYes = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedbackYes == null) {
        break missingId;
      }

      id = R.id.txt_hijri_date;
      TextView txtHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriDate == null) {
        break missingId;
      }

      id = R.id.txt_hijri_month;
      TextView txtHijriMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriMonth == null) {
        break missingId;
      }

      id = R.id.txt_hijri_year;
      TextView txtHijriYear = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriYear == null) {
        break missingId;
      }

      id = R.id.txt_meaning;
      TextView txtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txt_next_remaining_prayer_time;
      TextView txtNextRemainingPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNextRemainingPrayerTime == null) {
        break missingId;
      }

      id = R.id.txt_ratting_no;
      TextView txtRattingNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRattingNo == null) {
        break missingId;
      }

      id = R.id.txt_ratting_yes;
      TextView txtRattingYes = ViewBindings.findChildViewById(rootView, id);
      if (txtRattingYes == null) {
        break missingId;
      }

      id = R.id.txt_rattings_text;
      TextView txtRattingsText = ViewBindings.findChildViewById(rootView, id);
      if (txtRattingsText == null) {
        break missingId;
      }

      id = R.id.txt_today_current_date;
      TextView txtTodayCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayCurrentDate == null) {
        break missingId;
      }

      id = R.id.txt_today_date;
      TextView txtTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayDate == null) {
        break missingId;
      }

      id = R.id.txt_today_islamic_date;
      TextView txtTodayIslamicDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayIslamicDate == null) {
        break missingId;
      }

      id = R.id.txt_today_next_prayer_name;
      TextView txtTodayNextPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayNextPrayerName == null) {
        break missingId;
      }

      // Last lookup. Passing its check means every required view was found.
      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. Arguments follow the constructor's parameter
      // order, so adding a view means updating the field, the constructor and this call together.
      return new TodayFragmentBinding((LinearLayout) rootView, circularProgressBarTimer, crdGameZop,
          imgAllahNameBg, imgDailyDuaBg, imvGamezopBanner, llAllahName, llDailyDua, llDlgEnjoy,
          llDlgFeedback, llDlgRatting, llFastMissed, llFastYes, llGreetingscardDashboard,
          llHujjJournyDashboard, llIslamicQuizDashboard, llIslamicWallDashboard, llNoRattings,
          llRamadanFastCount, llRateAppYes, llRattingDailog, llSettingsDashboard,
          txtAllahImageName, txtAllahNameTitle, txtDailyDua, txtDuaMeaning, txtEnjoyingNo,
          txtEnjoyingYes, txtFeedbackNo, txtFeedbackYes, txtHijriDate, txtHijriMonth, txtHijriYear,
          txtMeaning, txtNextRemainingPrayerTime, txtRattingNo, txtRattingYes, txtRattingsText,
          txtTodayCurrentDate, txtTodayDate, txtTodayIslamicDate, txtTodayNextPrayerName,
          welcomeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry; if welcome_text were the absent view, the name would end in
    // id/welcome_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Appending the resource name makes the NullPointerException message name the exact view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
