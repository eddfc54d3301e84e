/*
 * Wraps the inflated Hajj journey details layout and holds typed references to its card, day
 * image, header, map row and five text views. inflate creates the view tree from
 * R.layout.activity_hajj_journey_details and hands it to bind. bind looks up each required child
 * by id in a fixed order and builds the holder only if every one is present. The first absent id
 * ends the lookups and is named in a NullPointerException. The header child is wrapped in its own
 * DarkThemeHeaderBinding, so callers reach its inner views through llHeaderDetails.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityHajjJourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgageDay;

  /**
   * Nested binding for the included header, built by DarkThemeHeaderBinding.bind from the child
   * found at R.id.ll_header_details.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderDetails;

  @NonNull
  public final LinearLayout llShowMap;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSubDesc;

  @NonNull
  public final TextView tvSubTitle;

  private ActivityHajjJourneyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imgageDay,
      @NonNull DarkThemeHeaderBinding llHeaderDetails, @NonNull LinearLayout llShowMap,
      @NonNull TextView tvDayDate, @NonNull TextView tvDesc, @NonNull TextView tvHistory,
      @NonNull TextView tvSubDesc, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgageDay = imgageDay;
    this.llHeaderDetails = llHeaderDetails;
    this.llShowMap = llShowMap;
    this.tvDayDate = tvDayDate;
    this.tvDesc = tvDesc;
    this.tvHistory = tvHistory;
    this.tvSubDesc = tvSubDesc;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Returns the same root view that was passed to bind, which must be the layout's top-level
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityHajjJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHajjJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false stops
    // the inflater from attaching it, so attaching happens once, below.
    View root = inflater.inflate(R.layout.activity_hajj_journey_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHajjJourneyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_view;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null instead of throwing when the id is absent.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgageDay;
      ImageView imgageDay = ViewBindings.findChildViewById(rootView, id);
      if (imgageDay == null) {
        break missingId;
      }

      id = R.id.ll_header_details;
      View llHeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderDetails == null) {
        break missingId;
      }
      // Wraps the found header view, so DarkThemeHeaderBinding.bind resolves its inner views
      // before the remaining lookups run.
      DarkThemeHeaderBinding binding_llHeaderDetails = DarkThemeHeaderBinding.bind(llHeaderDetails);

      id = R.id.llShowMap;
      LinearLayout llShowMap = ViewBindings.findChildViewById(rootView, id);
      if (llShowMap == null) {
        break missingId;
      }

      id = R.id.tvDayDate;
      TextView tvDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvSubDesc;
      TextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast needs the root to be a LinearLayout;
      // any other root type throws ClassCastException instead of the missing-view error.
      return new ActivityHajjJourneyDetailsBinding((LinearLayout) rootView, cardView, imgageDay,
          binding_llHeaderDetails, llShowMap, tvDayDate, tvDesc, tvHistory, tvSubDesc, tvSubTitle);
    }
    // getResourceName gives "package:type/entry", e.g. "Missing required view with ID:
    // com.obritra.muslim.qibla:id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value from the failed lookup, because every break follows its own
    // assignment. For example, a layout without tvHistory reports tvHistory even though tvDayDate
    // and tvDesc were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
