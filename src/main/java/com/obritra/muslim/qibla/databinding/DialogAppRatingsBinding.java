/*
 * Binds the dialog_app_ratings layout, pairing its LinearLayout root with a rating bar and two
 * text views, tvSubmit and tvmaybeLater. Both inflate overloads build the tree detached,
 * optionally attach it, and delegate to bind, which checks ratingBarValue, tvSubmit and
 * tvmaybeLater in order. Any missing child stops the checks and produces a NullPointerException
 * naming it, so only a complete set yields a binding.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class DialogAppRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id from the root like the text views, so the layout must give it the id
   * ratingBarValue.
   */
  @NonNull
  public final AppCompatRatingBar ratingBarValue;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvmaybeLater;

  private DialogAppRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRatingBar ratingBarValue, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvmaybeLater) {
    this.rootView = rootView;
    this.ratingBarValue = ratingBarValue;
    this.tvSubmit = tvSubmit;
    this.tvmaybeLater = tvmaybeLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still shapes the root's layout params but leaves
    // adding it to the caller.
    View root = inflater.inflate(R.layout.dialog_app_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRatingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ratingBarValue;
      AppCompatRatingBar ratingBarValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarValue == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Last check: reaching here means the rating bar and tvSubmit were found, so a failure now
      // reports tvmaybeLater.
      id = R.id.tvmaybeLater;
      AppCompatTextView tvmaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvmaybeLater == null) {
        break missingId;
      }

      return new DialogAppRatingsBinding((LinearLayout) rootView, ratingBarValue, tvSubmit,
          tvmaybeLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
