/*
 * Binds the row_gallery layout, a LinearLayout root with a single required image child, to typed
 * fields. The inflate methods create the views and pass the root to bind, which builds the object
 * only if img_background is found.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate view: bind assigns the root itself here, so cardView and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView imgBackground;

  private RowGalleryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView imgBackground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgBackground = imgBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a non-LinearLayout root throws a ClassCastException
    // before img_background is checked.
    LinearLayout cardView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      return new RowGalleryBinding((LinearLayout) rootView, cardView, imgBackground);
    }
    // Reached only when img_background is missing, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
