/*
 * Maps the activity_wudu_detail layout into one object with typed fields for its header, two arrow
 * cards with their icons, an ad section, a ViewPager2 and a text view. inflate creates the tree
 * and can attach it to a parent, then passes the root to bind. bind runs seven lookups in field
 * order, wrapping the two included layouts in nested bindings as it reaches them. The first absent
 * id stops the process with a NullPointerException naming the resource, so callers either get
 * every view or none.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obritra.muslim.qibla.R;

public final class ActivityWuduDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DarkThemeHeaderBinding HeaderIslamicEducation;

  /**
   * Each arrow comes as a card plus an image view, and all four are required, so a layout lacking
   * either half of a pair cannot be bound.
   */
  @NonNull
  public final CardView cvLeftArrow;

  @NonNull
  public final CardView cvRightArrow;

  @NonNull
  public final AppCompatImageView ivLeftArrow;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  /**
   * Nested binding for the included ad section; it is built midway through bind, after the arrow
   * views are checked.
   */
  @NonNull
  public final BannerAdBinding llAdView;

  @NonNull
  public final ViewPager2 pagerWudu;

  @NonNull
  public final AppCompatTextView tvStartingSupplication;

  private ActivityWuduDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DarkThemeHeaderBinding HeaderIslamicEducation, @NonNull CardView cvLeftArrow,
      @NonNull CardView cvRightArrow, @NonNull AppCompatImageView ivLeftArrow,
      @NonNull AppCompatImageView ivRightArrow, @NonNull BannerAdBinding llAdView,
      @NonNull ViewPager2 pagerWudu, @NonNull AppCompatTextView tvStartingSupplication) {
    this.rootView = rootView;
    this.HeaderIslamicEducation = HeaderIslamicEducation;
    this.cvLeftArrow = cvLeftArrow;
    this.cvRightArrow = cvRightArrow;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.llAdView = llAdView;
    this.pagerWudu = pagerWudu;
    this.tvStartingSupplication = tvStartingSupplication;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuduDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuduDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is not told to attach, because it would then return the parent; attaching is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_wudu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuduDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.HeaderIslamicEducation;
      View HeaderIslamicEducation = ViewBindings.findChildViewById(rootView, id);
      if (HeaderIslamicEducation == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_HeaderIslamicEducation = DarkThemeHeaderBinding.bind(HeaderIslamicEducation);

      // From here, four arrow lookups each follow the same test; for example, if only ivRightArrow
      // is absent, the three earlier views are found and then dropped when the block is left.
      id = R.id.cvLeftArrow;
      CardView cvLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (cvLeftArrow == null) {
        break missingId;
      }

      id = R.id.cvRightArrow;
      CardView cvRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (cvRightArrow == null) {
        break missingId;
      }

      id = R.id.ivLeftArrow;
      AppCompatImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.llAdView;
      View llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }
      // The nested bind runs before pagerWudu is checked, so a problem inside the ad layout is
      // reported before a missing pager.
      BannerAdBinding binding_llAdView = BannerAdBinding.bind(llAdView);

      id = R.id.pagerWudu;
      // A null result means the id is absent; a view with this id of another type fails the
      // generic cast instead.
      ViewPager2 pagerWudu = ViewBindings.findChildViewById(rootView, id);
      if (pagerWudu == null) {
        break missingId;
      }

      id = R.id.tvStartingSupplication;
      AppCompatTextView tvStartingSupplication = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingSupplication == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast still throws
      // ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityWuduDetailBinding((LinearLayoutCompat) rootView,
          binding_HeaderIslamicEducation, cvLeftArrow, cvRightArrow, ivLeftArrow, ivRightArrow,
          binding_llAdView, pagerWudu, tvStartingSupplication);
    }
    // Only the id of the step that broke out is reported, even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
