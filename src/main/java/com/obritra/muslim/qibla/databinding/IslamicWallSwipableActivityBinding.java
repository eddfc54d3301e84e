/*
 * Binds the islamic_wall_swipable_activity layout, whose top view is a ConstraintLayout, to two
 * typed fields: an AppCompatImageView and a ViewPager2. inflate builds the tree, and bind resolves
 * both ids in order, throwing a NullPointerException with the name of the first one missing.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obritra.muslim.qibla.R;

public final class IslamicWallSwipableActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAddPost;

  @NonNull
  public final ViewPager2 pager;

  private IslamicWallSwipableActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAddPost, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.imgAddPost = imgAddPost;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IslamicWallSwipableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IslamicWallSwipableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own top view for bind. Attaching follows by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.islamic_wall_swipable_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IslamicWallSwipableActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgAddPost;
      AppCompatImageView imgAddPost = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPost == null) {
        break missingId;
      }

      // The ViewPager2 is stored without an adapter, so the caller has to set one for any page to
      // appear.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout top view, and a different root type throws
      // ClassCastException.
      return new IslamicWallSwipableActivityBinding((ConstraintLayout) rootView, imgAddPost, pager);
    }
    // For a missing pager the message ends in id/pager. imgAddPost is checked first, so it is the
    // one named if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
