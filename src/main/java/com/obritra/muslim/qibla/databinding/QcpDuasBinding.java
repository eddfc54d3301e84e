/*
 * Binds the qcp_duas layout: a ListView, two image views and an AppCompatEditText under a
 * LinearLayout root. inflate creates the tree and forwards it to bind. bind finds the four views
 * in order and throws a NullPointerException naming the first missing one. Only when all four are
 * present does the private constructor build the binding.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpDuasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView duaLst;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Declared as AppCompatEditText, so bind fails with a ClassCastException if the view with id
   * svDuas is of an unrelated type.
   */
  @NonNull
  public final AppCompatEditText svDuas;

  private QcpDuasBinding(@NonNull LinearLayout rootView, @NonNull ListView duaLst,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatEditText svDuas) {
    this.rootView = rootView;
    this.duaLst = duaLst;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.svDuas = svDuas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpDuasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpDuasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching. When attachToParent is true the root is added by
    // hand afterwards, so bind still receives the layout's root.
    View root = inflater.inflate(R.layout.qcp_duas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpDuasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Checks run in the order dua_lst, ivCancel, ivSearch, svDuas. If ivSearch and svDuas are
      // both missing, ivSearch is reported.
      id = R.id.dua_lst;
      ListView duaLst = ViewBindings.findChildViewById(rootView, id);
      if (duaLst == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.svDuas;
      AppCompatEditText svDuas = ViewBindings.findChildViewById(rootView, id);
      if (svDuas == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Every view passed here has already passed its null
      // check.
      return new QcpDuasBinding((LinearLayout) rootView, duaLst, ivCancel, ivSearch, svDuas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
