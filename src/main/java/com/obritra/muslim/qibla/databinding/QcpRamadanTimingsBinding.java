/*
 * Gives typed, non-null access to the views of the qcp_ramadan_timings layout: a LinearLayout
 * root, two image buttons, a header LinearLayout, a RecyclerView and a title. inflate creates the
 * tree and hands it to bind, which resolves the five children in order. It returns a complete
 * binding or throws on the first absent view.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpRamadanTimingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, so callers cannot replace the root this binding was built from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView ivPDFShare;

  @NonNull
  public final LinearLayout llHeaderMain;

  @NonNull
  public final RecyclerView ramdanList;

  @NonNull
  public final TextView txtHeaderTitle;

  private QcpRamadanTimingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView ivPDFShare,
      @NonNull LinearLayout llHeaderMain, @NonNull RecyclerView ramdanList,
      @NonNull TextView txtHeaderTitle) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.ivPDFShare = ivPDFShare;
    this.llHeaderMain = llHeaderMain;
    this.ramdanList = ramdanList;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpRamadanTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpRamadanTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always receives the layout's own root.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.qcp_ramadan_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpRamadanTimingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step records id before searching, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.img_back_arrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.ivPDFShare;
      AppCompatImageView ivPDFShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPDFShare == null) {
        break missingId;
      }

      id = R.id.ll_header_main;
      LinearLayout llHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMain == null) {
        break missingId;
      }

      id = R.id.ramdan_list;
      RecyclerView ramdanList = ViewBindings.findChildViewById(rootView, id);
      if (ramdanList == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new QcpRamadanTimingsBinding((LinearLayout) rootView, imgBackArrow, ivPDFShare,
          llHeaderMain, ramdanList, txtHeaderTitle);
    }
    // The message names the missing view by its resource name, e.g. the one for ramdan_list,
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
