/*
 * Binds the row_gallery_photo layout to typed fields for a CardView and the ImageView it shows.
 * The inflate methods create the view tree and pass the root to bind. bind requires card_main and
 * then img_gallery, and builds the object only when both exist.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView imgGallery;

  /**
   * Private; instances come only from bind after both views have been found.
   */
  private RowGalleryPhotoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardMain,
      @NonNull ImageView imgGallery) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.imgGallery = imgGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent is used only for layout parameters
    // unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.row_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card_main is checked first, so when both views are missing, the error names card_main.
      id = R.id.card_main;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.img_gallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      return new RowGalleryPhotoBinding((LinearLayout) rootView, cardMain, imgGallery);
    }
    // Names the id that failed, as a full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
