/*
 * Binds the qcp_allah_names layout, giving typed access to a ListView and a LinearLayout container
 * under a LinearLayout root. inflate creates the tree and calls bind. bind looks up both views by
 * id and throws with the resource name of the first missing one. Only after both are found does it
 * call the private constructor.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpAllahNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root. bind requires it, so it is never null on a binding that was
   * returned.
   */
  @NonNull
  public final LinearLayout mediumRectangleView;

  @NonNull
  public final ListView nameList;

  private QcpAllahNamesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mediumRectangleView, @NonNull ListView nameList) {
    this.rootView = rootView;
    this.mediumRectangleView = mediumRectangleView;
    this.nameList = nameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpAllahNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpAllahNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent. That root is
    // what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.qcp_allah_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpAllahNamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Checked before name_list, so if both are missing the message names medium_rectangle_view.
      id = R.id.medium_rectangle_view;
      LinearLayout mediumRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangleView == null) {
        break missingId;
      }

      id = R.id.name_list;
      ListView nameList = ViewBindings.findChildViewById(rootView, id);
      if (nameList == null) {
        break missingId;
      }

      return new QcpAllahNamesBinding((LinearLayout) rootView, mediumRectangleView, nameList);
    }
    // id is the last value assigned before the break, which belongs to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
