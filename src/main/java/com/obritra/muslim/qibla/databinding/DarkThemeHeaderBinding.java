/*
 * Wraps the dark_theme_header layout, whose root here is a ConstraintLayout, exposing two image
 * views and two text views as final fields. Views come from inflating through either overload or
 * from calling bind on an existing root, and both inflate forms end in bind. bind resolves
 * img_back_arrow, img_option, txt_header_title and txt_share in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class DarkThemeHeaderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type without the caller needing a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgOption;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtShare;

  private DarkThemeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgOption,
      @NonNull TextView txtHeaderTitle, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.imgOption = imgOption;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkThemeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkThemeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given, even though attaching waits
    // for the check below.
    View root = inflater.inflate(R.layout.dark_theme_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkThemeHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If img_option is missing, for example, id is left as R.id.img_option, the two text-view
    // lookups are skipped, and the exception message carries that view's resource name.
    missingId: {
      id = R.id.img_back_arrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.img_option;
      AppCompatImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new DarkThemeHeaderBinding((ConstraintLayout) rootView, imgBackArrow, imgOption,
          txtHeaderTitle, txtShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
