/*
 * Binds the subscription screen layout: close controls, a remove-ads image, a lifetime option card
 * with label, value and divider, and purchase and tap-here texts, under a LinearLayout root.
 * inflate builds the tree and bind looks up nine children by id. bind reuses the root as a tenth
 * reference and then constructs the holder. Any absent child stops the process with an exception
 * naming its id.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class SubscriptionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dividerLifetime;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRemoveAds;

  @NonNull
  public final LinearLayout lifetimeCardView;

  @NonNull
  public final TextView lifetimeLabel;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Holds the same object that getRoot returns, because bind assigns the root to it rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout llMainSubscription;

  @NonNull
  public final TextView txtLifetimeValue;

  @NonNull
  public final TextView txtPurchase;

  @NonNull
  public final TextView txtTapHere;

  /**
   * Arguments must follow field order. rootView and llMainSubscription receive the same
   * LinearLayout.
   */
  private SubscriptionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dividerLifetime, @NonNull ImageView imgClose,
      @NonNull ImageView imgRemoveAds, @NonNull LinearLayout lifetimeCardView,
      @NonNull TextView lifetimeLabel, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llMainSubscription, @NonNull TextView txtLifetimeValue,
      @NonNull TextView txtPurchase, @NonNull TextView txtTapHere) {
    this.rootView = rootView;
    this.dividerLifetime = dividerLifetime;
    this.imgClose = imgClose;
    this.imgRemoveAds = imgRemoveAds;
    this.lifetimeCardView = lifetimeCardView;
    this.lifetimeLabel = lifetimeLabel;
    this.llClose = llClose;
    this.llMainSubscription = llMainSubscription;
    this.txtLifetimeValue = txtLifetimeValue;
    this.txtPurchase = txtPurchase;
    this.txtTapHere = txtTapHere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that root is the subscription layout itself, which bind
    // needs. Attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.subscription_activity, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow this order: divider_lifetime, imgClose, imgRemoveAds, lifetime_card_view,
      // lifetime_label, ll_close, txt_lifetime_value, txtPurchase, txt_tap_here. Ids mix snake and
      // camel case, so each constant is spelled exactly as in the layout. Only the first missing
      // id is ever reported.
      id = R.id.divider_lifetime;
      LinearLayout dividerLifetime = ViewBindings.findChildViewById(rootView, id);
      if (dividerLifetime == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgRemoveAds;
      ImageView imgRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAds == null) {
        break missingId;
      }

      id = R.id.lifetime_card_view;
      LinearLayout lifetimeCardView = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeCardView == null) {
        break missingId;
      }

      // lifetime_label and txt_lifetime_value are separate TextViews, so a caller setting text
      // must pick the right one.
      id = R.id.lifetime_label;
      TextView lifetimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeLabel == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // No lookup and no change to id happen here; the root itself is used. This step cannot take
      // the missing-view path, but it throws ClassCastException if the top view is not a
      // LinearLayout. If txt_lifetime_value is missing next, the message names txt_lifetime_value,
      // since id is reassigned just before that lookup.
      LinearLayout llMainSubscription = (LinearLayout) rootView;

      id = R.id.txt_lifetime_value;
      TextView txtLifetimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLifetimeValue == null) {
        break missingId;
      }

      id = R.id.txtPurchase;
      TextView txtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchase == null) {
        break missingId;
      }

      // Last lookup. Passing it means all nine children exist.
      id = R.id.txt_tap_here;
      TextView txtTapHere = ViewBindings.findChildViewById(rootView, id);
      if (txtTapHere == null) {
        break missingId;
      }

      // The root is cast again here, for the rootView field, after it was already cast for
      // llMainSubscription.
      return new SubscriptionActivityBinding((LinearLayout) rootView, dividerLifetime, imgClose,
          imgRemoveAds, lifetimeCardView, lifetimeLabel, llClose, llMainSubscription,
          txtLifetimeValue, txtPurchase, txtTapHere);
    }
    // getResourceName converts the id that failed into its package-qualified resource name, so the
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
