/*
 * Gives typed access to the Islamic calendar screen layout: a root LinearLayout and ten children
 * of mixed types, including a MaterialHijriCalendarView, a ListView, a ScrollView and five
 * TextViews. inflate builds R.layout.qcp_islamic_calenderview_new and passes its root to bind.
 * bind resolves every child before constructing the binding and throws on the first one that is
 * missing.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.materialhijricalendarview.MaterialHijriCalendarView;

public final class QcpIslamicCalenderviewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's own calendar view type, so the assignment in bind throws
   * ClassCastException if the view found under hijriCalendarView is some other class.
   */
  @NonNull
  public final MaterialHijriCalendarView hijriCalendarView;

  @NonNull
  public final ListView holidayList;

  @NonNull
  public final LinearLayout llContactUS;

  @NonNull
  public final LinearLayout mediumRectangleViewHome;

  @NonNull
  public final ScrollView sclvMainCalanderView;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtHijriDate;

  @NonNull
  public final TextView txtHolidaysTitles;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtYear;

  /**
   * Private; bind supplies every argument only after all ten lookups return non-null views.
   */
  private QcpIslamicCalenderviewNewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialHijriCalendarView hijriCalendarView, @NonNull ListView holidayList,
      @NonNull LinearLayout llContactUS, @NonNull LinearLayout mediumRectangleViewHome,
      @NonNull ScrollView sclvMainCalanderView, @NonNull TextView txtDay,
      @NonNull TextView txtHijriDate, @NonNull TextView txtHolidaysTitles,
      @NonNull TextView txtMonth, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.hijriCalendarView = hijriCalendarView;
    this.holidayList = holidayList;
    this.llContactUS = llContactUS;
    this.mediumRectangleViewHome = mediumRectangleViewHome;
    this.sclvMainCalanderView = sclvMainCalanderView;
    this.txtDay = txtDay;
    this.txtHijriDate = txtHijriDate;
    this.txtHolidaysTitles = txtHolidaysTitles;
    this.txtMonth = txtMonth;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpIslamicCalenderviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpIslamicCalenderviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, not parent; that root is what
    // bind searches and casts.
    View root = inflater.inflate(R.layout.qcp_islamic_calenderview_new, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpIslamicCalenderviewNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Ids are matched by their declared names, mixed casing included, such as hijriCalendarView
      // and ll_ContactUS; the lookups run in alphabetical order, so hijriCalendarView is checked
      // first and txt_year last.
      id = R.id.hijriCalendarView;
      MaterialHijriCalendarView hijriCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (hijriCalendarView == null) {
        break missingId;
      }

      id = R.id.holiday_list;
      ListView holidayList = ViewBindings.findChildViewById(rootView, id);
      if (holidayList == null) {
        break missingId;
      }

      id = R.id.ll_ContactUS;
      LinearLayout llContactUS = ViewBindings.findChildViewById(rootView, id);
      if (llContactUS == null) {
        break missingId;
      }

      id = R.id.medium_rectangle_view_home;
      LinearLayout mediumRectangleViewHome = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangleViewHome == null) {
        break missingId;
      }

      id = R.id.sclv_main_calander_view;
      // Views placed inside this ScrollView are still found by their own lookups, since the search
      // descends through the whole subtree below the root.
      ScrollView sclvMainCalanderView = ViewBindings.findChildViewById(rootView, id);
      if (sclvMainCalanderView == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_hijri_date;
      TextView txtHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriDate == null) {
        break missingId;
      }

      id = R.id.txt_holidays_titles;
      TextView txtHolidaysTitles = ViewBindings.findChildViewById(rootView, id);
      if (txtHolidaysTitles == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a LinearLayout.
      return new QcpIslamicCalenderviewNewBinding((LinearLayout) rootView, hijriCalendarView,
          holidayList, llContactUS, mediumRectangleViewHome, sclvMainCalanderView, txtDay,
          txtHijriDate, txtHolidaysTitles, txtMonth, txtYear);
    }
    // Only reached through a break, so id names the first absent view, turned into
    // package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
