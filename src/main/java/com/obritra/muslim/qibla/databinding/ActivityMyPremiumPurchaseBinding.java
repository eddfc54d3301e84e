/*
 * Gives typed access to the activity_my_premium_purchase layout: a FrameLayout, a header subtree,
 * two AppCompatTextView and two TextView fields under a LinearLayout root. Both inflate overloads
 * end in bind, which checks six ids in a fixed order and binds the header view through
 * DarkThemeHeaderBinding. The root is cast only once all six are found. The first id that finds
 * nothing ends the lookups and is named in a NullPointerException, so no instance holds a null
 * field.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class ActivityMyPremiumPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmUpgradePlan;

  /**
   * Holds the binding returned by DarkThemeHeaderBinding.bind for the ll_my_premium view, not the
   * view itself.
   */
  @NonNull
  public final DarkThemeHeaderBinding llMyPremium;

  /**
   * bind assigns the lookup result to this declared type, so the view inflated under this id must
   * be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView txtActivePlan;

  @NonNull
  public final AppCompatTextView txtPlanExpireDate;

  @NonNull
  public final TextView txtRestorePurchase;

  @NonNull
  public final TextView txtUpgradePlan;

  /**
   * Private; instances come only through bind.
   */
  private ActivityMyPremiumPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fmUpgradePlan, @NonNull DarkThemeHeaderBinding llMyPremium,
      @NonNull AppCompatTextView txtActivePlan, @NonNull AppCompatTextView txtPlanExpireDate,
      @NonNull TextView txtRestorePurchase, @NonNull TextView txtUpgradePlan) {
    this.rootView = rootView;
    this.fmUpgradePlan = fmUpgradePlan;
    this.llMyPremium = llMyPremium;
    this.txtActivePlan = txtActivePlan;
    this.txtPlanExpireDate = txtPlanExpireDate;
    this.txtRestorePurchase = txtRestorePurchase;
    this.txtUpgradePlan = txtUpgradePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; any attaching happens on the following lines,
    // before bind runs.
    View root = inflater.inflate(R.layout.activity_my_premium_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPremiumPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned ahead of every lookup, so the throw after the block names the id that broke
      // out. With fmUpgradePlan found and ll_my_premium absent, id is R.id.ll_my_premium when the
      // block ends.
      id = R.id.fmUpgradePlan;
      FrameLayout fmUpgradePlan = ViewBindings.findChildViewById(rootView, id);
      if (fmUpgradePlan == null) {
        break missingId;
      }

      id = R.id.ll_my_premium;
      View llMyPremium = ViewBindings.findChildViewById(rootView, id);
      if (llMyPremium == null) {
        break missingId;
      }
      // The header is bound right after its lookup, before txtActivePlan and the later ids are
      // checked.
      DarkThemeHeaderBinding binding_llMyPremium = DarkThemeHeaderBinding.bind(llMyPremium);

      id = R.id.txtActivePlan;
      AppCompatTextView txtActivePlan = ViewBindings.findChildViewById(rootView, id);
      if (txtActivePlan == null) {
        break missingId;
      }

      id = R.id.txtPlanExpireDate;
      AppCompatTextView txtPlanExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanExpireDate == null) {
        break missingId;
      }

      id = R.id.txtRestorePurchase;
      TextView txtRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtRestorePurchase == null) {
        break missingId;
      }

      id = R.id.txtUpgradePlan;
      TextView txtUpgradePlan = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradePlan == null) {
        break missingId;
      }

      // The root is cast here, after all six lookups, so an absent child is reported before a
      // wrong root type.
      return new ActivityMyPremiumPurchaseBinding((LinearLayout) rootView, fmUpgradePlan,
          binding_llMyPremium, txtActivePlan, txtPlanExpireDate, txtRestorePurchase,
          txtUpgradePlan);
    }
    // For the example above the message ends in id/ll_my_premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
