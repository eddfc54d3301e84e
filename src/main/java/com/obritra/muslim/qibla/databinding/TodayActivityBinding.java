/*
 * Holds typed, final references to the views of the today_activity layout, so callers can reach
 * them without their own findViewById calls. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order. It then either
 * builds the binding through the private constructor or throws when a child is absent. Once built,
 * an instance does not change: every field is assigned exactly once, and getRoot returns the
 * LinearLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

/**
 * Implements ViewBinding, whose only contract here is getRoot; instances can be had only through
 * inflate or bind, since the constructor is private.
 */
public final class TodayActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final, and none is null, because bind constructs only after every
   * lookup has returned a view. Each field pairs with one constructor parameter and one lookup in
   * bind, so adding or removing a view means changing all three in the same order.
   */
  @NonNull
  public final ImageView imgAllahNameBg;

  @NonNull
  public final ImageView imgDailyDuaBg;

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
  public final LinearLayout llNoRattings;

  @NonNull
  public final LinearLayout llRamadanFastCount;

  @NonNull
  public final LinearLayout llRateAppYes;

  @NonNull
  public final LinearLayout llRattingDailog;

  @NonNull
  public final TextView txtAllahImageName;

  @NonNull
  public final TextView txtAllahNameTitle;

  @NonNull
  public final TextView txtDailyDua;

  @NonNull
  public final TextView txtDua;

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
  public final TextView txtLikesCounts;

  @NonNull
  public final TextView txtMeaning;

  @NonNull
  public final TextView txtRattingNo;

  @NonNull
  public final TextView txtRattingYes;

  @NonNull
  public final TextView txtRattingsText;

  @NonNull
  public final TextView txtTodayDate;

  /**
   * Private, so the only path to an instance goes through bind, which guarantees that each
   * argument is a found view of the declared type; the parameter order must match the argument
   * list at the end of bind.
   */
  private TodayActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAllahNameBg,
      @NonNull ImageView imgDailyDuaBg, @NonNull LinearLayout llAllahName,
      @NonNull LinearLayout llDailyDua, @NonNull LinearLayout llDlgEnjoy,
      @NonNull LinearLayout llDlgFeedback, @NonNull LinearLayout llDlgRatting,
      @NonNull LinearLayout llFastMissed, @NonNull LinearLayout llFastYes,
      @NonNull LinearLayout llNoRattings, @NonNull LinearLayout llRamadanFastCount,
      @NonNull LinearLayout llRateAppYes, @NonNull LinearLayout llRattingDailog,
      @NonNull TextView txtAllahImageName, @NonNull TextView txtAllahNameTitle,
      @NonNull TextView txtDailyDua, @NonNull TextView txtDua, @NonNull TextView txtDuaMeaning,
      @NonNull TextView txtEnjoyingNo, @NonNull TextView txtEnjoyingYes,
      @NonNull TextView txtFeedbackNo, @NonNull TextView txtFeedbackYes,
      @NonNull TextView txtHijriDate, @NonNull TextView txtHijriMonth,
      @NonNull TextView txtHijriYear, @NonNull TextView txtLikesCounts, @NonNull TextView txtMeaning,
      @NonNull TextView txtRattingNo, @NonNull TextView txtRattingYes,
      @NonNull TextView txtRattingsText, @NonNull TextView txtTodayDate) {
    this.rootView = rootView;
    this.imgAllahNameBg = imgAllahNameBg;
    this.imgDailyDuaBg = imgDailyDuaBg;
    this.llAllahName = llAllahName;
    this.llDailyDua = llDailyDua;
    this.llDlgEnjoy = llDlgEnjoy;
    this.llDlgFeedback = llDlgFeedback;
    this.llDlgRatting = llDlgRatting;
    this.llFastMissed = llFastMissed;
    this.llFastYes = llFastYes;
    this.llNoRattings = llNoRattings;
    this.llRamadanFastCount = llRamadanFastCount;
    this.llRateAppYes = llRateAppYes;
    this.llRattingDailog = llRattingDailog;
    this.txtAllahImageName = txtAllahImageName;
    this.txtAllahNameTitle = txtAllahNameTitle;
    this.txtDailyDua = txtDailyDua;
    this.txtDua = txtDua;
    this.txtDuaMeaning = txtDuaMeaning;
    this.txtEnjoyingNo = txtEnjoyingNo;
    this.txtEnjoyingYes = txtEnjoyingYes;
    this.txtFeedbackNo = txtFeedbackNo;
    this.txtFeedbackYes = txtFeedbackYes;
    this.txtHijriDate = txtHijriDate;
    this.txtHijriMonth = txtHijriMonth;
    this.txtHijriYear = txtHijriYear;
    this.txtLikesCounts = txtLikesCounts;
    this.txtMeaning = txtMeaning;
    this.txtRattingNo = txtRattingNo;
    this.txtRattingYes = txtRattingYes;
    this.txtRattingsText = txtRattingsText;
    this.txtTodayDate = txtTodayDate;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent the
   * inflater has no container to build LayoutParams from, so the root's own layout_ attributes
   * from the XML are not turned into LayoutParams.
   */
  @NonNull
  public static TodayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The parent is used only to
    // generate LayoutParams for the root. Attaching happens separately below, because inflating
    // with attach set would return the parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.today_activity, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already inside
    // parent when the exception escapes.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. It requires 31 children with the listed ids and
   * casts rootView to LinearLayout, so a root of another type fails with ClassCastException only
   * after all lookups have passed.
   */
  @NonNull
  public static TodayActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // The labeled block acts as a jump target: any failed lookup breaks out to the code after the
    // block, while full success returns from inside it, so that code runs only on failure. Lookups
    // go in field order and stop at the first miss. For example, if txt_dua were absent, the 17th
    // lookup would fail with id set to R.id.txt_dua. txt_dua_meaning and the rest would never be
    // tried, and only txt_dua would be reported even if txt_today_date were also missing.
    missingId: {
      id = R.id.img_allah_name_bg;
      // findChildViewById searches the children beneath rootView and returns the match typed as
      // the local variable's type; null means no such child carries this id.
      ImageView imgAllahNameBg = ViewBindings.findChildViewById(rootView, id);
      if (imgAllahNameBg == null) {
        break missingId;
      }

      id = R.id.img_daily_dua_bg;
      ImageView imgDailyDuaBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyDuaBg == null) {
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

      id = R.id.txt_dua;
      TextView txtDua = ViewBindings.findChildViewById(rootView, id);
      if (txtDua == null) {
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

      id = R.id.txt_likes_counts;
      TextView txtLikesCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtLikesCounts == null) {
        break missingId;
      }

      id = R.id.txt_meaning;
      TextView txtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaning == null) {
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

      id = R.id.txt_today_date;
      TextView txtTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayDate == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned views, which is what keeps every constructor
      // argument non-null.
      return new TodayActivityBinding((LinearLayout) rootView, imgAllahNameBg, imgDailyDuaBg,
          llAllahName, llDailyDua, llDlgEnjoy, llDlgFeedback, llDlgRatting, llFastMissed, llFastYes,
          llNoRattings, llRamadanFastCount, llRateAppYes, llRattingDailog, txtAllahImageName,
          txtAllahNameTitle, txtDailyDua, txtDua, txtDuaMeaning, txtEnjoyingNo, txtEnjoyingYes,
          txtFeedbackNo, txtFeedbackYes, txtHijriDate, txtHijriMonth, txtHijriYear, txtLikesCounts,
          txtMeaning, txtRattingNo, txtRattingYes, txtRattingsText, txtTodayDate);
    }
    // Only reached after a break, so id holds the lookup that failed. getResourceName gives the
    // full form, for example "com.obritra.muslim.qibla:id/txt_today_date", rather than just the
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and both inflate
    // overloads pass it on unchanged to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
