/*
 * Binds the row_fast_tracking layout to typed references for its seven children: an image, two
 * LinearLayouts and four text views under a LinearLayout root. inflate produces the view tree and
 * delegates to bind. bind resolves every child by id in field order and returns a binding only
 * when all seven are found. Because one labeled block covers every lookup, the first absent id
 * stops the search, and the resulting NullPointerException names only that id.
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

public final class RowFastTrackingBinding implements ViewBinding {
  /**
   * Root of the row; it is separate from llFastRow, which bind finds as a child by id rather than
   * taking the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFastMissedYes;

  @NonNull
  public final LinearLayout llFastDate;

  @NonNull
  public final LinearLayout llFastRow;

  @NonNull
  public final TextView txtFastDay;

  @NonNull
  public final TextView txtFastEnglishDate;

  @NonNull
  public final TextView txtFastMonth;

  @NonNull
  public final TextView txtFastYear;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private RowFastTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFastMissedYes, @NonNull LinearLayout llFastDate,
      @NonNull LinearLayout llFastRow, @NonNull TextView txtFastDay,
      @NonNull TextView txtFastEnglishDate, @NonNull TextView txtFastMonth,
      @NonNull TextView txtFastYear) {
    this.rootView = rootView;
    this.imgFastMissedYes = imgFastMissedYes;
    this.llFastDate = llFastDate;
    this.llFastRow = llFastRow;
    this.txtFastDay = txtFastDay;
    this.txtFastEnglishDate = txtFastEnglishDate;
    this.txtFastMonth = txtFastMonth;
    this.txtFastYear = txtFastYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFastTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFastTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent, when given, for layout params without attaching; attaching is done
    // explicitly below. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.row_fast_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFastTrackingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: image, date container, row container, day, English date,
    // month, year. For example, if only the month and year texts are absent, the break after the
    // month lookup leaves id set to the month's id.
    missingId: {
      id = R.id.img_fast_missed_yes;
      ImageView imgFastMissedYes = ViewBindings.findChildViewById(rootView, id);
      if (imgFastMissedYes == null) {
        break missingId;
      }

      id = R.id.ll_fast_date;
      LinearLayout llFastDate = ViewBindings.findChildViewById(rootView, id);
      if (llFastDate == null) {
        break missingId;
      }

      id = R.id.ll_fast_row;
      LinearLayout llFastRow = ViewBindings.findChildViewById(rootView, id);
      if (llFastRow == null) {
        break missingId;
      }

      id = R.id.txt_fast_day;
      TextView txtFastDay = ViewBindings.findChildViewById(rootView, id);
      if (txtFastDay == null) {
        break missingId;
      }

      id = R.id.txt_fast_english_date;
      TextView txtFastEnglishDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFastEnglishDate == null) {
        break missingId;
      }

      id = R.id.txt_fast_month;
      TextView txtFastMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtFastMonth == null) {
        break missingId;
      }

      id = R.id.txt_fast_year;
      TextView txtFastYear = ViewBindings.findChildViewById(rootView, id);
      if (txtFastYear == null) {
        break missingId;
      }

      // All seven lookups succeeded; casting the root to LinearLayout fails with
      // ClassCastException if the view has another type.
      return new RowFastTrackingBinding((LinearLayout) rootView, imgFastMissedYes, llFastDate,
          llFastRow, txtFastDay, txtFastEnglishDate, txtFastMonth, txtFastYear);
    }
    // Turns the failing id into its resource name, which getResourceName resolves through the
    // root's resources, and raises a NullPointerException naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
