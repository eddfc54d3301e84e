/*
 * Binds the product_activity layout, which holds an included header, a no-data text view and a
 * RecyclerView. bind finds each one by id in turn, wraps the header view in its own
 * DarkThemeHeaderBinding, and throws a NullPointerException naming the first id it cannot find.
 * inflate only creates the tree and delegates to bind, so both entry points apply the same checks.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ProductActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view, so the header's children are reached through this
   * object.
   */
  @NonNull
  public final DarkThemeHeaderBinding llHeaderShop;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final RecyclerView viewProduct;

  private ProductActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DarkThemeHeaderBinding llHeaderShop, @NonNull TextView txtNoData,
      @NonNull RecyclerView viewProduct) {
    this.rootView = rootView;
    this.llHeaderShop = llHeaderShop;
    this.txtNoData = txtNoData;
    this.viewProduct = viewProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs. The
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.product_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.ll_header_shop;
      // Found as a plain View and checked for null before the nested bind, so a missing header is
      // reported under this layout's ll_header_shop id.
      View llHeaderShop = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderShop == null) {
        break missingId;
      }
      // Wraps the header view that was found. The constructor receives this nested binding instead
      // of the View.
      DarkThemeHeaderBinding binding_llHeaderShop = DarkThemeHeaderBinding.bind(llHeaderShop);

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.view_product;
      // Checked last, so it is reported only when the header and txt_no_data were both found.
      RecyclerView viewProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewProduct == null) {
        break missingId;
      }

      return new ProductActivityBinding((LinearLayout) rootView, binding_llHeaderShop, txtNoData,
          viewProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
