/*
 * Binds the post_uploded_successfully_dialog layout, a LinearLayout root holding two text views,
 * into final fields. inflate builds the tree and forwards it to bind. bind finds txt_OK and then
 * txt_post_text and throws if either is absent. The private constructor runs only after both are
 * found.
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

public final class PostUplodedSuccessfullyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOK;

  @NonNull
  public final TextView txtPostText;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private PostUplodedSuccessfullyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtOK, @NonNull TextView txtPostText) {
    this.rootView = rootView;
    this.txtOK = txtOK;
    this.txtPostText = txtPostText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostUplodedSuccessfullyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which gives a detached tree whose root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostUplodedSuccessfullyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog layout's root, not parent. That
    // root is what bind casts.
    View root = inflater.inflate(R.layout.post_uploded_successfully_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostUplodedSuccessfullyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // txt_OK is checked first, so if both views are missing the error names txt_OK.
      id = R.id.txt_OK;
      TextView txtOK = ViewBindings.findChildViewById(rootView, id);
      if (txtOK == null) {
        break missingId;
      }

      id = R.id.txt_post_text;
      TextView txtPostText = ViewBindings.findChildViewById(rootView, id);
      if (txtPostText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException.
      return new PostUplodedSuccessfullyDialogBinding((LinearLayout) rootView, txtOK, txtPostText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
