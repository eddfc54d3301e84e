/*
 * Gives typed access to the qcp_home_copy layout: a root LinearLayout, one ImageView and fifteen
 * LinearLayout children, each stored in a final field. The set of children differs from
 * QcpHomeBinding's, adding img_native_game_home and medium_rectangle_view_home and lacking
 * ll_islamic_dua, ll_product and ll_quran_bookmark, so the two bindings are not interchangeable.
 * inflate builds the layout and passes its root to bind. bind finds all sixteen children and only
 * then calls the private constructor, throwing on the first id it cannot find.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpHomeCopyBinding implements ViewBinding {
  /**
   * Root view that bind uses as the start of its search and that getRoot returns; the caller
   * places it in the hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNativeGameHome;

  @NonNull
  public final LinearLayout llAllahName;

  @NonNull
  public final LinearLayout llFastTracking;

  @NonNull
  public final LinearLayout llIslamicCalendar;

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
  public final LinearLayout llQiblaCompass;

  @NonNull
  public final LinearLayout llQuran;

  @NonNull
  public final LinearLayout llRamdanTimings;

  @NonNull
  public final LinearLayout llTasbih;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llZakatCal;

  @NonNull
  public final LinearLayout mediumRectangleViewHome;

  /**
   * Only bind calls this, after all sixteen lookups succeed, so no field can be null; the
   * arguments follow bind's lookup order.
   */
  private QcpHomeCopyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNativeGameHome, @NonNull LinearLayout llAllahName,
      @NonNull LinearLayout llFastTracking, @NonNull LinearLayout llIslamicCalendar,
      @NonNull LinearLayout llIslamicWall, @NonNull LinearLayout llMonthlyPrayerTimings,
      @NonNull LinearLayout llMosquesFinder, @NonNull LinearLayout llPrayerTimings,
      @NonNull LinearLayout llPrayerTracking, @NonNull LinearLayout llQiblaCompass,
      @NonNull LinearLayout llQuran, @NonNull LinearLayout llRamdanTimings,
      @NonNull LinearLayout llTasbih, @NonNull LinearLayout llToday, @NonNull LinearLayout llZakatCal,
      @NonNull LinearLayout mediumRectangleViewHome) {
    this.rootView = rootView;
    this.imgNativeGameHome = imgNativeGameHome;
    this.llAllahName = llAllahName;
    this.llFastTracking = llFastTracking;
    this.llIslamicCalendar = llIslamicCalendar;
    this.llIslamicWall = llIslamicWall;
    this.llMonthlyPrayerTimings = llMonthlyPrayerTimings;
    this.llMosquesFinder = llMosquesFinder;
    this.llPrayerTimings = llPrayerTimings;
    this.llPrayerTracking = llPrayerTracking;
    this.llQiblaCompass = llQiblaCompass;
    this.llQuran = llQuran;
    this.llRamdanTimings = llRamdanTimings;
    this.llTasbih = llTasbih;
    this.llToday = llToday;
    this.llZakatCal = llZakatCal;
    this.mediumRectangleViewHome = mediumRectangleViewHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpHomeCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller must add getRoot() to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpHomeCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attach false keeps the return value as the layout's root rather than parent, which
    // is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.qcp_home_copy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpHomeCopyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block, skipping construction and leaving id at the
    // failing id for the error below.
    missingId: {
      // The order is alphabetical by id name, so the ImageView is checked first and
      // medium_rectangle_view_home last; a layout missing both reports only img_native_game_home.
      id = R.id.img_native_game_home;
      ImageView imgNativeGameHome = ViewBindings.findChildViewById(rootView, id);
      if (imgNativeGameHome == null) {
        break missingId;
      }

      id = R.id.ll_allah_name;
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

      id = R.id.medium_rectangle_view_home;
      LinearLayout mediumRectangleViewHome = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangleViewHome == null) {
        break missingId;
      }

      // Casting the root assumes the outermost element of qcp_home_copy is a LinearLayout; getRoot
      // is typed on that assumption.
      return new QcpHomeCopyBinding((LinearLayout) rootView, imgNativeGameHome, llAllahName,
          llFastTracking, llIslamicCalendar, llIslamicWall, llMonthlyPrayerTimings, llMosquesFinder,
          llPrayerTimings, llPrayerTracking, llQiblaCompass, llQuran, llRamdanTimings, llTasbih,
          llToday, llZakatCal, mediumRectangleViewHome);
    }
    // getResourceName maps the numeric id back to its package:type/name form, so the message names
    // the missing view, for example ending in id/ll_quran when that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
