/*
 * Binds fav_quran_aayat_activity, a LinearLayout root with a header, a ListView and a TextView.
 * bind resolves the header first and wraps it with DarkThemeHeaderBinding.bind before it looks up
 * the list and the text. A returned binding holds the nested header binding, surahList and
 * tvNoBookMarks, all non-null.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class FavQuranAayatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the nested binding, not a View; the header's own children are reached through it.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeavderQuranFav;

  @NonNull
  public final ListView surahList;

  @NonNull
  public final TextView tvNoBookMarks;

  private FavQuranAayatActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DarkThemeHeaderBinding llHeavderQuranFav, @NonNull ListView surahList,
      @NonNull TextView tvNoBookMarks) {
    this.rootView = rootView;
    this.llHeavderQuranFav = llHeavderQuranFav;
    this.surahList = surahList;
    this.tvNoBookMarks = tvNoBookMarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavQuranAayatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavQuranAayatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params, and attaching happens below. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fav_quran_aayat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavQuranAayatActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_heavder_quran_fav;
      View llHeavderQuranFav = ViewBindings.findChildViewById(rootView, id);
      if (llHeavderQuranFav == null) {
        break missingId;
      }
      // Built before surah_list is checked, so any exception from the nested bind surfaces before
      // the list lookup. If surah_list is then missing, this binding is dropped and the message
      // names surah_list.
      DarkThemeHeaderBinding binding_llHeavderQuranFav = DarkThemeHeaderBinding.bind(llHeavderQuranFav);

      id = R.id.surah_list;
      ListView surahList = ViewBindings.findChildViewById(rootView, id);
      if (surahList == null) {
        break missingId;
      }

      id = R.id.tv_no_book_marks;
      TextView tvNoBookMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBookMarks == null) {
        break missingId;
      }

      return new FavQuranAayatActivityBinding((LinearLayout) rootView, binding_llHeavderQuranFav,
          surahList, tvNoBookMarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
