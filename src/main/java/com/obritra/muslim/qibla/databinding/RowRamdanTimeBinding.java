/*
 * Holds the views of the row_ramdan_time layout: the root LinearLayout, a nested LinearLayout, and
 * four text views for a date, a day and two times. Either inflate overload feeds the new tree to
 * bind. bind reuses the root as llRamadanTimeMain, then resolves the remaining five children by id
 * in a fixed order and throws with the name of the first one missing.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowRamdanTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout llRamadanTimeMain;

  @NonNull
  public final LinearLayout llSomeDates;

  @NonNull
  public final TextView txtRamadanDate;

  @NonNull
  public final TextView txtRamadanDay;

  @NonNull
  public final TextView txtRamadanIftarTime;

  @NonNull
  public final TextView txtRamadanSuhoorTime;

  private RowRamdanTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRamadanTimeMain, @NonNull LinearLayout llSomeDates,
      @NonNull TextView txtRamadanDate, @NonNull TextView txtRamadanDay,
      @NonNull TextView txtRamadanIftarTime, @NonNull TextView txtRamadanSuhoorTime) {
    this.rootView = rootView;
    this.llRamadanTimeMain = llRamadanTimeMain;
    this.llSomeDates = llSomeDates;
    this.txtRamadanDate = txtRamadanDate;
    this.txtRamadanDay = txtRamadanDay;
    this.txtRamadanIftarTime = txtRamadanIftarTime;
    this.txtRamadanSuhoorTime = txtRamadanSuhoorTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRamdanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRamdanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself, which bind needs as its root, while
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.row_ramdan_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRamdanTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any id is set. This is a cast, not a lookup, so it cannot
      // trigger the missing-view exit, only a ClassCastException if the root is another type.
      LinearLayout llRamadanTimeMain = (LinearLayout) rootView;

      // ll_Some_dates is the first id searched, so it is the one reported when every child is
      // absent.
      id = R.id.ll_Some_dates;
      LinearLayout llSomeDates = ViewBindings.findChildViewById(rootView, id);
      if (llSomeDates == null) {
        break missingId;
      }

      id = R.id.txt_ramadan_date;
      TextView txtRamadanDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRamadanDate == null) {
        break missingId;
      }

      id = R.id.txt_ramadan_day;
      TextView txtRamadanDay = ViewBindings.findChildViewById(rootView, id);
      if (txtRamadanDay == null) {
        break missingId;
      }

      id = R.id.txt_ramadan_iftar_time;
      TextView txtRamadanIftarTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRamadanIftarTime == null) {
        break missingId;
      }

      id = R.id.txt_ramadan_suhoor_time;
      TextView txtRamadanSuhoorTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRamadanSuhoorTime == null) {
        break missingId;
      }

      return new RowRamdanTimeBinding((LinearLayout) rootView, llRamadanTimeMain, llSomeDates,
          txtRamadanDate, txtRamadanDay, txtRamadanIftarTime, txtRamadanSuhoorTime);
    }
    // id is assigned before every break, so here it holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
