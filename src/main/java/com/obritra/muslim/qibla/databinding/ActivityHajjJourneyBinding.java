/*
 * Connects the Hajj journey screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_hajj_journey and passes its root to bind. bind requires three children,
 * checked in order: a page indicator, a header wrapped in DarkThemeHeaderBinding, and a
 * ViewPager2. It throws on the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fjoglar.inkpageindicator.InkPageIndicator;
import com.obritra.muslim.qibla.R;

public final class ActivityHajjJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InkPageIndicator inkPageIndicator;

  /**
   * A nested binding, not a View, so header views are reached through it.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderHajjJourney;

  @NonNull
  public final ViewPager2 pager;

  private ActivityHajjJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull InkPageIndicator inkPageIndicator,
      @NonNull DarkThemeHeaderBinding llHeaderHajjJourney, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.inkPageIndicator = inkPageIndicator;
    this.llHeaderHajjJourney = llHeaderHajjJourney;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHajjJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHajjJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hajj_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHajjJourneyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.inkPageIndicator;
      InkPageIndicator inkPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (inkPageIndicator == null) {
        break missingId;
      }

      id = R.id.ll_header_hajj_journey;
      View llHeaderHajjJourney = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderHajjJourney == null) {
        break missingId;
      }
      // Runs before the pager lookup, so when only the pager is absent the header is already
      // bound, and the error then names id/pager.
      DarkThemeHeaderBinding binding_llHeaderHajjJourney = DarkThemeHeaderBinding.bind(llHeaderHajjJourney);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, otherwise ClassCastException.
      return new ActivityHajjJourneyBinding((LinearLayout) rootView, inkPageIndicator,
          binding_llHeaderHajjJourney, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
