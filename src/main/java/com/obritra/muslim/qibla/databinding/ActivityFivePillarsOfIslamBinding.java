/*
 * Keeps references to the views of the five pillars layout: a header include, a banner include and
 * a ViewPager2. inflate builds the tree and bind resolves the three ids in that order. Each
 * include is wrapped in its own binding class. Resolution stops at the first id it cannot find,
 * and the error message names that id.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obritra.muslim.qibla.R;

public final class ActivityFivePillarsOfIslamBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding of the included header layout, created from the include's root view during bind.
   */
  @NonNull
  public final DarkThemeHeaderBinding HeaderIslamicEducation;

  @NonNull
  public final BannerAdBinding llAdView;

  /**
   * Pager found by its own id; this class holds no reference to its adapter or pages.
   */
  @NonNull
  public final ViewPager2 pagerWudu;

  private ActivityFivePillarsOfIslamBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DarkThemeHeaderBinding HeaderIslamicEducation, @NonNull BannerAdBinding llAdView,
      @NonNull ViewPager2 pagerWudu) {
    this.rootView = rootView;
    this.HeaderIslamicEducation = HeaderIslamicEducation;
    this.llAdView = llAdView;
    this.pagerWudu = pagerWudu;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFivePillarsOfIslamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFivePillarsOfIslamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout parameters; the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_five_pillars_of_islam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFivePillarsOfIslamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when several are absent: the header is checked
      // first, so its id wins.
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
      // The included banner root is wrapped here; BannerAdBinding.bind validates that layout's own
      // children.
      BannerAdBinding binding_llAdView = BannerAdBinding.bind(llAdView);

      id = R.id.pagerWudu;
      ViewPager2 pagerWudu = ViewBindings.findChildViewById(rootView, id);
      if (pagerWudu == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new ActivityFivePillarsOfIslamBinding((LinearLayoutCompat) rootView,
          binding_HeaderIslamicEducation, binding_llAdView, pagerWudu);
    }
    // Turns the numeric id left by the last lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
