/*
 * Wraps an inflated dialog_book_library layout and exposes its root and six child views as typed
 * final fields. Both inflate overloads end in bind, which looks up every child once and builds the
 * instance through the private constructor. A missing child makes bind throw rather than return a
 * binding with null fields, so every public field is non-null once construction succeeds.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class DialogBookLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnOpenBook;

  @NonNull
  public final AppCompatImageView ivBookLibrary;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LinearLayoutCompat llShareBook;

  @NonNull
  public final AppCompatTextView tvBookAuthor;

  @NonNull
  public final AppCompatTextView tvBookName;

  private DialogBookLibraryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnOpenBook, @NonNull AppCompatImageView ivBookLibrary,
      @NonNull AppCompatImageView ivCancel, @NonNull LinearLayoutCompat llShareBook,
      @NonNull AppCompatTextView tvBookAuthor, @NonNull AppCompatTextView tvBookName) {
    this.rootView = rootView;
    this.btnOpenBook = btnOpenBook;
    this.ivBookLibrary = ivBookLibrary;
    this.ivCancel = ivCancel;
    this.llShareBook = llShareBook;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent without adding it; the add is done explicitly below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_book_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookLibraryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so lookups run in field order
    // and the first missing view is the one reported. If ivCancel and tvBookName were both absent,
    // the message names ivCancel.
    missingId: {
      id = R.id.btnOpenBook;
      AppCompatButton btnOpenBook = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBook == null) {
        break missingId;
      }

      id = R.id.ivBookLibrary;
      AppCompatImageView ivBookLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivBookLibrary == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llShareBook;
      LinearLayoutCompat llShareBook = ViewBindings.findChildViewById(rootView, id);
      if (llShareBook == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      AppCompatTextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      return new DialogBookLibraryBinding((LinearLayoutCompat) rootView, btnOpenBook, ivBookLibrary,
          ivCancel, llShareBook, tvBookAuthor, tvBookName);
    }
    // getResourceName gives the package-qualified form of the id, ending in id/ followed by the
    // entry name, such as id/btnOpenBook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
