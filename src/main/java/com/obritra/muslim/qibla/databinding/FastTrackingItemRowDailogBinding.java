/*
 * Binds fast_tracking_item_row_dailog, a LinearLayout root whose six TextView children are exposed
 * as final fields. Either inflate overload builds the tree and calls bind, which checks the
 * children one at a time in declaration order. It returns a binding only when all six are present.
 * A missing child ends bind with a NullPointerException carrying the resource name of the first
 * absent id, so no field of a returned binding is null.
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

public final class FastTrackingItemRowDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids differ in spelling from the field names, such as txt_Cancel for txtCancel. The layout
   * ids, not these names, decide which views are found.
   */
  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDialogOK;

  @NonNull
  public final TextView txtFastToday;

  @NonNull
  public final TextView txtPastFast;

  @NonNull
  public final TextView txtPastFastRamdan;

  @NonNull
  public final TextView txtRamadanDate;

  private FastTrackingItemRowDailogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtDialogOK, @NonNull TextView txtFastToday,
      @NonNull TextView txtPastFast, @NonNull TextView txtPastFastRamdan,
      @NonNull TextView txtRamadanDate) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtDialogOK = txtDialogOK;
    this.txtFastToday = txtFastToday;
    this.txtPastFast = txtPastFast;
    this.txtPastFastRamdan = txtPastFastRamdan;
    this.txtRamadanDate = txtRamadanDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastTrackingItemRowDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastTrackingItemRowDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflater from adding the root. The manual add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fast_tracking_item_row_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastTrackingItemRowDailogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txt_Cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_dialog_OK;
      TextView txtDialogOK = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogOK == null) {
        break missingId;
      }

      id = R.id.txt_fast_today;
      TextView txtFastToday = ViewBindings.findChildViewById(rootView, id);
      if (txtFastToday == null) {
        break missingId;
      }

      id = R.id.txt_past_fast;
      TextView txtPastFast = ViewBindings.findChildViewById(rootView, id);
      if (txtPastFast == null) {
        break missingId;
      }

      id = R.id.txt_past_fast_ramdan;
      TextView txtPastFastRamdan = ViewBindings.findChildViewById(rootView, id);
      if (txtPastFastRamdan == null) {
        break missingId;
      }

      id = R.id.txt_ramadan_date;
      TextView txtRamadanDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRamadanDate == null) {
        break missingId;
      }

      // Reached only after all six checks passed. The argument order must match the constructor's
      // parameter order, because all six share the TextView type and a swap would still compile.
      return new FastTrackingItemRowDailogBinding((LinearLayout) rootView, txtCancel, txtDialogOK,
          txtFastToday, txtPastFast, txtPastFastRamdan, txtRamadanDate);
    }
    // With txt_past_fast absent, the checks for txt_Cancel, txt_dialog_OK and txt_fast_today pass
    // first, so the message names txt_past_fast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
