/*
 * Binds the greeting list screen: an included header and a RecyclerView. bind finds both by id,
 * the header first, and wraps the header in DarkThemeHeaderBinding. The first missing view stops
 * it with an exception that names it. inflate creates the view tree and then defers to bind.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityGreetingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the header include inside this layout, looked up by the id ll_header_fullimage.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderFullimage;

  /**
   * List view found by id; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView lstGreetings;

  private ActivityGreetingListBinding(@NonNull LinearLayout rootView,
      @NonNull DarkThemeHeaderBinding llHeaderFullimage, @NonNull RecyclerView lstGreetings) {
    this.rootView = rootView;
    this.llHeaderFullimage = llHeaderFullimage;
    this.lstGreetings = lstGreetings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters; attaching is manual, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_greeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ll_header_fullimage;
      View llHeaderFullimage = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderFullimage == null) {
        break missingId;
      }
      // Wraps the header include's root; that binding's own bind may throw for views missing
      // inside the header.
      DarkThemeHeaderBinding binding_llHeaderFullimage = DarkThemeHeaderBinding.bind(llHeaderFullimage);

      id = R.id.lst_greetings;
      // Typed lookup: a view at this id that is not a RecyclerView fails with ClassCastException.
      RecyclerView lstGreetings = ViewBindings.findChildViewById(rootView, id);
      if (lstGreetings == null) {
        break missingId;
      }

      // Reached only when both views were found, so neither field of the new instance is null.
      return new ActivityGreetingListBinding((LinearLayout) rootView, binding_llHeaderFullimage,
          lstGreetings);
    }
    // getResourceName turns the numeric id of the missing view into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
