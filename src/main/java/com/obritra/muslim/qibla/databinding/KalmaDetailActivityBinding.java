/*
 * Wraps the kalma detail screen layout so callers reach its header, container and three text views
 * as typed fields instead of looking each one up by id. Both inflate methods build the view tree
 * and hand its root to bind. bind finds every required child and either returns a filled binding
 * or throws, naming the first id it could not find. The root view is kept privately for getRoot
 * and also serves as llMainKalima.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class KalmaDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the header's own binding, made by DarkThemeHeaderBinding.bind from the found header
   * view, so callers reach the header's views through it rather than through a raw View.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderSixkalimadetails;

  /**
   * The same object as rootView, since bind casts the root for this field instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout llMainKalima;

  @NonNull
  public final TextView txtKalmaAr;

  @NonNull
  public final TextView txtKalmaEn;

  @NonNull
  public final TextView txtKalmaMeaning;

  private KalmaDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DarkThemeHeaderBinding llHeaderSixkalimadetails,
      @NonNull LinearLayout llMainKalima, @NonNull TextView txtKalmaAr,
      @NonNull TextView txtKalmaEn, @NonNull TextView txtKalmaMeaning) {
    this.rootView = rootView;
    this.llHeaderSixkalimadetails = llHeaderSixkalimadetails;
    this.llMainKalima = llMainKalima;
    this.txtKalmaAr = txtKalmaAr;
    this.txtKalmaEn = txtKalmaEn;
    this.txtKalmaMeaning = txtKalmaMeaning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KalmaDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KalmaDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's own root rather than
    // parent; attaching is done by hand below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.kalma_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KalmaDetailActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_header_sixkalimadetails;
      View llHeaderSixkalimadetails = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderSixkalimadetails == null) {
        break missingId;
      }
      // Only reached once the header view exists, so the header binding is never built from null.
      DarkThemeHeaderBinding binding_llHeaderSixkalimadetails = DarkThemeHeaderBinding.bind(llHeaderSixkalimadetails);

      // The root is used directly with no lookup; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      LinearLayout llMainKalima = (LinearLayout) rootView;

      id = R.id.txt_kalma_ar;
      TextView txtKalmaAr = ViewBindings.findChildViewById(rootView, id);
      if (txtKalmaAr == null) {
        break missingId;
      }

      id = R.id.txt_kalma_en;
      TextView txtKalmaEn = ViewBindings.findChildViewById(rootView, id);
      if (txtKalmaEn == null) {
        break missingId;
      }

      id = R.id.txt_kalma_meaning;
      TextView txtKalmaMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtKalmaMeaning == null) {
        break missingId;
      }

      return new KalmaDetailActivityBinding((LinearLayout) rootView,
          binding_llHeaderSixkalimadetails, llMainKalima, txtKalmaAr, txtKalmaEn,
          txtKalmaMeaning);
    }
    // getResourceName turns the numeric id into its resource name, so a missing txt_kalma_en gives
    // a message ending in id/txt_kalma_en.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
