/*
 * Binds the dailog_hajj_map layout, a LinearLayout root holding a card view and the image views
 * imgClose and imgHajjMap. inflate builds the view tree detached, optionally adds it to a parent,
 * and then hands it to bind. bind resolves card_view, imgClose and imgHajjMap in that order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class DailogHajjMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHajjMap;

  private DailogHajjMapBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgClose, @NonNull ImageView imgHajjMap) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgClose = imgClose;
    this.imgHajjMap = imgHajjMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogHajjMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogHajjMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailog_hajj_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogHajjMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ids are checked in the order card_view, imgClose, imgHajjMap; a break skips the remaining
    // lookups and goes straight to the error path.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHajjMap;
      ImageView imgHajjMap = ViewBindings.findChildViewById(rootView, id);
      if (imgHajjMap == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the inflated root to be a LinearLayout.
      return new DailogHajjMapBinding((LinearLayout) rootView, cardView, imgClose, imgHajjMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
