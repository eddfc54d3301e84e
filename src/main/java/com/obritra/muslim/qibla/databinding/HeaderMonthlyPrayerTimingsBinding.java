/*
 * Gives typed access to a header layout whose root is a ConstraintLayout and which has six
 * required children found by id. inflate creates the view and passes it to bind. bind checks the
 * children in a fixed order and throws, naming the first one absent, so a binding is returned only
 * when every view is present.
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

public final class HeaderMonthlyPrayerTimingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLyt;

  @NonNull
  public final AppCompatImageView imgArrowLeft;

  @NonNull
  public final AppCompatImageView imgArrowRight;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ConstraintLayout llHeaderContainer;

  @NonNull
  public final AppCompatTextView txtHeaderTitle;

  @NonNull
  public final AppCompatTextView txtMonthYear;

  private HeaderMonthlyPrayerTimingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLyt, @NonNull AppCompatImageView imgArrowLeft,
      @NonNull AppCompatImageView imgArrowRight, @NonNull AppCompatImageView imgBack,
      @NonNull ConstraintLayout llHeaderContainer, @NonNull AppCompatTextView txtHeaderTitle,
      @NonNull AppCompatTextView txtMonthYear) {
    this.rootView = rootView;
    this.headerLyt = headerLyt;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
    this.imgBack = imgBack;
    this.llHeaderContainer = llHeaderContainer;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtMonthYear = txtMonthYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMonthlyPrayerTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMonthlyPrayerTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so only layout parameters come from it. Attaching is
    // done below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.header_monthly_prayer_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMonthlyPrayerTimingsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is headerLyt, imgArrowLeft, imgArrowRight, imgBack, txtHeaderTitle,
    // txtMonthYear. Suppose the first four are present and txtHeaderTitle is absent. Then id still
    // holds R.id.txtHeaderTitle at the break, and the message names it even if txtMonthYear is
    // also missing.
    missingId: {
      id = R.id.headerLyt;
      ConstraintLayout headerLyt = ViewBindings.findChildViewById(rootView, id);
      if (headerLyt == null) {
        break missingId;
      }

      id = R.id.imgArrowLeft;
      AppCompatImageView imgArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLeft == null) {
        break missingId;
      }

      id = R.id.imgArrowRight;
      AppCompatImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot trigger the missing-id
      // path; it refers to the same object as rootView.
      ConstraintLayout llHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.txtHeaderTitle;
      AppCompatTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtMonthYear;
      AppCompatTextView txtMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthYear == null) {
        break missingId;
      }

      // This repeats the cast used for the container. A root of any other type would already have
      // thrown ClassCastException there.
      return new HeaderMonthlyPrayerTimingsBinding((ConstraintLayout) rootView, headerLyt,
          imgArrowLeft, imgArrowRight, imgBack, llHeaderContainer, txtHeaderTitle, txtMonthYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException even though the cause is a missing view, so
    // callers that catch by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
