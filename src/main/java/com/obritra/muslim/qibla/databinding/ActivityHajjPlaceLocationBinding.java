/*
 * Holds typed references into the place-location layout: a header wrapped as a
 * DarkThemeHeaderBinding and a LinearLayout at R.id.ll_mapfrgment. inflate builds the view tree
 * and passes it to bind. bind looks up the header first and the container second, and returns a
 * holder only when both exist. A missing id stops the lookups and is named in a
 * NullPointerException.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityHajjPlaceLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DarkThemeHeaderBinding llHeaderPlaceMap;

  /**
   * A plain LinearLayout container; this class adds no children to it.
   */
  @NonNull
  public final LinearLayout llMapfrgment;

  private ActivityHajjPlaceLocationBinding(@NonNull LinearLayout rootView,
      @NonNull DarkThemeHeaderBinding llHeaderPlaceMap, @NonNull LinearLayout llMapfrgment) {
    this.rootView = rootView;
    this.llHeaderPlaceMap = llHeaderPlaceMap;
    this.llMapfrgment = llMapfrgment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHajjPlaceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHajjPlaceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hajj_place_location, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHajjPlaceLocationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_header_place_map;
      View llHeaderPlaceMap = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderPlaceMap == null) {
        break missingId;
      }
      // Wrapping happens before the container lookup, so the header's inner views are resolved
      // even when ll_mapfrgment later turns out to be absent.
      DarkThemeHeaderBinding binding_llHeaderPlaceMap = DarkThemeHeaderBinding.bind(llHeaderPlaceMap);

      id = R.id.ll_mapfrgment;
      LinearLayout llMapfrgment = ViewBindings.findChildViewById(rootView, id);
      if (llMapfrgment == null) {
        break missingId;
      }

      return new ActivityHajjPlaceLocationBinding((LinearLayout) rootView, binding_llHeaderPlaceMap,
          llMapfrgment);
    }
    // id names whichever of the two lookups returned null. If the header is present but
    // ll_mapfrgment is absent, the message ends in id/ll_mapfrgment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
