/*
 * Binds the activity_wudu layout: an included header, a button and an included ad section under a
 * LinearLayoutCompat root. inflate creates the views and bind locates them. bind checks the three
 * children in order, builds nested bindings for the two includes, and fails on the first absent id
 * with a NullPointerException naming that resource.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityWuduBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DarkThemeHeaderBinding HeaderIslamicEducation;

  /**
   * The one plain widget in this holder; the other two fields are nested bindings.
   */
  @NonNull
  public final AppCompatButton btnStartWudu;

  @NonNull
  public final BannerAdBinding llAdView;

  private ActivityWuduBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DarkThemeHeaderBinding HeaderIslamicEducation,
      @NonNull AppCompatButton btnStartWudu, @NonNull BannerAdBinding llAdView) {
    this.rootView = rootView;
    this.HeaderIslamicEducation = HeaderIslamicEducation;
    this.btnStartWudu = btnStartWudu;
    this.llAdView = llAdView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuduBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout_* attributes are not turned into layout params
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so inflate always returns the layout root
    // itself for bind to check.
    View root = inflater.inflate(R.layout.activity_wudu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuduBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.HeaderIslamicEducation;
      View HeaderIslamicEducation = ViewBindings.findChildViewById(rootView, id);
      if (HeaderIslamicEducation == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_HeaderIslamicEducation = DarkThemeHeaderBinding.bind(HeaderIslamicEducation);

      // Lookups run in this fixed order, so when both this button and the ad section are missing,
      // only the button is reported.
      id = R.id.btnStartWudu;
      AppCompatButton btnStartWudu = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWudu == null) {
        break missingId;
      }

      id = R.id.llAdView;
      View llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }
      BannerAdBinding binding_llAdView = BannerAdBinding.bind(llAdView);

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root class throws
      // ClassCastException here, after every child was found.
      return new ActivityWuduBinding((LinearLayoutCompat) rootView, binding_HeaderIslamicEducation,
          btnStartWudu, binding_llAdView);
    }
    // The numeric id left by the failed step is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
