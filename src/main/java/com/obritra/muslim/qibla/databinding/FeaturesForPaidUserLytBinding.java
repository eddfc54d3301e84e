/*
 * Binds features_for_paid_user_lyt and exposes only its LinearLayout root, since no child views
 * are looked up. bind checks the root for null itself and casts it, so either inflate overload
 * yields a binding whose getRoot returns the inflated layout.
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

public final class FeaturesForPaidUserLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FeaturesForPaidUserLytBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesForPaidUserLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesForPaidUserLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.features_for_paid_user_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesForPaidUserLytBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. This check is the only
    // NullPointerException bind raises explicitly, and its message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FeaturesForPaidUserLytBinding((LinearLayout) rootView);
  }
}
