/*
 * Runs a one-time in-app purchase for removing ads through the Play Billing client and keeps the
 * result in shared preferences under "Ad_Remove_Count" (a boolean) and "Subscription_Product_id"
 * (the bought SKU). onCreate reads those values, builds the billing client and, when online,
 * connects and queries cached INAPP purchases. Purchases found there, or ones reported through
 * onPurchasesUpdated, go through handlePurchases, which checks the signature, acknowledges the
 * purchase and then sets the flag and restarts at Main_Activity. initiatePurchase always fetches
 * SKU details to show the price, but it opens the purchase screen only when a Purchase tap has set
 * isPurchase first.
 */
package com.obritra.muslim.qibla.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_Constant_Data;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.DarkTheme.Main_Activity;
import com.obritra.muslim.qibla.InAppBilling.Security;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.SubscriptionActivityBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Subscription_Activity_new extends AppCompatActivity implements PurchasesUpdatedListener, View.OnClickListener {

    /**
     * Built in get_share_pref_intent and replaced by purchase() when it is not ready; every
     * billing call dereferences it, so get_share_pref_intent must run first.
     */
    private BillingClient billingClient;
    /**
     * Timer and task for the "tap here" path; the previous timer is cancelled before a new one is
     * scheduled, so rapid taps leave only one pending task.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Set by a Purchase tap and cleared once the billing flow launches, so SKU lookups started
     * from onCreate only show the price and never open the purchase screen.
     */
    private boolean isPurchase = false;
    /**
     * Snapshot of the stored flag taken once in onCreate; later writes to preferences do not
     * update it while this activity lives.
     */
    private boolean adRemoveFlag = false;
    private String str_productId = "";
    private String display_ProductId;
    /**
     * Delay in milliseconds before the "tap here" path grants access and restarts the app.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1500;
    private SubscriptionActivityBinding binding;
    private String TAG = "Subscription_Activity";

    public static final String PRODUCT_ID_1 = "com.obritra.muslim.qibla.removeads";
    public static final String PRODUCT_ID_2 = "com.obritra.muslim.qibla.removeads";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubscriptionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        get_share_pref_intent();
        init_view();
        set_On_Click();

        // The purchase lookup runs only with a connection; otherwise a dialog is shown and the
        // price text and purchase state are not refreshed.
        if (QCP_Constant_Data.isInternetConnectionAvailable(this)) {
            Check_Subscription_Exits_or_not();
        } else {
            QCP_Constant_Data.showAlertDialogInterNet(this);
        }

        // Both product constants lead to the same restyle; a null stored id leaves the card as
        // inflated.
        if (display_ProductId != null) {
            if (display_ProductId.equals(PRODUCT_ID_1)) {
                set_full_satck_card_view();
            } else if (display_ProductId.equals(PRODUCT_ID_2)) {
                set_full_satck_card_view();
            }
        }

        // The icon reflects the stored flag: the lock icon when ads are removed, the crossed lock
        // otherwise.
        if (getPurchaseValueFromPref()) {
            binding.imgRemoveAds.setImageResource(R.mipmap.info_add_lock_black);
        } else {
            binding.imgRemoveAds.setImageResource(R.mipmap.info_add_lock_cross_black);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lifetime_card_view) {
            set_full_satck_card_view();
        } else if (view.getId() == R.id.txtPurchase) {
            // Marks the tap so the asynchronous SKU response started by purchase() goes on to
            // launch the billing flow.
            isPurchase = true;
            // If the snapshot flag is already set, a message is shown instead of starting a second
            // purchase.
            if (adRemoveFlag) {
                complain(getResources().getString(R.string.finished_sub));
            } else {
                purchase();
            }
        } else if (view.getId() == R.id.txt_tap_here) {

            //  Check internal value
            display_ProductId = QCP_SharedPreference.getInstance(this).getString("Subscription_Product_id");

            if (display_ProductId != null) {

                if (timer != null) {
                    timer.cancel();
                }

                // After SPLASH_DISPLAY_LENGTH (1500 ms) the task cancels its timer and then
                // switches to the UI thread, because preference writes and starting an activity
                // are done there.
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (timer != null) {
                            timer.cancel();
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                savePurchaseValueToPref(true);
                                call_MainActivity();
                            }
                        });
                    }
                };

                timer = new Timer();
                timer.schedule(timerTask, SPLASH_DISPLAY_LENGTH);

            } else {
                // With no stored product id there is nothing to restore, so only a message is
                // shown.
                complain(getResources().getString(R.string.finished_sub));
            }
        } else if (view.getId() == R.id.imgClose) {
            onBackPressed();
        }
    }

    private void call_MainActivity() {
        Intent intent_main = new Intent(Subscription_Activity_new.this, Main_Activity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task and starts Main_Activity as
        // its new root, so Back cannot return to this screen.
        intent_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent_main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent_main);
    }

    private void set_full_satck_card_view() {
        binding.txtLifetimeValue.setTextColor(getResources().getColor(R.color.white));
        binding.lifetimeLabel.setTextColor(getResources().getColor(R.color.white));

        // Only the button label changes for an existing purchase; the click handler separately
        // blocks a repeat purchase through the same flag.
        if (adRemoveFlag) {
            binding.txtPurchase.setText(getResources().getString(R.string.already_purchased));
        }
    }

    public void get_share_pref_intent() {

        adRemoveFlag = QCP_SharedPreference.getInstance(this).getBoolean("Ad_Remove_Count");
        display_ProductId = QCP_SharedPreference.getInstance(this).getString("Subscription_Product_id");

        // enablePendingPurchases is needed before PENDING purchases can be delivered, and
        // setListener routes purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(Subscription_Activity_new.this).enablePendingPurchases().setListener(this).build();
    }

    public void Check_Subscription_Exits_or_not() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Reads the purchases cached by the Play store client after the connection
                    // succeeds; a non-OK setup or a disconnect does nothing here and triggers no
                    // retry.
                    List<Purchase> purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
                    if (purchases != null && purchases.size() > 0) {
                        handlePurchases(purchases);
                        // After restoring existing purchases, the client is already ready, so
                        // purchase() goes straight to initiatePurchase and only refreshes the
                        // price, because isPurchase is false at this point.
                        purchase();
                    } else {
                        // With no owned purchase, the price is still fetched for display and both
                        // stored values are reset, so a refund or a new account clears earlier
                        // access.
                        initiatePurchase();
                        QCP_SharedPreference.getInstance(Subscription_Activity_new.this).putString("Subscription_Product_id", null);
                        savePurchaseValueToPref(false);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void init_view() {
        // Colours the "tap here" part of the already-paid sentence black through setSpanning.
        Spannable tap_here_text = setSpanning(getString(R.string.already_paid), getString(R.string.tap_here), "#000000");
        binding.txtTapHere.setText(tap_here_text);
    }

    public void set_On_Click() {
        binding.imgClose.setOnClickListener(this);
        binding.txtPurchase.setOnClickListener(this);
        binding.txtTapHere.setOnClickListener(this);
        binding.lifetimeCardView.setOnClickListener(this);
    }

    private boolean getPurchaseValueFromPref() {
        QCP_SharedPreference sharedPreference = QCP_SharedPreference.getInstance(this);
        boolean purchase_value_flag = sharedPreference.getBoolean("Ad_Remove_Count");
        return purchase_value_flag;
    }

    private void savePurchaseValueToPref(boolean purchase_value_flag) {
        QCP_SharedPreference.getInstance(this);
        // Writes the flag through the static putBoolean after getInstance;
        // getPurchaseValueFromPref and onCreate read it back under the same key.
        QCP_SharedPreference.putBoolean("Ad_Remove_Count", Boolean.valueOf(purchase_value_flag));
    }

    /*  ................................................ In App Billing .................................*/


    public void purchase() {
        // If the client is not connected, a new client replaces the field and connects; a setup
        // error shows the debug message, and a disconnect callback does nothing.
        if (billingClient.isReady()) {
            initiatePurchase();
        }
        //else reconnect service
        else {
            billingClient = BillingClient.newBuilder(Subscription_Activity_new.this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        initiatePurchase();
                    } else {
                        complain(getString(R.string.error_title) + ": " + billingResult.getDebugMessage());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    private void initiatePurchase() {
        List<String> skuList = new ArrayList<>();
        // The query asks for only PRODUCT_ID_1 as an INAPP (one-time) product, so only the first
        // result is used.
        skuList.add(PRODUCT_ID_1);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                SkuDetails skuDetails = skuDetailsList.get(0);
                                // The logging and price update sit in a try block so that an
                                // exception there does not stop the billing flow below.
                                try {
                                    Log.e("handlePurchases skuDetails getDescription ", skuDetails.getDescription()+" " );
                                    Log.e("handlePurchases skuDetails getPrice ", skuDetails.getPrice()+" " );
                                    Log.e("handlePurchases skuDetails getFreeTrialPeriod ", skuDetails.getFreeTrialPeriod()+" " );
                                    Log.e("handlePurchases skuDetails getOriginalPrice ", skuDetails.getOriginalPrice()+" " );
                                    Log.e("handlePurchases skuDetails getSubscriptionPeriod ", skuDetails.getSubscriptionPeriod()+" " );

                                    // Shows the store-formatted price string on the card.
                                    binding.txtLifetimeValue.setText(skuDetails.getPrice());

                                }catch (Exception e){
                                    Log.e("handlePurchases  ", e.toString()+" " );
                                }

                                if (isPurchase) {
                                    BillingFlowParams billingFlowParams = BillingFlowParams
                                            .newBuilder()
                                            .setSkuDetails(skuDetails)
                                            .build();
                                    billingClient.launchBillingFlow(Subscription_Activity_new.this, billingFlowParams);
                                    // Cleared at once so later SKU responses, such as the one
                                    // started from onCreate, do not reopen the purchase screen.
                                    isPurchase = false;
                                }
                            } else {
                                // An OK response with no details means the product id is not known
                                // to the store for this app.
                                complain(getString(R.string.purchase_item_not_found));
                            }
                        } else {
                            complain(getString(R.string.error_title) + ": " + billingResult.getDebugMessage());
                        }
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A successful result with a null list is not treated as OK and falls through to the
        // generic error branch.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // When the item is already owned, the cached purchases are read again and handled, so
            // access is restored instead of an error being shown.
            List<Purchase> purchases_list = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
            if (purchases_list != null) {
                handlePurchases(purchases_list);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            complain(getString(R.string.purchase_canceled));
        } else {
            complain(getString(R.string.error_title) + ": " + billingResult.getDebugMessage());
        }
    }

    /**
     * Walks each purchase and reacts only to PRODUCT_ID_1; other SKUs are logged and ignored. The
     * outcome depends on purchase state: PURCHASED grants access, PENDING shows a message,
     * UNSPECIFIED_STATE revokes access.
     */
    private void handlePurchases(List<Purchase> purchases) {

        for (Purchase purchase : purchases) {

            try {
                Log.e("handlePurchases productId ",purchase.getSku()+" " );
                Log.e("handlePurchases purchaseState ",purchase.getPurchaseState()+" " );
                Log.e("handlePurchases acknowledged ",purchase.isAcknowledged()+" " );
            }catch (Exception e){
                Log.e("handlePurchases  ", e.toString()+" " );
            }

            //if item is purchased
            if (PRODUCT_ID_1.equals(purchase.getSku())
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
            ) {
                // A failed signature check shows an error and returns from the method, so any
                // later purchases in the same list are not handled.
                if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    // Invalid purchase
                    // show error to user
                    complain(getString(R.string.error_title) + ": " + getString(R.string.invalid_purchase));
                    return;
                }

                // The SKU is stored before acknowledgement, so the "tap here" path can find it
                // even if acknowledgement later fails.
                QCP_SharedPreference.getInstance(Subscription_Activity_new.this).putString("Subscription_Product_id", purchase.getSku());

                // else purchase is valid
                //if item is purchased and not acknowledged
                if (!purchase.isAcknowledged()) {
                    // Unacknowledged purchases are acknowledged asynchronously, and ackPurchase
                    // grants access once the store confirms.
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase);
                }
                //else item is purchased and also acknowledged
                else {
                    // Grant entitlement to the user on item purchase
                    // restart activity
                    if (!getPurchaseValueFromPref()) {
                        // Acts only when the stored flag is false, so repeated handling of an
                        // acknowledged purchase does not toast and restart the app again.
                        Toast.makeText(getApplicationContext(), getString(R.string.item_purchased), Toast.LENGTH_SHORT).show();
                        savePurchaseValueToPref(true);
                        call_MainActivity();
                    }
                }
            }
            //if purchase is pending
            else if (PRODUCT_ID_1.equals(purchase.getSku())
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING
            ) {
                complain(getString(R.string.purchase_pending_please_complete_transaction));
            }
            //if purchase is unknown
            else if (PRODUCT_ID_1.equals(purchase.getSku())
                    && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE
            ) {
                // An unknown state clears both stored values and shows the purchase button again,
                // so the user can retry.
                QCP_SharedPreference.getInstance(Subscription_Activity_new.this).putString("Subscription_Product_id", null);

                savePurchaseValueToPref(false);
                binding.txtPurchase.setVisibility(View.VISIBLE);

                complain(getString(R.string.purchase_status_unknown));
            }
        }
    }

    /**
     * Result handler for acknowledgePurchase: on OK it grants access and restarts at
     * Main_Activity; any other code stores false, while the product id saved earlier is kept.
     */
    AcknowledgePurchaseResponseListener ackPurchase = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            // The stored flag is written before call_MainActivity, so the restarted app reads the
            // granted state.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                //if purchase is acknowledged
                // Grant entitlement to the user.
                Toast.makeText(getApplicationContext(), getString(R.string.item_purchased), Toast.LENGTH_SHORT).show();
                savePurchaseValueToPref(true);
                call_MainActivity();

            } else {
                savePurchaseValueToPref(false);
            }
        }
    };

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            // To get key go to Developer Console > Select your app > Development Tools > Services & APIs.
            String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            String key = base64Key;
            // Passes the key, the purchase's original JSON and its signature to
            // Security.verifyPurchase; an IOException counts as an invalid signature.
            return Security.verifyPurchase(key, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /*  ................................................ End In App Billing .................................*/

    //HighLight TextView Color
    public static Spannable setSpanning(String text_to_span, String text_to_compare_from, String strColor) {
        // The span covers the first match of text_to_compare_from. For example, in "Already paid?
        // Tap here" with "Tap here", start is 14 and end is 14 + 8 = 22.
        Spannable wordSpan = new SpannableString(text_to_span);
        int start_position = (text_to_span).indexOf(text_to_compare_from);
        int last_position = start_position + text_to_compare_from.length();
        // If the substring is missing, start is -1 and setSpan throws, and an unparsable colour
        // makes parseColor throw; both are caught, so the text is returned without colour.
        try {
            // A null colour falls back to black.
            if (strColor != null) {
                wordSpan.setSpan(new ForegroundColorSpan(Color.parseColor(strColor)), start_position, last_position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                wordSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), start_position, last_position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
        }
        return wordSpan;
    }

    // Release the billing connection when the activity is destroyed
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }


    // All errors are logged and shown to the user through this method
    void complain(String message) {
        Log.e(TAG, "**** Error: " + message);
        // Each message reaches the user with an "Error: " prefix, including ones that are not
        // failures, such as the pending-purchase notice.
        alert("Error: " + message);
    }

    void alert(String message) {

        try {
            // Builds a dialog with the app icon, the app name as title and one OK button that only
            // dismisses it.
            AlertDialog.Builder bld = new AlertDialog.Builder(this);
            bld.setIcon(R.mipmap.icon_launcher);
            bld.setTitle(getString(R.string.app_name));
            bld.setMessage(message);
            bld.setNeutralButton(getString(R.string.dialog_OK), null);
            Log.e(TAG, "Showing alert dialog: " + message);
            // Any exception while building or showing the dialog is swallowed, so in that case the
            // message appears only in the log.
            bld.create().show();
        } catch (Exception e) {
        }
    }
}
