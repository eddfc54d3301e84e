/*
 * Holds typed references into the Islamic book layout: a header and a banner, each wrapped in its
 * own nested binding, plus a RecyclerView and a TabLayout. inflate builds the tree from
 * R.layout.activity_islamic_book, attaches it only on request, and hands it to bind. bind checks
 * the header, banner, list and tabs in that order and wraps each nested part as soon as it is
 * found. It throws a NullPointerException naming the first absent id.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obritra.muslim.qibla.R;

public final class ActivityIslamicBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested header binding; the header's inner views are reached through this field rather than
   * through rootView.
   */
  @NonNull
  public final DarkThemeHeaderBinding HeaderIslamicEducation;

  @NonNull
  public final BannerAdBinding llAdView;

  /**
   * RecyclerView found by id; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBookLibrary;

  /**
   * TabLayout found by id; this class adds no tabs to it.
   */
  @NonNull
  public final TabLayout tabLayoutBookLibrary;

  private ActivityIslamicBookBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DarkThemeHeaderBinding HeaderIslamicEducation, @NonNull BannerAdBinding llAdView,
      @NonNull RecyclerView rvBookLibrary, @NonNull TabLayout tabLayoutBookLibrary) {
    this.rootView = rootView;
    this.HeaderIslamicEducation = HeaderIslamicEducation;
    this.llAdView = llAdView;
    this.rvBookLibrary = rvBookLibrary;
    this.tabLayoutBookLibrary = tabLayoutBookLibrary;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslamicBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslamicBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_islamic_book, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslamicBookBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.HeaderIslamicEducation;
      View HeaderIslamicEducation = ViewBindings.findChildViewById(rootView, id);
      if (HeaderIslamicEducation == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_HeaderIslamicEducation = DarkThemeHeaderBinding.bind(HeaderIslamicEducation);

      id = R.id.llAdView;
      View llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }
      // Both nested bindings are built before the list and tab lookups, so a missing rvBookLibrary
      // is found only after the header and banner have been wrapped.
      BannerAdBinding binding_llAdView = BannerAdBinding.bind(llAdView);

      id = R.id.rvBookLibrary;
      RecyclerView rvBookLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvBookLibrary == null) {
        break missingId;
      }

      id = R.id.tabLayoutBookLibrary;
      TabLayout tabLayoutBookLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBookLibrary == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException instead of
      // the missing-view message.
      return new ActivityIslamicBookBinding((LinearLayoutCompat) rootView,
          binding_HeaderIslamicEducation, binding_llAdView, rvBookLibrary, tabLayoutBookLibrary);
    }
    // Example message: "Missing required view with ID: com.obritra.muslim.qibla:id/rvBookLibrary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
