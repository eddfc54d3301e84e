/*
 * Binds the qcp_six_kalma layout, whose LinearLayout root must contain one ListView under
 * R.id.kalma_list. inflate builds the tree and passes it to bind, which either returns the binding
 * or throws NullPointerException naming the missing id.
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

public final class QcpSixKalmaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView kalmaList;

  private QcpSixKalmaBinding(@NonNull LinearLayout rootView, @NonNull ListView kalmaList) {
    this.rootView = rootView;
    this.kalmaList = kalmaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpSixKalmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpSixKalmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only if asked; passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.qcp_six_kalma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpSixKalmaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.kalma_list;
      ListView kalmaList = ViewBindings.findChildViewById(rootView, id);
      if (kalmaList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class throws
      // ClassCastException even after the list has been found.
      return new QcpSixKalmaBinding((LinearLayout) rootView, kalmaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
