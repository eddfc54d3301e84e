/*
 * Binds fast_tracking, a LinearLayout root containing a RecyclerView and a header. bind finds the
 * RecyclerView, then finds the header view and passes it to DarkThemeHeaderBinding.bind. It stores
 * the resulting nested binding rather than the raw view, so callers reach the header's content
 * through llHeaderFastracking.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class FastTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fastTrackingList;

  /**
   * Holds a nested binding rather than a view; bind builds it from the header element's root.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderFastracking;

  private FastTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fastTrackingList,
      @NonNull DarkThemeHeaderBinding llHeaderFastracking) {
    this.rootView = rootView;
    this.fastTrackingList = fastTrackingList;
    this.llHeaderFastracking = llHeaderFastracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fast_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastTrackingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fast_tracking_list;
      RecyclerView fastTrackingList = ViewBindings.findChildViewById(rootView, id);
      if (fastTrackingList == null) {
        break missingId;
      }

      id = R.id.ll_header_fastracking;
      // Found as a plain View because only its id is known here. The nested binding below gives
      // typed access to its content.
      View llHeaderFastracking = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderFastracking == null) {
        break missingId;
      }
      // Runs only after the null check, so DarkThemeHeaderBinding.bind never receives a missing
      // header.
      DarkThemeHeaderBinding binding_llHeaderFastracking = DarkThemeHeaderBinding.bind(llHeaderFastracking);

      return new FastTrackingBinding((LinearLayout) rootView, fastTrackingList,
          binding_llHeaderFastracking);
    }
    // id is the last lookup attempted: fast_tracking_list if the list was missing, or
    // ll_header_fastracking if only the header was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
