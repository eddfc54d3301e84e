/*
 * Wraps the Hajj journey list item layout, giving typed fields for its card, icon, description
 * container and four text views. inflate creates the views, optionally adds them to a parent, and
 * then calls bind. bind looks up all seven children in field order and stops at the first one
 * absent. The root LinearLayout is held privately and returned by getRoot.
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

public final class ListHajjJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  /**
   * A LinearLayout found by id beneath the root, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llDescText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMainSubTitle;

  @NonNull
  public final TextView tvMainTitle;

  private ListHajjJourneyBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView icon, @NonNull LinearLayout llDescText, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView tvMainSubTitle, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.llDescText = llDescText;
    this.subtitle = subtitle;
    this.title = title;
    this.tvMainSubTitle = tvMainSubTitle;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHajjJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHajjJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's own root, not parent;
    // attachToParent still allows insertion through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_hajj_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHajjJourneyBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several children are missing the error names the
      // earliest, for example card_view before icon.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById searches the views under rootView and not rootView itself, so only a
      // child carrying the icon id passes this check.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_desc_text;
      LinearLayout llDescText = ViewBindings.findChildViewById(rootView, id);
      if (llDescText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_main_sub_title;
      TextView tvMainSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the root cast still requires a LinearLayout
      // root.
      return new ListHajjJourneyBinding((LinearLayout) rootView, cardView, icon, llDescText,
          subtitle, title, tvMainSubTitle, tvMainTitle);
    }
    // Resolves the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
