/*
 * Wraps the devider layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. Both inflate overloads end in bind, which only checks for a null root and
 * then casts it.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obritra.muslim.qibla.R;

public final class DeviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.devider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviderBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard, so a null rootView fails
    // with the message rootView instead of producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DeviderBinding((LinearLayout) rootView);
  }
}
