/*
 * Gives typed access to the row_quran_surah layout. It holds two images, a loading indicator from
 * the AVLoadingIndicatorView library, four text views, and the root LinearLayout, which is exposed
 * twice: through getRoot and as llAyatLyt. inflate creates the tree and passes its top view to
 * bind. bind finds the seven children by id, fails on the first absent one, and otherwise builds
 * the holder.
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

public final class RowQuranSurahBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgPlayAyat;

  @NonNull
  public final AVLoadingIndicatorView indicatorProgress;

  /**
   * Same object as rootView; bind fills it from the root itself rather than by a child search.
   */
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

  private RowQuranSurahBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFav,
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
  public static RowQuranSurahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuranSurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Passing false keeps the inflated row as the return
    // value so bind can cast it.
    View root = inflater.inflate(R.layout.row_quran_surah, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuranSurahBinding bind(@NonNull View rootView) {
    int id;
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
      // Typed as the library's indicator view, so a view with this id but of another class fails
      // at this assignment with ClassCastException.
      AVLoadingIndicatorView indicatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (indicatorProgress == null) {
        break missingId;
      }

      // The row's root stands in for llAyatLyt, so there is no lookup or null check for it and
      // this step can never break out. id keeps the indicator's id until the next lookup.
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

      return new RowQuranSurahBinding((LinearLayout) rootView, imgFav, imgPlayAyat,
          indicatorProgress, llAyatLyt, txtArbi, txtId, txtMeanings, txtTrans);
    }
    // Because lookups run in the order above, when img_fav and txt_meanings are both missing only
    // img_fav is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
