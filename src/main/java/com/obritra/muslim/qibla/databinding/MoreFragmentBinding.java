package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

/**
 * Typed references to more_fragment: the subscription icon and the grid of More-tab items.
 */
public final class MoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSubscription;

  @NonNull
  public final RecyclerView moreRecyclview;

  private MoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSubscription, @NonNull RecyclerView moreRecyclview) {
    this.rootView = rootView;
    this.imgSubscription = imgSubscription;
    this.moreRecyclview = moreRecyclview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgSubscription;
      AppCompatImageView imgSubscription = ViewBindings.findChildViewById(rootView, id);
      if (imgSubscription == null) {
        break missingId;
      }

      id = R.id.more_recyclview;
      RecyclerView moreRecyclview = ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclview == null) {
        break missingId;
      }

      return new MoreFragmentBinding((LinearLayout) rootView, imgSubscription, moreRecyclview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
