/*
 * Wraps the reward pop-up layout so callers get typed references to its views instead of repeated
 * lookups. Both inflate overloads end in bind, which resolves every required child by id. It then
 * either builds an immutable holder or throws, naming the first id it could not find. Each call
 * yields a new object tied to its own view tree, and nothing is shared between instances.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityRewardAddPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final FrameLayout flWatchNow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final LinearLayout llAtmFinder;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * references is null.
   */
  private ActivityRewardAddPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull FrameLayout flWatchNow,
      @NonNull ImageView imgClose, @NonNull ImageView imgReward,
      @NonNull LinearLayout llAtmFinder) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.flWatchNow = flWatchNow;
    this.imgClose = imgClose;
    this.imgReward = imgReward;
    this.llAtmFinder = llAtmFinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardAddPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardAddPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflate with true returns the
    // parent rather than the new root. The parent is still passed so the root receives layout
    // parameters that match it.
    View root = inflater.inflate(R.layout.activity_reward_add_pop_up, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardAddPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as activityMain, so this cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.fl_watch_now;
      FrameLayout flWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (flWatchNow == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.ll_atm_finder;
      LinearLayout llAtmFinder = ViewBindings.findChildViewById(rootView, id);
      if (llAtmFinder == null) {
        break missingId;
      }

      return new ActivityRewardAddPopUpBinding((LinearLayout) rootView, activityMain, flWatchNow,
          imgClose, imgReward, llAtmFinder);
    }
    // id still holds the last id tried, so the message names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
