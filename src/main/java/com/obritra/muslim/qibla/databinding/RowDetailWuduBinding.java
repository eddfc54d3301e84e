/*
 * Binds the row_detail_wudu layout, a LinearLayoutCompat holding a card, an image and a detail
 * text, to typed references. inflate creates the tree and passes its root to bind. bind fetches
 * the three children by id and builds the binding only if all of them are present; otherwise it
 * throws, naming the first id not found.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowDetailWuduBinding implements ViewBinding {
  /**
   * Returned by getRoot; for a binding made through inflate, this is the view that inflate
   * created.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvIMGWudu;

  @NonNull
  public final AppCompatImageView ivWuduImages;

  @NonNull
  public final AppCompatTextView tvWuduDetail;

  private RowDetailWuduBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cvIMGWudu,
      @NonNull AppCompatImageView ivWuduImages, @NonNull AppCompatTextView tvWuduDetail) {
    this.rootView = rootView;
    this.cvIMGWudu = cvIMGWudu;
    this.ivWuduImages = ivWuduImages;
    this.tvWuduDetail = tvWuduDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDetailWuduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDetailWuduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_detail_wudu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDetailWuduBinding bind(@NonNull View rootView) {
    int id;
    // The card id is tried first, then the image, then the text. A break keeps the id that failed
    // in id, for the message after the block.
    missingId: {
      id = R.id.cvIMGWudu;
      CardView cvIMGWudu = ViewBindings.findChildViewById(rootView, id);
      if (cvIMGWudu == null) {
        break missingId;
      }

      id = R.id.ivWuduImages;
      AppCompatImageView ivWuduImages = ViewBindings.findChildViewById(rootView, id);
      if (ivWuduImages == null) {
        break missingId;
      }

      id = R.id.tvWuduDetail;
      AppCompatTextView tvWuduDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWuduDetail == null) {
        break missingId;
      }

      // Only reached when the card, image and text were all found; the root is cast to
      // LinearLayoutCompat.
      return new RowDetailWuduBinding((LinearLayoutCompat) rootView, cvIMGWudu, ivWuduImages,
          tvWuduDetail);
    }
    // Builds the message from the resource name of the id that was not found and throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
