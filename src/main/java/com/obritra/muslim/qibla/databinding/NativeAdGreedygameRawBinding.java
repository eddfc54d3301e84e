/*
 * Binds the native_ad_greedygame_raw layout, exposing its one GGAdview as placeImageAd under a
 * FrameLayout root. The flow matches the other single-ad binding: inflate builds the tree, then
 * bind verifies the child and returns a holder or throws.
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

public final class NativeAdGreedygameRawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GGAdview placeImageAd;

  private NativeAdGreedygameRawBinding(@NonNull FrameLayout rootView,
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
  public static NativeAdGreedygameRawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdGreedygameRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when asked, keeps the returned root
    // as the layout's top view for bind.
    View root = inflater.inflate(R.layout.native_ad_greedygame_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdGreedygameRawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id constant is camel-case placeImageAd, so the field name and the layout id are
      // spelled the same.
      id = R.id.placeImageAd;
      GGAdview placeImageAd = ViewBindings.findChildViewById(rootView, id);
      if (placeImageAd == null) {
        break missingId;
      }

      // The root is cast only once the ad view is found. A wrong root type therefore surfaces as
      // ClassCastException, not as the NullPointerException below.
      return new NativeAdGreedygameRawBinding((FrameLayout) rootView, placeImageAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
