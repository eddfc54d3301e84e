/*
 * Binds the views of the row_five_pillars_of_islam layout, whose root is a ConstraintLayout, to
 * typed fields. The inflate overloads create the view tree and hand it to bind. bind looks up nine
 * required children one after another and builds the object only when all are present, so every
 * public field is non-null once construction succeeds. The root is not looked up; it is only cast
 * when the constructor is called.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowFivePillarsOfIslamBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(), which narrows the ViewBinding return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLeftArrow;

  @NonNull
  public final CardView cvRightArrow;

  /**
   * A ConstraintLayout helper line that other children in this layout can be positioned against.
   * It is required like the visible views, so removing it from the XML makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivFivePillar;

  @NonNull
  public final AppCompatImageView ivFivePillarImage;

  @NonNull
  public final AppCompatImageView ivLeftArrow;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvFivePillarDetail;

  @NonNull
  public final AppCompatTextView tvFivePillarTitle;

  /**
   * Private, so bind is the only path that creates an instance. It receives views that bind has
   * already checked for null.
   */
  private RowFivePillarsOfIslamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLeftArrow, @NonNull CardView cvRightArrow, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivFivePillar, @NonNull AppCompatImageView ivFivePillarImage,
      @NonNull AppCompatImageView ivLeftArrow, @NonNull AppCompatImageView ivRightArrow,
      @NonNull AppCompatTextView tvFivePillarDetail,
      @NonNull AppCompatTextView tvFivePillarTitle) {
    this.rootView = rootView;
    this.cvLeftArrow = cvLeftArrow;
    this.cvRightArrow = cvRightArrow;
    this.guideline = guideline;
    this.ivFivePillar = ivFivePillar;
    this.ivFivePillarImage = ivFivePillarImage;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.tvFivePillarDetail = tvFivePillarDetail;
    this.tvFivePillarTitle = tvFivePillarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFivePillarsOfIslamBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFivePillarsOfIslamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, and attachment happens below only when asked. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_five_pillars_of_islam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFivePillarsOfIslamBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and stop at the first missing child. For example, if
    // ivLeftArrow is absent, the four earlier lookups succeed, id is left as R.id.ivLeftArrow, and
    // ivRightArrow and the two text views are never checked.
    missingId: {
      id = R.id.cvLeftArrow;
      CardView cvLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (cvLeftArrow == null) {
        break missingId;
      }

      id = R.id.cvRightArrow;
      CardView cvRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (cvRightArrow == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivFivePillar;
      AppCompatImageView ivFivePillar = ViewBindings.findChildViewById(rootView, id);
      if (ivFivePillar == null) {
        break missingId;
      }

      id = R.id.ivFivePillarImage;
      AppCompatImageView ivFivePillarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFivePillarImage == null) {
        break missingId;
      }

      id = R.id.ivLeftArrow;
      AppCompatImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvFivePillarDetail;
      AppCompatTextView tvFivePillarDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFivePillarDetail == null) {
        break missingId;
      }

      id = R.id.tvFivePillarTitle;
      AppCompatTextView tvFivePillarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFivePillarTitle == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed. A root that is not a
      // ConstraintLayout but has all the children therefore fails here with a ClassCastException.
      return new RowFivePillarsOfIslamBinding((ConstraintLayout) rootView, cvLeftArrow, cvRightArrow,
          guideline, ivFivePillar, ivFivePillarImage, ivLeftArrow, ivRightArrow, tvFivePillarDetail,
          tvFivePillarTitle);
    }
    // Turns the failed id into its full resource name for the message, such as
    // com.obritra.muslim.qibla:id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
