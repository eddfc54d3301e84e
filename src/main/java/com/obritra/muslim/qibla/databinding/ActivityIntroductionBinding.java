/*
 * Gives typed access to the introduction screen: a start button, a page indicator, a banner area,
 * a ViewPager2 and a detail text view. bind resolves them by id in a fixed order (button,
 * indicator, banner, pager, text). It stops at the first one absent and names it in a
 * NullPointerException. The banner view is wrapped in a BannerAdBinding, so its contents are
 * reached through llAdView. inflate only creates the tree from R.layout.activity_introduction,
 * attaches it if asked, and leaves the lookups to bind.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obritra.muslim.qibla.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnStart;

  /**
   * DotsIndicator from the viewpagerdotsindicator library; it is not linked to pagerIntroduction
   * here.
   */
  @NonNull
  public final DotsIndicator dotIndicator;

  @NonNull
  public final BannerAdBinding llAdView;

  /**
   * ViewPager2 found by id; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 pagerIntroduction;

  @NonNull
  public final AppCompatTextView tvIntroductionDetail;

  private ActivityIntroductionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnStart, @NonNull DotsIndicator dotIndicator,
      @NonNull BannerAdBinding llAdView, @NonNull ViewPager2 pagerIntroduction,
      @NonNull AppCompatTextView tvIntroductionDetail) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.dotIndicator = dotIndicator;
    this.llAdView = llAdView;
    this.pagerIntroduction = pagerIntroduction;
    this.tvIntroductionDetail = tvIntroductionDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_introduction, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnStart;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      // The lookup is generic and the assignment casts its result to DotsIndicator, so a different
      // view type at this id throws ClassCastException.
      DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.llAdView;
      View llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }
      // Only the banner's outer view is found here; BannerAdBinding.bind resolves what lies inside
      // it.
      BannerAdBinding binding_llAdView = BannerAdBinding.bind(llAdView);

      id = R.id.pagerIntroduction;
      ViewPager2 pagerIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (pagerIntroduction == null) {
        break missingId;
      }

      id = R.id.tvIntroductionDetail;
      AppCompatTextView tvIntroductionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionDetail == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the root must be a LinearLayoutCompat for the cast
      // to succeed.
      return new ActivityIntroductionBinding((LinearLayoutCompat) rootView, btnStart, dotIndicator,
          binding_llAdView, pagerIntroduction, tvIntroductionDetail);
    }
    // Example message: "Missing required view with ID: com.obritra.muslim.qibla:id/dotIndicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
