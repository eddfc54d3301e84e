/*
 * Binds the qcp_tasbeeh layout to typed references for its views. inflate builds the view tree
 * from the layout, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required child by id and returns an instance only when all five are found. The banner ad
 * container and the header are wrapped in their own binding objects, so callers reach the views
 * inside them through those nested bindings rather than through this class.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class QcpTasbeehBinding implements ViewBinding {
  /**
   * Holds the root of the inflated layout and is returned by getRoot. bind casts the view it
   * receives to LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerAdBinding adContainerView;

  @NonNull
  public final ImageView imgAddTasbeeh;

  @NonNull
  public final DarkThemeHeaderBinding llHeaderTasbih;

  @NonNull
  public final ListView lstTasbeeh;

  @NonNull
  public final TextView txtNoData;

  private QcpTasbeehBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAdBinding adContainerView, @NonNull ImageView imgAddTasbeeh,
      @NonNull DarkThemeHeaderBinding llHeaderTasbih, @NonNull ListView lstTasbeeh,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.imgAddTasbeeh = imgAddTasbeeh;
    this.llHeaderTasbih = llHeaderTasbih;
    this.lstTasbeeh = lstTasbeeh;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpTasbeehBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpTasbeehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachToRoot is
    // always false and attaching is done by hand below. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qcp_tasbeeh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpTasbeehBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break out of this labeled block
    // leaves id holding the first id not found. The ids are tried in this order: ad container, add
    // image, header, list, no-data text.
    missingId: {
      id = R.id.adContainerView;
      View adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }
      // The found view is bound again as a BannerAdBinding, which runs that class's own
      // required-view checks.
      BannerAdBinding binding_adContainerView = BannerAdBinding.bind(adContainerView);

      id = R.id.img_add_tasbeeh;
      ImageView imgAddTasbeeh = ViewBindings.findChildViewById(rootView, id);
      if (imgAddTasbeeh == null) {
        break missingId;
      }

      id = R.id.ll_header_tasbih;
      View llHeaderTasbih = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderTasbih == null) {
        break missingId;
      }
      DarkThemeHeaderBinding binding_llHeaderTasbih = DarkThemeHeaderBinding.bind(llHeaderTasbih);

      id = R.id.lst_tasbeeh;
      ListView lstTasbeeh = ViewBindings.findChildViewById(rootView, id);
      if (lstTasbeeh == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      return new QcpTasbeehBinding((LinearLayout) rootView, binding_adContainerView, imgAddTasbeeh,
          binding_llHeaderTasbih, lstTasbeeh, txtNoData);
    }
    // Only reached through a break. getResourceName turns the int id into its resource name for
    // the message, and throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
