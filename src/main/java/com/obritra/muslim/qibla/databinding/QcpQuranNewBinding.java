/*
 * Gives typed, non-null access to the views of the qcp_quran_new layout. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up the seven child views in a fixed order
 * and stores them with the root in one immutable instance. If any child is absent it throws
 * instead of returning a partial binding, so every public field can be used without a null check.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpQuranNewBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ListView surahList;

  @NonNull
  public final AppCompatEditText svQuran;

  @NonNull
  public final TextView tvNoBookMarks;

  @NonNull
  public final TextView txtHeaderTitle;

  private QcpQuranNewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBookmark,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivSearch,
      @NonNull ListView surahList, @NonNull AppCompatEditText svQuran,
      @NonNull TextView tvNoBookMarks, @NonNull TextView txtHeaderTitle) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.surahList = surahList;
    this.svQuran = svQuran;
    this.tvNoBookMarks = tvNoBookMarks;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpQuranNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpQuranNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the result is always the inflated root rather than
    // the parent; parent still supplies layout parameters for it. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.qcp_quran_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpQuranNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // break leaves this labeled block and falls through to the throw below, with id naming the
    // first view not found; reaching the return means all seven were found.
    missingId: {
      id = R.id.ivBookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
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

      id = R.id.surah_list;
      ListView surahList = ViewBindings.findChildViewById(rootView, id);
      if (surahList == null) {
        break missingId;
      }

      id = R.id.svQuran;
      AppCompatEditText svQuran = ViewBindings.findChildViewById(rootView, id);
      if (svQuran == null) {
        break missingId;
      }

      id = R.id.tv_no_book_marks;
      TextView tvNoBookMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBookMarks == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new QcpQuranNewBinding((LinearLayout) rootView, ivBookmark, ivCancel, ivSearch,
          surahList, svQuran, tvNoBookMarks, txtHeaderTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string, so a missing
    // surah_list is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
