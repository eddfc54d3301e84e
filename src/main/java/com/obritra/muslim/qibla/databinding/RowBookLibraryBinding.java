/*
 * Binds the row_book_library layout, a CardView holding an arrow image and two text views, to
 * typed references. The two inflate overloads build the row and pass its root to bind. bind finds
 * the three children by id and constructs the binding only if each one exists; otherwise it
 * throws, naming the first id it could not find.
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

public final class RowBookLibraryBinding implements ViewBinding {
  /**
   * Card at the root of the row; getRoot returns it so the caller can add it to a container or
   * attach click handling.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvBookType;

  private RowBookLibraryBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatTextView tvBookName,
      @NonNull AppCompatTextView tvBookType) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvBookName = tvBookName;
    this.tvBookType = tvBookType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBookLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBookLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the row take layout params suited to that container even though it is
    // not attached at this point.
    View root = inflater.inflate(R.layout.row_book_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBookLibraryBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order arrow, name, type. If the name view is absent, the loop breaks
    // with id set to the name's id, whether or not the type view exists.
    missingId: {
      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookType;
      AppCompatTextView tvBookType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookType == null) {
        break missingId;
      }

      // Casting to CardView requires the root passed to bind to be a CardView, which holds when
      // the view comes from the inflate methods above.
      return new RowBookLibraryBinding((CardView) rootView, ivRightArrow, tvBookName, tvBookType);
    }
    // Converts the numeric id to its resource name so the exception message identifies the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
