/*
 * Gives typed access to the TextViews of the user_without_login_dialog layout, whose root is a
 * LinearLayout. inflate inflates the layout without attaching it, optionally adds it to a parent,
 * then hands the root to bind. bind looks up each child in field order and throws
 * NullPointerException naming the first absent id, so a returned instance has all of its fields
 * set.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class UserWithoutLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDialogOK;

  @NonNull
  public final TextView txtLoginText;

  @NonNull
  public final TextView txtTitle;

  private UserWithoutLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtDialogOK, @NonNull TextView txtLoginText, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtDialogOK = txtDialogOK;
    this.txtLoginText = txtLoginText;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWithoutLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWithoutLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs. Attaching is
    // done afterwards by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_without_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWithoutLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids such as txt_Cancel and txt_dialog_OK keep their mixed case in R.id, while the fields
      // fold them into txtCancel and txtDialogOK.
      id = R.id.txt_Cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_dialog_OK;
      TextView txtDialogOK = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogOK == null) {
        break missingId;
      }

      id = R.id.txt_login_text;
      TextView txtLoginText = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all the lookups succeed, so a missing view is reported before
      // any ClassCastException.
      return new UserWithoutLoginDialogBinding((LinearLayout) rootView, txtCancel, txtDialogOK,
          txtLoginText, txtTitle);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
