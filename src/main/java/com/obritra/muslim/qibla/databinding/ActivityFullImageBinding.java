/*
 * Binds the full image screen: a zoomable image view and an included header. The lookup stops at
 * the first view it cannot find and throws with that view's name. Otherwise it returns the root,
 * the image and the wrapped header.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.ui.Activity.TouchViewTapZoom;

public final class ActivityFullImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's TouchViewTapZoom view, so the view with this id in the layout must be of
   * that class.
   */
  @NonNull
  public final TouchViewTapZoom image;

  @NonNull
  public final DarkThemeHeaderBinding llHeaderFullimage;

  private ActivityFullImageBinding(@NonNull LinearLayout rootView,
      @NonNull TouchViewTapZoom image, @NonNull DarkThemeHeaderBinding llHeaderFullimage) {
    this.rootView = rootView;
    this.image = image;
    this.llHeaderFullimage = llHeaderFullimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is manual and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.image;
      // Looked up first, so a layout missing both views reports the image id.
      TouchViewTapZoom image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_header_fullimage;
      View llHeaderFullimage = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderFullimage == null) {
        break missingId;
      }
      // The included header's root is wrapped in its own binding, which checks the header's
      // children.
      DarkThemeHeaderBinding binding_llHeaderFullimage = DarkThemeHeaderBinding.bind(llHeaderFullimage);

      // The root is cast to LinearLayout only after both lookups succeed; a different root type
      // throws ClassCastException.
      return new ActivityFullImageBinding((LinearLayout) rootView, image,
          binding_llHeaderFullimage);
    }
    // Converts the numeric id of the missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
