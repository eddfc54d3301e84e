/*
 * Binds the qcp_zakat layout to typed references for its list screen: a banner ad container, an
 * image, a LinearLayout, a ListView and a no-data text. inflate produces the view tree and hands
 * its root to bind. bind resolves every child by id and returns an instance only when all of them
 * are present, so holders of an instance can use every field without null checks.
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

public final class QcpZakatBinding implements ViewBinding {
  /**
   * The root that bind received, kept as a LinearLayout by a cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerAdBinding adContainerView;

  @NonNull
  public final ImageView imgNoreults;

  @NonNull
  public final LinearLayout llZakat;

  @NonNull
  public final ListView lstZakat;

  @NonNull
  public final TextView txtNoData;

  private QcpZakatBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAdBinding adContainerView, @NonNull ImageView imgNoreults,
      @NonNull LinearLayout llZakat, @NonNull ListView lstZakat, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.imgNoreults = imgNoreults;
    this.llZakat = llZakat;
    this.lstZakat = lstZakat;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcpZakatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that creates a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcpZakatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, attaching happens only through the explicit addView
    // call, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.qcp_zakat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcpZakatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first absent view breaks out with its id still stored, and
    // the exception below reports that id.
    missingId: {
      id = R.id.adContainerView;
      View adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }
      // Only the ad container is wrapped in a nested binding; the other four children are stored
      // as the plain views that were found.
      BannerAdBinding binding_adContainerView = BannerAdBinding.bind(adContainerView);

      id = R.id.imgNoreults;
      ImageView imgNoreults = ViewBindings.findChildViewById(rootView, id);
      if (imgNoreults == null) {
        break missingId;
      }

      id = R.id.ll_zakat;
      LinearLayout llZakat = ViewBindings.findChildViewById(rootView, id);
      if (llZakat == null) {
        break missingId;
      }

      id = R.id.lst_zakat;
      ListView lstZakat = ViewBindings.findChildViewById(rootView, id);
      if (lstZakat == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new QcpZakatBinding((LinearLayout) rootView, binding_adContainerView, imgNoreults,
          llZakat, lstZakat, txtNoData);
    }
    // Builds the error from the resource name of the id that was not found, for example the name
    // of the list's id if only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
