/*
 * Holds the same four view references as the horizontal product row (image, title, a Button and a
 * LinearLayout shop control) but inflates them from row_product_vertical. Control runs from either
 * inflate overload into bind. bind checks the children one by one in a fixed order and constructs
 * the holder only after every lookup succeeds, so a caller never gets a binding with an unset
 * field.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class RowProductVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final LinearLayout btnShopNow;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView txtProductTitle;

  private RowProductVerticalBinding(@NonNull LinearLayout rootView, @NonNull Button btnShop,
      @NonNull LinearLayout btnShopNow, @NonNull ImageView imgProduct,
      @NonNull TextView txtProductTitle) {
    this.rootView = rootView;
    this.btnShop = btnShop;
    this.btnShopNow = btnShopNow;
    this.imgProduct = imgProduct;
    this.txtProductTitle = txtProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row view itself instead of parent. The
    // optional attach is done on the next lines.
    View root = inflater.inflate(R.layout.row_product_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductVerticalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.btn_shop;
      Button btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.btn_shop_now;
      LinearLayout btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txt_product_title;
      TextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      return new RowProductVerticalBinding((LinearLayout) rootView, btnShop, btnShopNow, imgProduct,
          txtProductTitle);
    }
    // Reached only through a break. The message carries the failed id's resource name, for
    // instance id/img_product prefixed by its package when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
