/*
 * Binds the row_product_horizontal layout, a LinearLayout root with a product image, a title text
 * and two shop controls, one a Button and one a LinearLayout. inflate builds the view tree and
 * hands it to bind. bind resolves all four children by id and fails with a NullPointerException
 * naming the first missing one. The returned holder exposes the views as final fields tied to that
 * one view tree.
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

public final class RowProductHorizontalBinding implements ViewBinding {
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

  private RowProductHorizontalBinding(@NonNull LinearLayout rootView, @NonNull Button btnShop,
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
  public static RowProductHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root tag are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_horizontal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_shop;
      // findChildViewById searches the root's descendants. The assignment casts the result, so a
      // view with this id but another type throws ClassCastException here instead of reaching the
      // null check.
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

      // The root cast assumes the layout's top view is a LinearLayout, and any other root type
      // fails here.
      return new RowProductHorizontalBinding((LinearLayout) rootView, btnShop, btnShopNow,
          imgProduct, txtProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
