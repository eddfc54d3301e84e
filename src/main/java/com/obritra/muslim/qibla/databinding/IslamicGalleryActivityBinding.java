/*
 * Connects the islamic_gallery_activity layout to typed fields. inflate builds the view tree and
 * hands its top view to bind, which looks up the header and the GridView by id and keeps them in a
 * final holder that never changes. Any id that cannot be found stops bind with a
 * NullPointerException naming it, so a caller gets either a fully populated binding or none.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class IslamicGalleryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DarkThemeHeaderBinding llHeaderIslamicgallery;

  @NonNull
  public final GridView recylviewImages;

  private IslamicGalleryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DarkThemeHeaderBinding llHeaderIslamicgallery,
      @NonNull GridView recylviewImages) {
    this.rootView = rootView;
    this.llHeaderIslamicgallery = llHeaderIslamicgallery;
    this.recylviewImages = recylviewImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IslamicGalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IslamicGalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own top view rather
    // than parent, which bind needs. Attaching is done by hand next, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.islamic_gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IslamicGalleryActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_header_islamicgallery;
      View llHeaderIslamicgallery = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderIslamicgallery == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_llHeaderIslamicgallery = DarkThemeHeaderBinding.bind(llHeaderIslamicgallery);

      id = R.id.recylview_images;
      GridView recylviewImages = ViewBindings.findChildViewById(rootView, id);
      if (recylviewImages == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, else a ClassCastException is
      // thrown.
      return new IslamicGalleryActivityBinding((LinearLayout) rootView,
          binding_llHeaderIslamicgallery, recylviewImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
