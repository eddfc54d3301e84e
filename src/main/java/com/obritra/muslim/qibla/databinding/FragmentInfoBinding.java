/*
 * Binds the fragment_info layout: inflate creates the view tree and passes it to bind. bind looks
 * up fourteen required child views by ID (one image, ten LinearLayout rows and three text views)
 * and stores them with the root LinearLayout in final fields. Callers use inflate for a new tree
 * or bind for one already inflated, then read the fields and getRoot. A missing view makes bind
 * throw, so a returned instance never holds a null field.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

/**
 * Built only by bind, since the constructor is private; the fields are filled once and never
 * reassigned.
 */
public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRemoveAds;

  @NonNull
  public final LinearLayout llContactUS;

  @NonNull
  public final LinearLayout llFollowUsOnInstagram;

  @NonNull
  public final LinearLayout llFollowUsOnTwitter;

  @NonNull
  public final LinearLayout llLicenses;

  @NonNull
  public final LinearLayout llLikeUsOnFacebook;

  @NonNull
  public final LinearLayout llMoreApps;

  @NonNull
  public final LinearLayout llRateThisApp;

  @NonNull
  public final LinearLayout llRemoveAds;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llVisitOurWebsite;

  @NonNull
  public final AppCompatTextView txtAppVersion;

  @NonNull
  public final AppCompatTextView txtMyPremiumPurchase;

  @NonNull
  public final AppCompatTextView txtPrivacy;

  /**
   * Copies each found view into its field; it does no checks of its own and relies on bind for
   * them.
   */
  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRemoveAds,
      @NonNull LinearLayout llContactUS, @NonNull LinearLayout llFollowUsOnInstagram,
      @NonNull LinearLayout llFollowUsOnTwitter, @NonNull LinearLayout llLicenses,
      @NonNull LinearLayout llLikeUsOnFacebook, @NonNull LinearLayout llMoreApps,
      @NonNull LinearLayout llRateThisApp, @NonNull LinearLayout llRemoveAds,
      @NonNull LinearLayout llShareApp, @NonNull LinearLayout llVisitOurWebsite,
      @NonNull AppCompatTextView txtAppVersion, @NonNull AppCompatTextView txtMyPremiumPurchase,
      @NonNull AppCompatTextView txtPrivacy) {
    this.rootView = rootView;
    this.imgRemoveAds = imgRemoveAds;
    this.llContactUS = llContactUS;
    this.llFollowUsOnInstagram = llFollowUsOnInstagram;
    this.llFollowUsOnTwitter = llFollowUsOnTwitter;
    this.llLicenses = llLicenses;
    this.llLikeUsOnFacebook = llLikeUsOnFacebook;
    this.llMoreApps = llMoreApps;
    this.llRateThisApp = llRateThisApp;
    this.llRemoveAds = llRemoveAds;
    this.llShareApp = llShareApp;
    this.llVisitOurWebsite = llVisitOurWebsite;
    this.txtAppVersion = txtAppVersion;
    this.txtMyPremiumPurchase = txtMyPremiumPurchase;
    this.txtPrivacy = txtPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout parameters are not resolved against any container, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; attaching is done by addView below, which throws
    // a NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order and sets id before each lookup, so the error path can
   * report the first one not found.
   */
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // break missingId skips the remaining lookups and the constructor; falling out of the block is
    // the only way to reach the throw.
    missingId: {
      id = R.id.imgRemoveAds;
      ImageView imgRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAds == null) {
        break missingId;
      }

      // Field names drop the underscores of the resource IDs: R.id.ll_ContactUS becomes
      // llContactUS and ll_follow_us_on_instagram becomes llFollowUsOnInstagram, so check both
      // forms when renaming.
      id = R.id.ll_ContactUS;
      LinearLayout llContactUS = ViewBindings.findChildViewById(rootView, id);
      if (llContactUS == null) {
        break missingId;
      }

      id = R.id.ll_follow_us_on_instagram;
      LinearLayout llFollowUsOnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUsOnInstagram == null) {
        break missingId;
      }

      id = R.id.ll_follow_us_on_twitter;
      LinearLayout llFollowUsOnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUsOnTwitter == null) {
        break missingId;
      }

      id = R.id.ll_licenses;
      LinearLayout llLicenses = ViewBindings.findChildViewById(rootView, id);
      if (llLicenses == null) {
        break missingId;
      }

      id = R.id.ll_like_us_on_facebook;
      LinearLayout llLikeUsOnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llLikeUsOnFacebook == null) {
        break missingId;
      }

      id = R.id.ll_More_Apps;
      LinearLayout llMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (llMoreApps == null) {
        break missingId;
      }

      id = R.id.ll_Rate_This_App;
      LinearLayout llRateThisApp = ViewBindings.findChildViewById(rootView, id);
      if (llRateThisApp == null) {
        break missingId;
      }

      id = R.id.ll_remove_ads;
      LinearLayout llRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAds == null) {
        break missingId;
      }

      id = R.id.ll_Share_App;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.ll_visit_our_website;
      LinearLayout llVisitOurWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llVisitOurWebsite == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      AppCompatTextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txtMyPremiumPurchase;
      AppCompatTextView txtMyPremiumPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPremiumPurchase == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      AppCompatTextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new FragmentInfoBinding((LinearLayout) rootView, imgRemoveAds, llContactUS,
          llFollowUsOnInstagram, llFollowUsOnTwitter, llLicenses, llLikeUsOnFacebook, llMoreApps,
          llRateThisApp, llRemoveAds, llShareApp, llVisitOurWebsite, txtAppVersion,
          txtMyPremiumPurchase, txtPrivacy);
    }
    // Converts the int ID to its package:id/name form, so if txt_privacy alone is absent the
    // message ends in id/txt_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
