/*
 * Holds typed references to the views of the activity_salah layout so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child in a fixed order, wraps the two included sections in
 * their own binding objects, and returns one holder whose fields are all final. A missing child
 * aborts the whole bind with a NullPointerException that names the resource, so no partly filled
 * instance is ever returned.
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

public final class ActivitySalahBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding built from the included header's root view rather than a plain View; the
   * header's own children are reached through this object.
   */
  @NonNull
  public final DarkThemeHeaderBinding HeaderIslamicEducation;

  @NonNull
  public final BannerAdBinding llAdView;

  @NonNull
  public final RecyclerView rvSalah;

  @NonNull
  public final TabLayout tabLayoutPrayer;

  private ActivitySalahBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DarkThemeHeaderBinding HeaderIslamicEducation, @NonNull BannerAdBinding llAdView,
      @NonNull RecyclerView rvSalah, @NonNull TabLayout tabLayoutPrayer) {
    this.rootView = rootView;
    this.HeaderIslamicEducation = HeaderIslamicEducation;
    this.llAdView = llAdView;
    this.rvSalah = rvSalah;
    this.tabLayoutPrayer = tabLayoutPrayer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalahBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_salah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalahBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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
      BannerAdBinding binding_llAdView = BannerAdBinding.bind(llAdView);

      id = R.id.rvSalah;
      // The lookup result is cast to the declared type, so a view with this id of another class
      // fails with ClassCastException, not with the missing-view error.
      RecyclerView rvSalah = ViewBindings.findChildViewById(rootView, id);
      if (rvSalah == null) {
        break missingId;
      }

      id = R.id.tabLayoutPrayer;
      TabLayout tabLayoutPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPrayer == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException if the layout's root
      // is not a LinearLayoutCompat.
      return new ActivitySalahBinding((LinearLayoutCompat) rootView, binding_HeaderIslamicEducation,
          binding_llAdView, rvSalah, tabLayoutPrayer);
    }
    // Reached only through break, while id still holds the last id tried. For example, if rvSalah
    // is absent, the header and ad bindings already built are dropped and the message names the
    // rvSalah resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
