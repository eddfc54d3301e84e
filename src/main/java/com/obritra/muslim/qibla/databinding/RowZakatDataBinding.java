/*
 * Binds the row_zakat_data layout, a LinearLayout root holding three text views for assets, a date
 * and an amount due. inflate creates the tree, and bind resolves the three children by id,
 * returning a holder only when all are found.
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

public final class RowZakatDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTotalAssets;

  @NonNull
  public final TextView txtZakatDate;

  @NonNull
  public final TextView txtZakatDue;

  private RowZakatDataBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTotalAssets,
      @NonNull TextView txtZakatDate, @NonNull TextView txtZakatDue) {
    this.rootView = rootView;
    this.txtTotalAssets = txtTotalAssets;
    this.txtZakatDate = txtZakatDate;
    this.txtZakatDue = txtZakatDue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowZakatDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowZakatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row rather than parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.row_zakat_data, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowZakatDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go txt_total_assets, txt_zakat_date, then txt_zakat_due. The first null stops the
      // search, and later ones are never tried.
      id = R.id.txt_total_assets;
      TextView txtTotalAssets = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAssets == null) {
        break missingId;
      }

      id = R.id.txt_zakat_date;
      TextView txtZakatDate = ViewBindings.findChildViewById(rootView, id);
      if (txtZakatDate == null) {
        break missingId;
      }

      id = R.id.txt_zakat_due;
      TextView txtZakatDue = ViewBindings.findChildViewById(rootView, id);
      if (txtZakatDue == null) {
        break missingId;
      }

      return new RowZakatDataBinding((LinearLayout) rootView, txtTotalAssets, txtZakatDate,
          txtZakatDue);
    }
    // The resource name of the failed id is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
