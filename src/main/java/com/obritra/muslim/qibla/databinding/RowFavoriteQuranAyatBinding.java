/*
 * Binds the views of the row_favorite_quran_ayat layout to typed fields so callers reach them
 * without their own lookups. Both inflate methods end in bind, and bind can also be called on a
 * root that was already inflated. bind checks the required children in a fixed order and calls the
 * private constructor only when all of them are found. Because of that, an instance never holds a
 * null view field.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class RowFavoriteQuranAyatBinding implements ViewBinding {
  /**
   * Root of the layout; bind hands the same cast object to llAyatLyt, so getRoot() and llAyatLyt
   * return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgPlayAyat;

  @NonNull
  public final AVLoadingIndicatorView indicatorProgress;

  @NonNull
  public final LinearLayout llAyatLyt;

  @NonNull
  public final TextView txtArbi;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtMeanings;

  @NonNull
  public final TextView txtTrans;

  private RowFavoriteQuranAyatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFav,
      @NonNull ImageView imgPlayAyat, @NonNull AVLoadingIndicatorView indicatorProgress,
      @NonNull LinearLayout llAyatLyt, @NonNull TextView txtArbi, @NonNull TextView txtId,
      @NonNull TextView txtMeanings, @NonNull TextView txtTrans) {
    this.rootView = rootView;
    this.imgFav = imgFav;
    this.imgPlayAyat = imgPlayAyat;
    this.indicatorProgress = indicatorProgress;
    this.llAyatLyt = llAyatLyt;
    this.txtArbi = txtArbi;
    this.txtId = txtId;
    this.txtMeanings = txtMeanings;
    this.txtTrans = txtTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteQuranAyatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteQuranAyatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the view is added by hand
    // below. Passing parent still lets the inflater build layout parameters from it. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_favorite_quran_ayat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteQuranAyatBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id keeps the resource
    // id of the lookup that failed, so the exception names the exact view.
    missingId: {
      id = R.id.img_fav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_play_ayat;
      ImageView imgPlayAyat = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayAyat == null) {
        break missingId;
      }

      id = R.id.indicator_progress;
      AVLoadingIndicatorView indicatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (indicatorProgress == null) {
        break missingId;
      }

      // No lookup here, because llAyatLyt is the root itself. A root that is not a LinearLayout
      // fails with a ClassCastException rather than the missing-view error.
      LinearLayout llAyatLyt = (LinearLayout) rootView;

      id = R.id.txt_arbi;
      TextView txtArbi = ViewBindings.findChildViewById(rootView, id);
      if (txtArbi == null) {
        break missingId;
      }

      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_meanings;
      TextView txtMeanings = ViewBindings.findChildViewById(rootView, id);
      if (txtMeanings == null) {
        break missingId;
      }

      id = R.id.txt_trans;
      TextView txtTrans = ViewBindings.findChildViewById(rootView, id);
      if (txtTrans == null) {
        break missingId;
      }

      return new RowFavoriteQuranAyatBinding((LinearLayout) rootView, imgFav, imgPlayAyat,
          indicatorProgress, llAyatLyt, txtArbi, txtId, txtMeanings, txtTrans);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing txt_trans
    // produces a message ending in com.obritra.muslim.qibla:id/txt_trans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
