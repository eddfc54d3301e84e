/*
 * Binds the row_detail_salah layout to typed references for a card, an image, a NestedScrollView
 * and a detail text under a LinearLayoutCompat root. Callers obtain an instance from inflate,
 * which creates the view tree and delegates to bind, or from bind on a tree they already hold.
 * bind checks the four children in a fixed order and either returns a fully populated binding or
 * throws on the first id it cannot find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowDetailSalahBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayoutCompat because bind casts the root view to that
   * class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvIMGWudu;

  @NonNull
  public final AppCompatImageView ivSalhImages;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvSalahDetail;

  private RowDetailSalahBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cvIMGWudu,
      @NonNull AppCompatImageView ivSalhImages, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView tvSalahDetail) {
    this.rootView = rootView;
    this.cvIMGWudu = cvIMGWudu;
    this.ivSalhImages = ivSalhImages;
    this.nestedScrollView = nestedScrollView;
    this.tvSalahDetail = tvSalahDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDetailSalahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDetailSalahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separated from inflation: the inflater only borrows parent for layout params,
    // and addView runs afterwards when requested. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_detail_salah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDetailSalahBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: card, image, scroll view, text. The exception below always
    // reports the earliest absent id in that order, even if later views are absent too.
    missingId: {
      id = R.id.cvIMGWudu;
      CardView cvIMGWudu = ViewBindings.findChildViewById(rootView, id);
      if (cvIMGWudu == null) {
        break missingId;
      }

      id = R.id.ivSalhImages;
      AppCompatImageView ivSalhImages = ViewBindings.findChildViewById(rootView, id);
      if (ivSalhImages == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The scroll view is looked up by id like the other children, so it must sit beneath the
      // root rather than be the root itself.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvSalahDetail;
      AppCompatTextView tvSalahDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSalahDetail == null) {
        break missingId;
      }

      // Every required view is non-null at this point, which is what lets the fields carry
      // @NonNull.
      return new RowDetailSalahBinding((LinearLayoutCompat) rootView, cvIMGWudu, ivSalhImages,
          nestedScrollView, tvSalahDetail);
    }
    // The failing id is converted to its resource name and placed after a fixed prefix, giving a
    // message that names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
