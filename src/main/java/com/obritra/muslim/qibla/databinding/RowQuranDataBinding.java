/*
 * Wraps a LinearLayout row from row_quran_data together with one image and four text views found
 * inside it. Creation goes through inflate or bind. bind walks the five ids in a fixed order and
 * keeps the current id in a local so a failure can be reported by name, while the constructor only
 * stores what bind found. The fields are final, so each binding stays tied to the view tree it was
 * made from.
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

public final class RowQuranDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvNext;

  @NonNull
  public final TextView txtSurahCounts;

  @NonNull
  public final TextView txtSurahId;

  @NonNull
  public final TextView txtSurahTans;

  @NonNull
  public final TextView txtSurahTitle;

  private RowQuranDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvNext,
      @NonNull TextView txtSurahCounts, @NonNull TextView txtSurahId,
      @NonNull TextView txtSurahTans, @NonNull TextView txtSurahTitle) {
    this.rootView = rootView;
    this.imvNext = imvNext;
    this.txtSurahCounts = txtSurahCounts;
    this.txtSurahId = txtSurahId;
    this.txtSurahTans = txtSurahTans;
    this.txtSurahTitle = txtSurahTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuranDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for callers with no container; it delegates with a null parent and no
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuranDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Keeping attachToRoot false makes inflate return
    // the row instead of parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.row_quran_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuranDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit: any null lookup breaks out to the single throw
    // below instead of repeating the throw five times.
    missingId: {
      id = R.id.imvNext;
      ImageView imvNext = ViewBindings.findChildViewById(rootView, id);
      if (imvNext == null) {
        break missingId;
      }

      id = R.id.txt_surah_counts;
      TextView txtSurahCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtSurahCounts == null) {
        break missingId;
      }

      id = R.id.txt_surah_id;
      TextView txtSurahId = ViewBindings.findChildViewById(rootView, id);
      if (txtSurahId == null) {
        break missingId;
      }

      id = R.id.txt_surah_tans;
      TextView txtSurahTans = ViewBindings.findChildViewById(rootView, id);
      if (txtSurahTans == null) {
        break missingId;
      }

      id = R.id.txt_surah_title;
      TextView txtSurahTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSurahTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point, so every view passed to the constructor is
      // non-null.
      return new RowQuranDataBinding((LinearLayout) rootView, imvNext, txtSurahCounts, txtSurahId,
          txtSurahTans, txtSurahTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
