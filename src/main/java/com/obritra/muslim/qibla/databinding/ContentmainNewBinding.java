/*
 * Binds the contentmain_new layout, whose root is a LinearLayout, to typed fields for a container
 * frame, two image views, a header LinearLayout and a title text view. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind, and
 * both inflate paths end in bind. bind looks up every required child by id and builds the holder
 * only if all are present, so the layout and this class must keep the same ids.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ContentmainNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgOptionFragment;

  @NonNull
  public final LinearLayout llHeaderMain;

  @NonNull
  public final TextView txtHeaderTitle;

  private ContentmainNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgOptionFragment,
      @NonNull LinearLayout llHeaderMain, @NonNull TextView txtHeaderTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgBackArrow = imgBackArrow;
    this.imgOptionFragment = imgOptionFragment;
    this.llHeaderMain = llHeaderMain;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentmainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentmainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root,
    // while adding it stays under the caller's control; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.contentmain_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentmainNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first child not
    // found; for example, if img_back_arrow is absent the block exits there and the remaining
    // three lookups never run.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_back_arrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.img_option_fragment;
      AppCompatImageView imgOptionFragment = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionFragment == null) {
        break missingId;
      }

      id = R.id.ll_header_main;
      LinearLayout llHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMain == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ContentmainNewBinding((LinearLayout) rootView, container, imgBackArrow,
          imgOptionFragment, llHeaderMain, txtHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
