/*
 * Shows which premium plan is active and when it next renews, using the product id and the
 * purchase JSON stored in AppSharedPreference. getIntentPrefData maps the product id to a label,
 * to the upgrade and restore controls' visibility and to a period code in active_paln.
 * getSubscriptionRenewingDate then rolls the purchase time forward by that period, so it must run
 * after getIntentPrefData. The upgrade button opens SubscriptionActivity, and a RESULT_OK return
 * repeats the same read-and-display steps so a changed plan shows at once.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityMyPremiumPurchaseBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.AppLog;

import java.util.Calendar;
import java.util.Date;

public class MyPremiumPurchaseActivity extends BaseActivityMain implements View.OnClickListener {

    private AppSharedPreference qcp_sharedPreference;
    ActivityMyPremiumPurchaseBinding binding;
    /**
     * purchase_paln holds the stored product id; active_paln holds the period code ("P1M", "P1Y")
     * or "" for the lifetime product.
     */
    private String purchase_paln = "", purchase_details = "", active_paln = "";
    private Purchase purchase;
    private final Gson gson = new Gson();
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // Re-read because the subscription screen may have stored a different plan
                        // and purchase.
                        getIntentPrefData();
                        purchase_details = qcp_sharedPreference.getString("Purchase_Plan_details");

                        if (!TextUtils.isEmpty(purchase_details)) {
                            purchase = gson.fromJson(purchase_details, Purchase.class);

                            getSubscriptionRenewingDate(purchase.getPurchaseTime(), active_paln);
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyPremiumPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        qcp_sharedPreference = AppSharedPreference.getInstance(this);

        Action_Bar_setup();

        getIntentPrefData();
        setOnClicks();

        purchase_details = qcp_sharedPreference.getString("Purchase_Plan_details");
        // With no stored purchase the expiry text keeps its layout value.
        if (!TextUtils.isEmpty(purchase_details)) {
            purchase = gson.fromJson(purchase_details, Purchase.class);

            getSubscriptionRenewingDate(purchase.getPurchaseTime(), active_paln);

        }
    }

    private void getIntentPrefData() {
        purchase_paln = qcp_sharedPreference.getString("Subscription_Product_id");

        // Only the monthly plan keeps the upgrade control visible. A product id matching none of
        // the three leaves active_paln at its initial "" and the views unchanged.
        if (purchase_paln.equalsIgnoreCase("com.obritra.muslim.qibla.removeads")) {
            active_paln = "";
            binding.txtRestorePurchase.setVisibility(View.GONE);
            binding.fmUpgradePlan.setVisibility(View.GONE);
            binding.txtActivePlan.setText(getString(R.string.lifetime));

        } else if (purchase_paln.equalsIgnoreCase("com.obritra.muslim.qibla.monthly")) {
            active_paln = "P1M";
            binding.txtRestorePurchase.setVisibility(View.GONE);
            binding.fmUpgradePlan.setVisibility(View.VISIBLE);
            binding.txtActivePlan.setText(getString(R.string.monthly));

        } else if (purchase_paln.equalsIgnoreCase("com.obritra.muslim.qibla.yearly")) {
            active_paln = "P1Y";
            binding.txtRestorePurchase.setVisibility(View.GONE);
            binding.fmUpgradePlan.setVisibility(View.GONE);
            binding.txtActivePlan.setText(getString(R.string.yearly));
        }
    }

    private void Action_Bar_setup() {

        try {
            binding.llMyPremium.txtHeaderTitle.setText(getResources().getString(R.string.my_premium_purchase));
            binding.llMyPremium.imgBackArrow.setOnClickListener(this);

        } catch (Exception e) {
            AppLog.e("Action_Bar_setup Exception" + e);
        }
    }

    private void setOnClicks() {
        binding.txtUpgradePlan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v.getId() == binding.llMyPremium.imgBackArrow.getId()) {
            finish();
        } else if (id == R.id.txtUpgradePlan) {
            // isFromUpgrade tells SubscriptionActivity that it was opened from this screen.
            Intent mainActivity = new Intent(this, SubscriptionActivity.class);
            mainActivity.putExtra("isFromUpgrade", true);
            someActivityResultLauncher.launch(mainActivity);
        }
    }


    /**
     * Adds the period to the purchase time until the date is no longer before now, giving the
     * first renewal at or after the present. With "P1M" and a purchase 40 days ago, one add leaves
     * about 10 days in the past and a second gives about 20 days ahead. The default case adds one
     * minute per pass.
     */
    private void getSubscriptionRenewingDate(long purchaseTime, String date_data) {
        Date purchase_date = new Date(purchaseTime);

        // Calculate the date when the subscription renews.
        Calendar cal = Calendar.getInstance();
        cal.setTime(purchase_date);
        final Date today = new Date();
        while (cal.getTime().before(today)) {
            switch (date_data) {
                case "P3D":
                    cal.add(Calendar.DATE, 3);

                case "P7D":
                    cal.add(Calendar.DATE, 7);

                case "P1M":
                    cal.add(Calendar.MONTH, 1);
                    break;
                case "P1Y":
                    cal.add(Calendar.YEAR, 1);
                    break;
                default:
                    cal.add(Calendar.MINUTE, 1);

            }
        }

        String newDate = ConstantData.dateFormat.format(cal.getTime());

        // The lifetime product shows its label instead of the computed date.
        if (purchase_paln.equalsIgnoreCase("com.obritra.muslim.qibla.removeads")) {
            binding.txtPlanExpireDate.setText(getString(R.string.lifetime));
        } else {
            binding.txtPlanExpireDate.setText(newDate);
        }

        AppLog.e("Expaire Date" + newDate);
    }

}
