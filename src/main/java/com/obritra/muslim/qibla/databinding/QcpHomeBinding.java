/*
 * Gives typed access to the home screen layout: its root LinearLayout and seventeen LinearLayout
 * children, each held in a final field so callers need no id lookups of their own. An instance
 * comes either from inflate, which builds R.layout.qcp_home and passes the new root to bind, or
 * from bind applied to a view tree that already exists. bind resolves every child id below that
 * root before it calls the private constructor, so a returned binding never holds a null field. If
 * any id is absent, bind throws instead of returning a partial binding.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpHomeBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; bind receives it as the search root, and getRoot hands
   * it back so the caller can place it in a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAllahName;

  @NonNull
  public final LinearLayout llFastTracking;

  @NonNull
  public final LinearLayout llIslamicCalendar;

  @NonNull
  public final LinearLayout llIslamicDua;

  @NonNull
  public final LinearLayout llIslamicWall;

  @NonNull
  public final LinearLayout llMonthlyPrayerTimings;

  @NonNull
  public final LinearLayout llMosquesFinder;

  @NonNull
  public final LinearLayout llPrayerTimings;

  @NonNull
  public final LinearLayout llPrayerTracking;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llQiblaCompass;

  @NonNull
  public final LinearLayout llQuran;

  @NonNull
  public final LinearLayout llQuranBookmark;

  @NonNull
  public final LinearLayout llRamdanTimings;

  @NonNull
  public final LinearLayout llTasbih;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llZakatCal;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check; the argument order matches the lookup order in bind.
   */
  private QcpHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAllahName,
      @NonNull LinearLayout llFastTracking, @NonNull LinearLayout llIslamicCalendar,
      @NonNull LinearLayout llIslamicDua, @NonNull LinearLayout llIslamicWall,
      @NonNull LinearLayout llMonthlyPrayerTimings, @NonNull LinearLayout llMosquesFinder,
      @NonNull LinearLayout llPrayerTimings, @NonNull LinearLayout llPrayerTracking,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout llQiblaCompass,
      @NonNull LinearLayout llQuran, @NonNull LinearLayout llQuranBookmark,
      @NonNull LinearLayout llRamdanTimings, @NonNull LinearLayout llTasbih,
      @NonNull LinearLayout llToday, @NonNull LinearLayout llZakatCal) {
    this.rootView = rootView;
    this.llAllahName = llAllahName;
    this.llFastTracking = llFastTracking;
    this.llIslamicCalendar = llIslamicCalendar;
    this.llIslamicDua = llIslamicDua;
    this.llIslamicWall = llIslamicWall;
    this.llMonthlyPrayerTimings = llMonthlyPrayerTimings;
    this.llMosquesFinder = llMosquesFinder;
    this.llPrayerTimings = llPrayerTimings;
    this.llPrayerTracking = llPrayerTracking;
    this.llProduct = llProduct;
    this.llQiblaCompass = llQiblaCompass;
    this.llQuran = llQuran;
    this.llQuranBookmark = llQuranBookmark;
    this.llRamdanTimings = llRamdanTimings;
    this.llTasbih = llTasbih;
    this.llToday = llToday;
    this.llZakatCal = llZakatCal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching stays
    // false here because an attaching inflate returns the parent, while bind must receive the
    // layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.qcp_home, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path,
    // with id still holding the id whose lookup failed.
    missingId: {
      // Lookups follow the alphabetical order of the id names, which decides what gets reported:
      // if ll_tasbih and ll_today are both absent, bind stops at ll_tasbih and names only that
      // one.
      id = R.id.ll_allah_name;
      // The search covers the views beneath rootView, not rootView itself, so a matching id on the
      // root would not satisfy this lookup.
      LinearLayout llAllahName = ViewBindings.findChildViewById(rootView, id);
      if (llAllahName == null) {
        break missingId;
      }

      id = R.id.ll_fast_tracking;
      LinearLayout llFastTracking = ViewBindings.findChildViewById(rootView, id);
      if (llFastTracking == null) {
        break missingId;
      }

      id = R.id.ll_islamic_calendar;
      LinearLayout llIslamicCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llIslamicCalendar == null) {
        break missingId;
      }

      id = R.id.ll_islamic_dua;
      LinearLayout llIslamicDua = ViewBindings.findChildViewById(rootView, id);
      if (llIslamicDua == null) {
        break missingId;
      }

      id = R.id.ll_islamic_wall;
      LinearLayout llIslamicWall = ViewBindings.findChildViewById(rootView, id);
      if (llIslamicWall == null) {
        break missingId;
      }

      id = R.id.ll_monthly_prayer_timings;
      LinearLayout llMonthlyPrayerTimings = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlyPrayerTimings == null) {
        break missingId;
      }

      id = R.id.ll_mosques_finder;
      LinearLayout llMosquesFinder = ViewBindings.findChildViewById(rootView, id);
      if (llMosquesFinder == null) {
        break missingId;
      }

      id = R.id.ll_prayer_timings;
      LinearLayout llPrayerTimings = ViewBindings.findChildViewById(rootView, id);
      if (llPrayerTimings == null) {
        break missingId;
      }

      id = R.id.ll_prayer_tracking;
      LinearLayout llPrayerTracking = ViewBindings.findChildViewById(rootView, id);
      if (llPrayerTracking == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_qibla_compass;
      LinearLayout llQiblaCompass = ViewBindings.findChildViewById(rootView, id);
      if (llQiblaCompass == null) {
        break missingId;
      }

      id = R.id.ll_quran;
      LinearLayout llQuran = ViewBindings.findChildViewById(rootView, id);
      if (llQuran == null) {
        break missingId;
      }

      id = R.id.ll_quran_bookmark;
      LinearLayout llQuranBookmark = ViewBindings.findChildViewById(rootView, id);
      if (llQuranBookmark == null) {
        break missingId;
      }

      id = R.id.ll_ramdan_timings;
      LinearLayout llRamdanTimings = ViewBindings.findChildViewById(rootView, id);
      if (llRamdanTimings == null) {
        break missingId;
      }

      id = R.id.ll_tasbih;
      LinearLayout llTasbih = ViewBindings.findChildViewById(rootView, id);
      if (llTasbih == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.ll_zakat_cal;
      LinearLayout llZakatCal = ViewBindings.findChildViewById(rootView, id);
      if (llZakatCal == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout; any other root type
      // throws ClassCastException here even after all seventeen children were found.
      return new QcpHomeBinding((LinearLayout) rootView, llAllahName, llFastTracking,
          llIslamicCalendar, llIslamicDua, llIslamicWall, llMonthlyPrayerTimings, llMosquesFinder,
          llPrayerTimings, llPrayerTracking, llProduct, llQiblaCompass, llQuran, llQuranBookmark,
          llRamdanTimings, llTasbih, llToday, llZakatCal);
    }
    // Reached only through a break, so id is a child id that was not found; getResourceName turns
    // the number into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
