/*
 * Binds the row_dua_data layout, a LinearLayout with two text views, to typed references. inflate
 * builds the row and hands its root to bind. bind looks up both text views and returns a binding
 * only when both exist; otherwise it throws, naming the id that was not found.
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

public final class RowDuaDataBinding implements ViewBinding {
  /**
   * Row root; bind requires the given view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDuaId;

  @NonNull
  public final TextView txtDuaTitle;

  private RowDuaDataBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDuaId,
      @NonNull TextView txtDuaTitle) {
    this.rootView = rootView;
    this.txtDuaId = txtDuaId;
    this.txtDuaTitle = txtDuaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDuaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDuaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; the row is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_dua_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDuaDataBinding bind(@NonNull View rootView) {
    int id;
    // The id text is checked before the title, so if both are absent the message names the id
    // text's id.
    missingId: {
      id = R.id.txt_dua_id;
      TextView txtDuaId = ViewBindings.findChildViewById(rootView, id);
      if (txtDuaId == null) {
        break missingId;
      }

      id = R.id.txt_dua_title;
      TextView txtDuaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDuaTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new RowDuaDataBinding((LinearLayout) rootView, txtDuaId, txtDuaTitle);
    }
    // The name of the failing resource id is appended to the message; an id with no resource name
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
