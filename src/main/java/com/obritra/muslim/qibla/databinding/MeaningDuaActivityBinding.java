package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

/**
 * Typed references to meaning_dua_activity: the included header and the list of dua meanings.
 */
public final class MeaningDuaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DarkThemeHeaderBinding llHeaderDuadetail;

  @NonNull
  public final ListView meaningDuaList;

  private MeaningDuaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DarkThemeHeaderBinding llHeaderDuadetail, @NonNull ListView meaningDuaList) {
    this.rootView = rootView;
    this.llHeaderDuadetail = llHeaderDuadetail;
    this.meaningDuaList = meaningDuaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeaningDuaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeaningDuaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meaning_dua_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeaningDuaActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_header_duadetail;
      View llHeaderDuadetail = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderDuadetail == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_llHeaderDuadetail = DarkThemeHeaderBinding.bind(llHeaderDuadetail);

      id = R.id.meaning_dua_list;
      ListView meaningDuaList = ViewBindings.findChildViewById(rootView, id);
      if (meaningDuaList == null) {
        break missingId;
      }

      return new MeaningDuaActivityBinding((LinearLayout) rootView, binding_llHeaderDuadetail,
          meaningDuaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
