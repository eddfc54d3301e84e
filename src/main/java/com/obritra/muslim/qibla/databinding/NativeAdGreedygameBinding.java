/*
 * Binds the native_ad_greedygame layout, which holds a single GGAdview exposed as placeImageAd
 * under a FrameLayout root. inflate creates the tree and bind checks the one required child, so
 * every instance holds a non-null ad view.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.greedygame.core.adview.general.GGAdview;
import com.obritra.muslim.qibla.R;

public final class NativeAdGreedygameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GGAdview placeImageAd;

  private NativeAdGreedygameBinding(@NonNull FrameLayout rootView,
      @NonNull GGAdview placeImageAd) {
    this.rootView = rootView;
    this.placeImageAd = placeImageAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdGreedygameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdGreedygameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind always receives the layout's own root, never the
    // parent.
    View root = inflater.inflate(R.layout.native_ad_greedygame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdGreedygameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required. When it is missing, break jumps straight to building the
      // exception message with this id.
      id = R.id.placeImageAd;
      GGAdview placeImageAd = ViewBindings.findChildViewById(rootView, id);
      if (placeImageAd == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a FrameLayout produces
      // ClassCastException rather than the missing-view error.
      return new NativeAdGreedygameBinding((FrameLayout) rootView, placeImageAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
