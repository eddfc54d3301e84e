/*
 * Gives typed access to the history screen's root and to the FrameLayout container and included
 * header that bind looks up. inflate creates the tree from R.layout.activity_history, adds it to a
 * parent only on request, then delegates to bind. The container is checked before the header, and
 * the first absent id is named in a NullPointerException. The header view is not exposed directly
 * but wrapped in a HeaderBinding.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * FrameLayout found by R.id.container; this class puts nothing in it, so its content comes from
   * the caller.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HeaderBinding header;

  private ActivityHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout container, @NonNull HeaderBinding header) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the header's outer view is found here; HeaderBinding.bind resolves the views inside
      // it.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // The root must be a LinearLayoutCompat; any other root type fails the cast with
      // ClassCastException rather than the missing-view message.
      return new ActivityHistoryBinding((LinearLayoutCompat) rootView, container, binding_header);
    }
    // Example message: "Missing required view with ID: com.obritra.muslim.qibla:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
