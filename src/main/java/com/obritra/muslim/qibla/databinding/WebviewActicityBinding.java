/*
 * Binds the webview_acticity layout: a LinearLayout root containing a FrameLayout, a WebView, a
 * ContentLoadingProgressBar and a header view wrapped in a DarkThemeHeaderBinding. inflate
 * inflates without attaching, optionally adds the root to a parent, then calls bind. bind checks
 * each child by id and throws NullPointerException naming the first absent one. The root is
 * exposed both through getRoot and as the public llMain field.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class WebviewActicityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  /**
   * Holds a nested binding object rather than a view. The header's own children are reached
   * through this field.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderWebview;

  /**
   * Refers to the same object as rootView, since both are set from the root passed to bind.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final WebView webview;

  private WebviewActicityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMain, @NonNull DarkThemeHeaderBinding llHeaderWebview,
      @NonNull LinearLayout llMain, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.llHeaderWebview = llHeaderWebview;
    this.llMain = llMain;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.webview_acticity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActicityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.ll_header_webview;
      // Looked up as a plain View, because only the binding built from it is stored.
      View llHeaderWebview = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderWebview == null) {
        break missingId;
      }
      // Runs only after the null check, so DarkThemeHeaderBinding.bind never receives null. Any
      // exception it throws is not caught here and propagates out of this bind.
      DarkThemeHeaderBinding binding_llHeaderWebview = DarkThemeHeaderBinding.bind(llHeaderWebview);

      // llMain is the root view itself, so it is taken by casting rather than by an id lookup.
      // This cast runs before the remaining lookups, so a root that is not a LinearLayout fails
      // here first.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebviewActicityBinding((LinearLayout) rootView, flMain, binding_llHeaderWebview,
          llMain, progressBar, webview);
    }
    // id holds the last id tried, which names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
