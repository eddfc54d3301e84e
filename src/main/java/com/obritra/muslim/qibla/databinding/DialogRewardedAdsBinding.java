/*
 * Binds dialog_rewarded_ads: a LinearLayout root and four AppCompatTextView children exposed as
 * final fields. inflate creates the view tree and passes it to bind, which looks up the children
 * in a fixed order and constructs the binding only when all four are found. Otherwise bind throws
 * a NullPointerException naming the first missing id. getRoot returns that root for placing on
 * screen.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class DialogRewardedAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideoStarting;

  @NonNull
  public final AppCompatTextView tvWatchNow;

  private DialogRewardedAdsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVideoStarting, @NonNull AppCompatTextView tvWatchNow) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvVideoStarting = tvVideoStarting;
    this.tvWatchNow = tvWatchNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps bind working on the layout
    // root itself. Letting the inflater attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.dialog_rewarded_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedAdsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoStarting;
      AppCompatTextView tvVideoStarting = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStarting == null) {
        break missingId;
      }

      id = R.id.tvWatchNow;
      AppCompatTextView tvWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNow == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so the constructor never receives null. The
      // root cast requires a LinearLayout.
      return new DialogRewardedAdsBinding((LinearLayout) rootView, tvClose, tvTitle,
          tvVideoStarting, tvWatchNow);
    }
    // id still holds the failing lookup. With tvVideoStarting absent, for example, getResourceName
    // turns R.id.tvVideoStarting into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
