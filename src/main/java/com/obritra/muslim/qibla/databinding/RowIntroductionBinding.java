/*
 * Binds the row_introduction layout, a ConstraintLayout root holding one image and one title, to
 * typed fields. Both inflate overloads end in bind. bind requires ivIntroductionImage and then
 * tvIntroductionTitle, and only then constructs the binding, so both public fields are non-null on
 * any instance.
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

public final class RowIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIntroductionImage;

  @NonNull
  public final AppCompatTextView tvIntroductionTitle;

  /**
   * Private; only bind creates instances, after both children were found.
   */
  private RowIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIntroductionImage,
      @NonNull AppCompatTextView tvIntroductionTitle) {
    this.rootView = rootView;
    this.ivIntroductionImage = ivIntroductionImage;
    this.tvIntroductionTitle = tvIntroductionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is built detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment happens below only on request. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the title, so when both are absent, the error names
      // ivIntroductionImage.
      id = R.id.ivIntroductionImage;
      AppCompatImageView ivIntroductionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroductionImage == null) {
        break missingId;
      }

      id = R.id.tvIntroductionTitle;
      AppCompatTextView tvIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed. A root of another
      // type throws a ClassCastException here.
      return new RowIntroductionBinding((ConstraintLayout) rootView, ivIntroductionImage,
          tvIntroductionTitle);
    }
    // Converts the failed id to its full resource name, such as
    // com.obritra.muslim.qibla:id/tvIntroductionTitle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
