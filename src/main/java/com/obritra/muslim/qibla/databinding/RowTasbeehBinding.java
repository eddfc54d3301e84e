/*
 * Binds the row_tasbeeh layout, whose LinearLayout root holds two images and three text views.
 * bind looks up each child by id in a set order and uses the root itself for linearMainRowTasbeeh,
 * so the binding carries the root under two names. A missing child ends bind with a
 * NullPointerException that names its id, and a root of another type ends it with a
 * ClassCastException.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowTasbeehBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCompass;

  @NonNull
  public final ImageView imgTasbeehType;

  /**
   * Alias of rootView, filled by bind without a search.
   */
  @NonNull
  public final LinearLayout linearMainRowTasbeeh;

  @NonNull
  public final TextView txtLastUpdate;

  @NonNull
  public final TextView txtTasbeehType;

  @NonNull
  public final TextView txtTitle;

  private RowTasbeehBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCompass, @NonNull ImageView imgTasbeehType,
      @NonNull LinearLayout linearMainRowTasbeeh, @NonNull TextView txtLastUpdate,
      @NonNull TextView txtTasbeehType, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imageViewCompass = imageViewCompass;
    this.imgTasbeehType = imgTasbeehType;
    this.linearMainRowTasbeeh = linearMainRowTasbeeh;
    this.txtLastUpdate = txtLastUpdate;
    this.txtTasbeehType = txtTasbeehType;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTasbeehBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root tag are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTasbeehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated row rather than parent. Attachment, if asked
    // for, follows by hand.
    View root = inflater.inflate(R.layout.row_tasbeeh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTasbeehBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so the throw below can name whichever view was not
    // found.
    int id;
    missingId: {
      id = R.id.imageView_compass;
      ImageView imageViewCompass = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompass == null) {
        break missingId;
      }

      id = R.id.img_tasbeeh_type;
      ImageView imgTasbeehType = ViewBindings.findChildViewById(rootView, id);
      if (imgTasbeehType == null) {
        break missingId;
      }

      // No id is set for this step because it cannot break out. id still holds the
      // img_tasbeeh_type id until the next lookup overwrites it.
      LinearLayout linearMainRowTasbeeh = (LinearLayout) rootView;

      id = R.id.txt_last_update;
      TextView txtLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdate == null) {
        break missingId;
      }

      id = R.id.txt_tasbeeh_type;
      TextView txtTasbeehType = ViewBindings.findChildViewById(rootView, id);
      if (txtTasbeehType == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new RowTasbeehBinding((LinearLayout) rootView, imageViewCompass, imgTasbeehType,
          linearMainRowTasbeeh, txtLastUpdate, txtTasbeehType, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
