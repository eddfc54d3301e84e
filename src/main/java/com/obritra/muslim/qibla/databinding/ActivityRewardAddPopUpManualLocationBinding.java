/*
 * Binds the manual-location variant of the reward pop-up, which has the same view set as the plain
 * reward pop-up. inflate builds the view tree from activity_reward_add_pop_up_manual_location and
 * hands the root to bind. bind checks four children in a fixed order and returns a holder whose
 * public fields are all non-null, or throws on the first gap.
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

public final class ActivityRewardAddPopUpManualLocationBinding implements ViewBinding {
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
   * Reachable only through bind, so the non-null annotations on the fields hold for every
   * instance.
   */
  private ActivityRewardAddPopUpManualLocationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRewardAddPopUpManualLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardAddPopUpManualLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps root pointing at the inflated layout, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_reward_add_pop_up_manual_location, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardAddPopUpManualLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for the root, so it cannot fail through the missing-id path. A root of
      // another type fails here with ClassCastException instead.
      LinearLayout activityMain = (LinearLayout) rootView;

      // Lookups run in the order fl_watch_now, img_close, img_reward, ll_atm_finder. If both
      // img_close and ll_atm_finder were absent, only img_close would be reported, because the
      // first break skips the remaining checks.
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

      return new ActivityRewardAddPopUpManualLocationBinding((LinearLayout) rootView, activityMain,
          flWatchNow, imgClose, imgReward, llAtmFinder);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, which makes
    // the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
