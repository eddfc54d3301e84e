package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

/**
 * Typed references to qcp_quran_ayats: the bookmarked ayats list, its empty-state views and the
 * included banner.
 */
public final class QcpQuranAyatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerAdBinding adContainerView;

  @NonNull
  public final ImageView imgNoreults;

  @NonNull
  public final ListView surahList;

  @NonNull
  public final TextView tvNoBookMarks;

  private QcpQuranAyatsBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAdBinding adContainerView, @NonNull ImageView imgNoreults,
      @NonNull ListView surahList, @NonNull TextView tvNoBookMarks) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.imgNoreults = imgNoreults;
    this.surahList = surahList;
    this.tvNoBookMarks = tvNoBookMarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpQuranAyatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpQuranAyatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qcp_quran_ayats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpQuranAyatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainerView;
      View adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }
      BannerAdBinding binding_adContainerView = BannerAdBinding.bind(adContainerView);

      id = R.id.imgNoreults;
      ImageView imgNoreults = ViewBindings.findChildViewById(rootView, id);
      if (imgNoreults == null) {
        break missingId;
      }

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

      return new QcpQuranAyatsBinding((LinearLayout) rootView, binding_adContainerView, imgNoreults,
          surahList, tvNoBookMarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
