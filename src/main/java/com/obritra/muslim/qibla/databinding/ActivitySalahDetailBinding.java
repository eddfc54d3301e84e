/*
 * Binds the activity_salah_detail layout into a holder of typed view references: an included
 * header, an included ad section, a ViewPager2 and a text view. inflate only builds the tree and
 * optionally attaches it; all checking happens in bind. bind resolves the children one at a time
 * in declaration order and stops at the first one it cannot find. That single failure becomes a
 * NullPointerException carrying the resource name, and the views found before it are not returned.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obritra.muslim.qibla.R;

public final class ActivitySalahDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DarkThemeHeaderBinding HeaderIslamicEducation;

  /**
   * Like the header, this is a nested binding; its bind call runs when the outer bind reaches the
   * llAdView step.
   */
  @NonNull
  public final BannerAdBinding llAdView;

  @NonNull
  public final ViewPager2 pagerSalah;

  @NonNull
  public final AppCompatTextView tvStartingSupplication;

  private ActivitySalahDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DarkThemeHeaderBinding HeaderIslamicEducation, @NonNull BannerAdBinding llAdView,
      @NonNull ViewPager2 pagerSalah, @NonNull AppCompatTextView tvStartingSupplication) {
    this.rootView = rootView;
    this.HeaderIslamicEducation = HeaderIslamicEducation;
    this.llAdView = llAdView;
    this.pagerSalah = pagerSalah;
    this.tvStartingSupplication = tvStartingSupplication;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalahDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no container, for example when the result is handed to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalahDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflate build layout params suited to it. attachToRoot stays false so
    // the returned view is the layout's own root, which the explicit addView then attaches when
    // requested.
    View root = inflater.inflate(R.layout.activity_salah_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalahDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.HeaderIslamicEducation;
      View HeaderIslamicEducation = ViewBindings.findChildViewById(rootView, id);
      if (HeaderIslamicEducation == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a fault inside the header layout
      // surfaces before pagerSalah or tvStartingSupplication are checked.
      DarkThemeHeaderBinding binding_HeaderIslamicEducation = DarkThemeHeaderBinding.bind(HeaderIslamicEducation);

      id = R.id.llAdView;
      View llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }
      BannerAdBinding binding_llAdView = BannerAdBinding.bind(llAdView);

      id = R.id.pagerSalah;
      // Only a null result counts as missing; a view found under this id but of another class
      // fails on the generic cast instead.
      ViewPager2 pagerSalah = ViewBindings.findChildViewById(rootView, id);
      if (pagerSalah == null) {
        break missingId;
      }

      id = R.id.tvStartingSupplication;
      AppCompatTextView tvStartingSupplication = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingSupplication == null) {
        break missingId;
      }

      // Each argument is known to be non-null at this point, which is what the @NonNull fields
      // rely on.
      return new ActivitySalahDetailBinding((LinearLayoutCompat) rootView,
          binding_HeaderIslamicEducation, binding_llAdView, pagerSalah, tvStartingSupplication);
    }
    // getResourceName converts the numeric id left in id into its resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
