/*
 * Gives typed access to the views of the activity_islamic_education layout: a header subtree,
 * seven CardView entries and a banner ad subtree under a LinearLayoutCompat root. Both inflate
 * overloads end in bind, which looks up each required child by id under the root. It wraps the
 * header and ad views in their own binding classes and builds an instance only once every lookup
 * succeeds. The first lookup that finds nothing stops the sequence and throws with that id's
 * resource name, so an instance never holds a null field.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityIslamicEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the result of DarkThemeHeaderBinding.bind on the header view, not the view itself.
   */
  @NonNull
  public final DarkThemeHeaderBinding HeaderIslamicEducation;

  @NonNull
  public final CardView cvCharity;

  @NonNull
  public final CardView cvFaith;

  @NonNull
  public final CardView cvFasting;

  @NonNull
  public final CardView cvHajjPilgrim;

  @NonNull
  public final CardView cvIslamSalah;

  @NonNull
  public final CardView cvSalah;

  @NonNull
  public final CardView cvWudu;

  /**
   * The ad container follows the same pattern: the stored object is the BannerAdBinding made from
   * the view found under llAdView, not the raw view.
   */
  @NonNull
  public final BannerAdBinding llAdView;

  /**
   * Private, so instances come only from bind, which checks every view before calling it.
   */
  private ActivityIslamicEducationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DarkThemeHeaderBinding HeaderIslamicEducation, @NonNull CardView cvCharity,
      @NonNull CardView cvFaith, @NonNull CardView cvFasting, @NonNull CardView cvHajjPilgrim,
      @NonNull CardView cvIslamSalah, @NonNull CardView cvSalah, @NonNull CardView cvWudu,
      @NonNull BannerAdBinding llAdView) {
    this.rootView = rootView;
    this.HeaderIslamicEducation = HeaderIslamicEducation;
    this.cvCharity = cvCharity;
    this.cvFaith = cvFaith;
    this.cvFasting = cvFasting;
    this.cvHajjPilgrim = cvHajjPilgrim;
    this.cvIslamSalah = cvIslamSalah;
    this.cvSalah = cvSalah;
    this.cvWudu = cvWudu;
    this.llAdView = llAdView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslamicEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to resolve against, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslamicEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; the add, if requested, happens on the next line, and bind
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_islamic_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslamicEducationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this labelled block leaves id
    // naming the view that was not found. Lookups run in field order, so the first absent one is
    // reported: if cvCharity is found but cvFaith is not, id is R.id.cvFaith when the block exits.
    missingId: {
      id = R.id.HeaderIslamicEducation;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      View HeaderIslamicEducation = ViewBindings.findChildViewById(rootView, id);
      if (HeaderIslamicEducation == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_HeaderIslamicEducation = DarkThemeHeaderBinding.bind(HeaderIslamicEducation);

      id = R.id.cvCharity;
      CardView cvCharity = ViewBindings.findChildViewById(rootView, id);
      if (cvCharity == null) {
        break missingId;
      }

      id = R.id.cvFaith;
      CardView cvFaith = ViewBindings.findChildViewById(rootView, id);
      if (cvFaith == null) {
        break missingId;
      }

      id = R.id.cvFasting;
      CardView cvFasting = ViewBindings.findChildViewById(rootView, id);
      if (cvFasting == null) {
        break missingId;
      }

      id = R.id.cvHajjPilgrim;
      CardView cvHajjPilgrim = ViewBindings.findChildViewById(rootView, id);
      if (cvHajjPilgrim == null) {
        break missingId;
      }

      id = R.id.cvIslamSalah;
      CardView cvIslamSalah = ViewBindings.findChildViewById(rootView, id);
      if (cvIslamSalah == null) {
        break missingId;
      }

      id = R.id.cvSalah;
      CardView cvSalah = ViewBindings.findChildViewById(rootView, id);
      if (cvSalah == null) {
        break missingId;
      }

      id = R.id.cvWudu;
      CardView cvWudu = ViewBindings.findChildViewById(rootView, id);
      if (cvWudu == null) {
        break missingId;
      }

      id = R.id.llAdView;
      View llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }
      BannerAdBinding binding_llAdView = BannerAdBinding.bind(llAdView);

      // The root is cast only here, after all children are found, so a root of another type fails
      // with ClassCastException rather than the missing-id error.
      return new ActivityIslamicEducationBinding((LinearLayoutCompat) rootView,
          binding_HeaderIslamicEducation, cvCharity, cvFaith, cvFasting, cvHajjPilgrim,
          cvIslamSalah, cvSalah, cvWudu, binding_llAdView);
    }
    // getResourceName gives the full package:type/entry name, so for the example above the message
    // ends in id/cvFaith.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
