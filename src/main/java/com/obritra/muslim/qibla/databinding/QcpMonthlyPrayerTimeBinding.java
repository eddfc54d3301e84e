/*
 * Gives typed access to the monthly prayer time layout: a FrameLayout root, a ListView, and the
 * header section wrapped in its own HeaderMonthlyPrayerTimingsBinding. bind finds the header view,
 * binds it, and then finds the list, throwing on the first id it cannot find.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpMonthlyPrayerTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a binding object built from the view found under llHeaderMonthlyPrayerTimings, rather
   * than as the raw view.
   */
  @NonNull
  public final HeaderMonthlyPrayerTimingsBinding llHeaderMonthlyPrayerTimings;

  @NonNull
  public final ListView monthlyPrayerList;

  private QcpMonthlyPrayerTimeBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderMonthlyPrayerTimingsBinding llHeaderMonthlyPrayerTimings,
      @NonNull ListView monthlyPrayerList) {
    this.rootView = rootView;
    this.llHeaderMonthlyPrayerTimings = llHeaderMonthlyPrayerTimings;
    this.monthlyPrayerList = monthlyPrayerList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpMonthlyPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpMonthlyPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's FrameLayout root, which bind casts;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.qcp_monthly_prayer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpMonthlyPrayerTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.llHeaderMonthlyPrayerTimings;
      View llHeaderMonthlyPrayerTimings = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMonthlyPrayerTimings == null) {
        break missingId;
      }
      // The header is bound before monthly_prayer_list is looked up, so any exception from the
      // header's own bind propagates out before the list is checked.
      HeaderMonthlyPrayerTimingsBinding binding_llHeaderMonthlyPrayerTimings = HeaderMonthlyPrayerTimingsBinding.bind(llHeaderMonthlyPrayerTimings);

      id = R.id.monthly_prayer_list;
      ListView monthlyPrayerList = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrayerList == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a FrameLayout.
      return new QcpMonthlyPrayerTimeBinding((FrameLayout) rootView,
          binding_llHeaderMonthlyPrayerTimings, monthlyPrayerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
