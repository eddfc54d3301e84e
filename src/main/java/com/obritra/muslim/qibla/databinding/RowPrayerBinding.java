/*
 * Holds typed references to the views of the row_prayer layout, whose top view is a CardView
 * holding an arrow image and two text views. Both inflate overloads end in bind, which looks up
 * each child by id and builds the holder only when all three are found. Callers then read the
 * public fields and use getRoot as the row's view.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowPrayerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvPrayerName;

  @NonNull
  public final AppCompatTextView tvPrayerType;

  private RowPrayerBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivRightArrow,
      @NonNull AppCompatTextView tvPrayerName, @NonNull AppCompatTextView tvPrayerType) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvPrayerName = tvPrayerName;
    this.tvPrayerType = tvPrayerType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot still lets parent supply layout params, but the call then
    // returns the inflated view itself rather than parent. That way bind receives the layout's own
    // top view, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.row_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPrayerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvPrayerName;
      AppCompatTextView tvPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerName == null) {
        break missingId;
      }

      id = R.id.tvPrayerType;
      AppCompatTextView tvPrayerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerType == null) {
        break missingId;
      }

      return new RowPrayerBinding((CardView) rootView, ivRightArrow, tvPrayerName, tvPrayerType);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. When
    // several views are absent, only the first one checked is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
