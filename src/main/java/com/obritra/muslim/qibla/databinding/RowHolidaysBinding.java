/*
 * Binds the row_holidays layout to typed fields for an info icon, an inner LinearLayout and three
 * text views. The inflate methods create the view tree and pass it to bind. bind looks up five
 * required children in a fixed order and constructs the object only when all are present. The root
 * is cast to LinearLayout after the lookups.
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

public final class RowHolidaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  /**
   * A child found by id inside the root, unlike the row bindings that reuse the root as their
   * layout field; it is a different object from getRoot().
   */
  @NonNull
  public final LinearLayout llHolidayMain;

  @NonNull
  public final TextView txtHolidaysDate;

  @NonNull
  public final TextView txtHolidaysGeroDate;

  @NonNull
  public final TextView txtHolidaysName;

  /**
   * Private, so bind is the only way to get an instance, and it passes in checked non-null views.
   */
  private RowHolidaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgInfo,
      @NonNull LinearLayout llHolidayMain, @NonNull TextView txtHolidaysDate,
      @NonNull TextView txtHolidaysGeroDate, @NonNull TextView txtHolidaysName) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.llHolidayMain = llHolidayMain;
    this.txtHolidaysDate = txtHolidaysDate;
    this.txtHolidaysGeroDate = txtHolidaysGeroDate;
    this.txtHolidaysName = txtHolidaysName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand only when asked. parent may be null
    // only if attachToParent is false.
    View root = inflater.inflate(R.layout.row_holidays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHolidaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      // The found view is returned as a LinearLayout with no explicit cast, so the child with this
      // id must be a LinearLayout.
      id = R.id.ll_holiday_main;
      LinearLayout llHolidayMain = ViewBindings.findChildViewById(rootView, id);
      if (llHolidayMain == null) {
        break missingId;
      }

      // The id is txt_holidays_Date with a capital D. Resource names are case-sensitive, so the
      // XML id must match that spelling exactly.
      id = R.id.txt_holidays_Date;
      TextView txtHolidaysDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHolidaysDate == null) {
        break missingId;
      }

      id = R.id.txt_holidays_gero_date;
      TextView txtHolidaysGeroDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHolidaysGeroDate == null) {
        break missingId;
      }

      id = R.id.txt_holidays_name;
      TextView txtHolidaysName = ViewBindings.findChildViewById(rootView, id);
      if (txtHolidaysName == null) {
        break missingId;
      }

      // The root cast comes last, after all five lookups have succeeded.
      return new RowHolidaysBinding((LinearLayout) rootView, imgInfo, llHolidayMain, txtHolidaysDate,
          txtHolidaysGeroDate, txtHolidaysName);
    }
    // For example, if ll_holiday_main is missing, only img_info was checked before it, and the
    // message ends in id/ll_holiday_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
