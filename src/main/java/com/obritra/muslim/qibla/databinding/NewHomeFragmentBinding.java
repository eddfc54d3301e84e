/*
 * Gives typed access to the views of the new_home_fragment layout, so callers do not need their
 * own findViewById calls. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each view by id, stops at the first required one that is absent, and passes the views
 * it found to the private constructor. Every field is final and set once, so a binding always
 * refers to the tree that bind received.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class NewHomeFragmentBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot. bind casts the view
   * it receives to LinearLayoutCompat, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardAllahName;

  @NonNull
  public final CardView cardDuas;

  @NonNull
  public final CardView cardGreetings;

  @NonNull
  public final CardView cardIslamicQuiz;

  @NonNull
  public final CardView cardKalima;

  @NonNull
  public final CardView cardTasbeeh;

  /**
   * May be null. bind looks this view up but never tests the result, so the layout may leave it
   * out and callers must check it before use.
   */
  @Nullable
  public final AppCompatImageView imgQuranAi;

  @NonNull
  public final AppCompatImageView imgSubscription;

  @NonNull
  public final ImageView ivPrayerTimeBG;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final LinearLayout llHajjJourney;

  @NonNull
  public final LinearLayout llIslamicCalender;

  @NonNull
  public final LinearLayout llIslamicWallPost;

  /**
   * Nullable for the same reason as imgQuranAi. bind fetches it without assigning id, so if it is
   * absent that never shows up in the error message.
   */
  @Nullable
  public final LinearLayout llPrayerTime;

  @NonNull
  public final LinearLayout llZakatCalc;

  @NonNull
  public final TextView tvWelcomeMsg;

  @NonNull
  public final TextView txtNextRemainingPrayerTime;

  @NonNull
  public final TextView txtTodayCurrentDate;

  @NonNull
  public final TextView txtTodayIslamicDate;

  @NonNull
  public final TextView txtTodayNextPrayerName;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private NewHomeFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardAllahName, @NonNull CardView cardDuas, @NonNull CardView cardGreetings,
      @NonNull CardView cardIslamicQuiz, @NonNull CardView cardKalima,
      @NonNull CardView cardTasbeeh, @Nullable AppCompatImageView imgQuranAi,
      @NonNull AppCompatImageView imgSubscription, @NonNull ImageView ivPrayerTimeBG,
      @NonNull AppCompatImageView ivSettings, @NonNull LinearLayout llHajjJourney,
      @NonNull LinearLayout llIslamicCalender, @NonNull LinearLayout llIslamicWallPost,
      @Nullable LinearLayout llPrayerTime, @NonNull LinearLayout llZakatCalc,
      @NonNull TextView tvWelcomeMsg, @NonNull TextView txtNextRemainingPrayerTime,
      @NonNull TextView txtTodayCurrentDate, @NonNull TextView txtTodayIslamicDate,
      @NonNull TextView txtTodayNextPrayerName) {
    this.rootView = rootView;
    this.cardAllahName = cardAllahName;
    this.cardDuas = cardDuas;
    this.cardGreetings = cardGreetings;
    this.cardIslamicQuiz = cardIslamicQuiz;
    this.cardKalima = cardKalima;
    this.cardTasbeeh = cardTasbeeh;
    this.imgQuranAi = imgQuranAi;
    this.imgSubscription = imgSubscription;
    this.ivPrayerTimeBG = ivPrayerTimeBG;
    this.ivSettings = ivSettings;
    this.llHajjJourney = llHajjJourney;
    this.llIslamicCalender = llIslamicCalender;
    this.llIslamicWallPost = llIslamicWallPost;
    this.llPrayerTime = llPrayerTime;
    this.llZakatCalc = llZakatCalc;
    this.tvWelcomeMsg = tvWelcomeMsg;
    this.txtNextRemainingPrayerTime = txtNextRemainingPrayerTime;
    this.txtTodayCurrentDate = txtTodayCurrentDate;
    this.txtTodayIslamicDate = txtTodayIslamicDate;
    this.txtTodayNextPrayerName = txtTodayNextPrayerName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the exact view bind received, typed as LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static NewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned tree is detached and its root has no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so it can supply layout params, but always with attachToRoot false, so the
    // inflater returns the layout's own root rather than parent. Attaching is then done by hand,
    // and that root is what gets bound.
    View root = inflater.inflate(R.layout.new_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Required views are checked in this order, so when several are missing the message names
      // the earliest. For example, if cardDuas and tvWelcomeMsg are both absent, the error reports
      // cardDuas.
      id = R.id.cardAllahName;
      CardView cardAllahName = ViewBindings.findChildViewById(rootView, id);
      if (cardAllahName == null) {
        break missingId;
      }

      id = R.id.cardDuas;
      CardView cardDuas = ViewBindings.findChildViewById(rootView, id);
      if (cardDuas == null) {
        break missingId;
      }

      id = R.id.cardGreetings;
      CardView cardGreetings = ViewBindings.findChildViewById(rootView, id);
      if (cardGreetings == null) {
        break missingId;
      }

      id = R.id.cardIslamicQuiz;
      CardView cardIslamicQuiz = ViewBindings.findChildViewById(rootView, id);
      if (cardIslamicQuiz == null) {
        break missingId;
      }

      id = R.id.cardKalima;
      CardView cardKalima = ViewBindings.findChildViewById(rootView, id);
      if (cardKalima == null) {
        break missingId;
      }

      id = R.id.cardTasbeeh;
      CardView cardTasbeeh = ViewBindings.findChildViewById(rootView, id);
      if (cardTasbeeh == null) {
        break missingId;
      }

      // id is assigned here, but the result is never tested, so this lookup cannot end the block.
      // The next assignment overwrites id before it could be reported.
      id = R.id.imgQuranAi;
      AppCompatImageView imgQuranAi = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgSubscription;
      AppCompatImageView imgSubscription = ViewBindings.findChildViewById(rootView, id);
      if (imgSubscription == null) {
        break missingId;
      }

      id = R.id.ivPrayerTimeBG;
      ImageView ivPrayerTimeBG = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayerTimeBG == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.llHajjJourney;
      LinearLayout llHajjJourney = ViewBindings.findChildViewById(rootView, id);
      if (llHajjJourney == null) {
        break missingId;
      }

      id = R.id.llIslamicCalender;
      LinearLayout llIslamicCalender = ViewBindings.findChildViewById(rootView, id);
      if (llIslamicCalender == null) {
        break missingId;
      }

      id = R.id.llIslamicWallPost;
      LinearLayout llIslamicWallPost = ViewBindings.findChildViewById(rootView, id);
      if (llIslamicWallPost == null) {
        break missingId;
      }

      // The id is passed directly and id is left at llIslamicWallPost's value. That does no harm
      // because this result is not checked.
      LinearLayout llPrayerTime = ViewBindings.findChildViewById(rootView, R.id.llPrayerTime);

      id = R.id.llZakatCalc;
      LinearLayout llZakatCalc = ViewBindings.findChildViewById(rootView, id);
      if (llZakatCalc == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMsg;
      TextView tvWelcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMsg == null) {
        break missingId;
      }

      id = R.id.txt_next_remaining_prayer_time;
      TextView txtNextRemainingPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNextRemainingPrayerTime == null) {
        break missingId;
      }

      id = R.id.txt_today_current_date;
      TextView txtTodayCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayCurrentDate == null) {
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

      // Reached only when every checked lookup succeeded. The two nullable views are passed in as
      // found, null or not.
      return new NewHomeFragmentBinding((LinearLayoutCompat) rootView, cardAllahName, cardDuas,
          cardGreetings, cardIslamicQuiz, cardKalima, cardTasbeeh, imgQuranAi, imgSubscription,
          ivPrayerTimeBG, ivSettings, llHajjJourney, llIslamicCalender, llIslamicWallPost,
          llPrayerTime, llZakatCalc, tvWelcomeMsg, txtNextRemainingPrayerTime, txtTodayCurrentDate,
          txtTodayIslamicDate, txtTodayNextPrayerName);
    }
    // Reached only through a break, so id holds the id of the view that was not found.
    // getResourceName turns it into the package:type/entry form, for example
    // <package>:id/cardKalima.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null required field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
