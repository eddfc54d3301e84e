/*
 * Holds direct references to the views of the finder details layout, resolved once by id so
 * callers avoid repeated lookups. Either inflate creates the tree and hands it to bind. bind
 * checks the views in a fixed order: the details include, then the header include, then the map
 * container. Each include is wrapped in its own binding class. The first view it cannot find stops
 * the process with a NullPointerException that names that resource.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityFinderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView: the root itself, exposed under its layout id.
   */
  @NonNull
  public final LinearLayout RootView;

  @NonNull
  public final FinderDetailsViewBinding llFinderDetailview;

  @NonNull
  public final DarkThemeHeaderBinding llHeaderFinderDetailview;

  /**
   * Plain container looked up by id; the layout holds no further view references for its contents.
   */
  @NonNull
  public final LinearLayout llMapfrgment;

  private ActivityFinderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RootView, @NonNull FinderDetailsViewBinding llFinderDetailview,
      @NonNull DarkThemeHeaderBinding llHeaderFinderDetailview,
      @NonNull LinearLayout llMapfrgment) {
    this.rootView = rootView;
    this.RootView = RootView;
    this.llFinderDetailview = llFinderDetailview;
    this.llHeaderFinderDetailview = llHeaderFinderDetailview;
    this.llMapfrgment = llMapfrgment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are built for it; attaching is done by hand,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_finder_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      LinearLayout RootView = (LinearLayout) rootView;

      id = R.id.ll_finder_detailview;
      View llFinderDetailview = ViewBindings.findChildViewById(rootView, id);
      if (llFinderDetailview == null) {
        break missingId;
      }
      // The found view is the root of the included layout; its own bind checks that layout's
      // children and may throw in turn.
      FinderDetailsViewBinding binding_llFinderDetailview = FinderDetailsViewBinding.bind(llFinderDetailview);

      id = R.id.ll_header_finder_detailview;
      View llHeaderFinderDetailview = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderFinderDetailview == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_llHeaderFinderDetailview = DarkThemeHeaderBinding.bind(llHeaderFinderDetailview);

      id = R.id.ll_mapfrgment;
      LinearLayout llMapfrgment = ViewBindings.findChildViewById(rootView, id);
      if (llMapfrgment == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the new instance is
      // non-null.
      return new ActivityFinderDetailsBinding((LinearLayout) rootView, RootView,
          binding_llFinderDetailview, binding_llHeaderFinderDetailview, llMapfrgment);
    }
    // getResourceName converts the numeric id of the missing view into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
