/*
 * Gives typed access to the children of a header layout whose root is a ConstraintLayout. inflate
 * builds the view and passes it to bind, which resolves four required children by id in a fixed
 * order. If one is absent, bind throws with its name before any binding object exists.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLyt;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final ConstraintLayout llHeaderContainer;

  @NonNull
  public final AppCompatTextView txtHeaderTitle;

  private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLyt,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgInfo,
      @NonNull ConstraintLayout llHeaderContainer, @NonNull AppCompatTextView txtHeaderTitle) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.llHeaderContainer = llHeaderContainer;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout parameters.
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the break leaves the first missing id for the
    // message. If headerLyt and imgBack resolve but imgInfo does not, the message names imgInfo.
    missingId: {
      id = R.id.headerLyt;
      ConstraintLayout headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      // llHeaderContainer is the root itself, taken by cast with no lookup. It can never be
      // reported missing, and it is the same object that getRoot returns.
      ConstraintLayout llHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.txtHeaderTitle;
      AppCompatTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      return new HeaderBinding((ConstraintLayout) rootView, headerLyt, imgBack, imgInfo,
          llHeaderContainer, txtHeaderTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the error names the view
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
