/*
 * Runs a paywall screen that sells a monthly subscription, a yearly subscription and a one-time
 * lifetime product through the Play Billing library, and records ownership in shared preferences.
 * onCreate reads stored flags and the launch intent, wires every tap to onClick, connects a
 * BillingClient whose setup callback loads prices, and starts a second check for purchases the
 * user already owns. Tapping a plan sets mSelectedSubscriptionPeriod and isPurchase; the purchase
 * button then sends a product-details query, and because isPurchase is set, the query result opens
 * the billing flow instead of only filling in prices. Results come back through onPurchasesUpdated
 * into handlePurchases, which verifies signatures, stores the product id and purchase JSON,
 * acknowledges the purchase if needed and closes the screen with RESULT_OK.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.InAppBilling.Security;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.WebViewActivity;
import com.obritra.muslim.qibla.databinding.SubscriptionActivityNewBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.AppTextUtils;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements PurchasesUpdatedListener so every BillingClient built here reports finished purchase
 * flows to onPurchasesUpdated. It implements View.OnClickListener so that all plan tiles, buttons
 * and links share the single onClick dispatcher.
 */
public class SubscriptionActivity extends BaseActivityMain implements PurchasesUpdatedListener, View.OnClickListener {

    private final String TAG = "SubscriptionActivity";
    /**
     * This field is reassigned in get_share_pref_intent, setUpBillingClient,
     * purchaseSubscriptionItem and purchase. Every callback reads the field at the moment it runs,
     * so it uses whichever client was assigned last.
     */
    private BillingClient billingClient;
    /**
     * Product id that the purchase button will buy. Comparisons against the constants ignore case,
     * and any value other than the monthly or yearly id is routed to the one-time in-app purchase.
     */
    private String mSelectedSubscriptionPeriod = PRODUCT_ID_MONTHLY;
    /**
     * Switches the product-details callbacks between two modes. While it is false they only fill
     * in price labels. While it is true the next successful callback launches the billing flow and
     * then clears the flag.
     */
    private boolean isPurchase = false;
    /**
     * Read once from the Ad_Remove_Count preference when the screen is created. It is not
     * refreshed later in this class, so it reflects ownership as it was at creation when the
     * purchase button and the lifetime label check it.
     */
    private boolean adRemoveFlag = false;
    private SubscriptionActivityNewBinding binding;
    private Timer timer;
    /**
     * Product id saved by the last verified purchase, or null if none is saved. The restore tap
     * reads it again so it can pick up a value written by handlePurchases after creation.
     */
    private String display_ProductId;
    /**
     * Theme mode from preferences. Any value other than MODE_DEFAULT or MODE_DAY selects the dark
     * plan styling in onClick.
     */
    private int app_mode = 0;
    /**
     * Serializes the whole Purchase object to JSON so handlePurchases can store it under
     * Purchase_Plan_details.
     */
    private final Gson gson = new Gson();
    /**
     * Set from the isFromUpgrade intent extra, default false. When true, the screen locks the
     * selection to the yearly plan.
     */
    private boolean isFromUpgrade = false;

    /**
     * The monthly and yearly ids are queried with ProductType.SUBS and the lifetime id with
     * ProductType.INAPP. Each id must match the product configured in the store, or the queries
     * return an empty list and show purchase_item_not_found.
     */
    public static final String PRODUCT_ID_MONTHLY = "com.obritra.muslim.qibla.monthly";
    public static final String PRODUCT_ID_YEARLY = "com.obritra.muslim.qibla.yearly";
    public static final String PRODUCT_ID_LIFETIME = "com.obritra.muslim.qibla.removeads";

    /**
     * Called when an acknowledgePurchase request from handlePurchases finishes. An OK result logs
     * the purchase event, sets Ad_Remove_Count to true and closes with RESULT_OK. Any other code
     * stores false and leaves the screen open.
     */
    AcknowledgePurchaseResponseListener ackPurchase = billingResult -> {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_in_app_purchased");
            savePurchaseValueToPref(true);
            callFinishScreen();
        } else
            savePurchaseValueToPref(false);
    };

    /**
     * The order of the calls below matters. get_share_pref_intent must run before the upgrade
     * block, because that block reads isFromUpgrade and adRemoveFlag. onClickView must run before
     * the upgrade block as well, because setOnClickListener makes a view clickable again and would
     * undo the setClickable(false) calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubscriptionActivityNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance(this);

        get_share_pref_intent();
        Action_Bar_setup();
        onClickView();
        setDataValue();

        // Replaces the client built in get_share_pref_intent with a new one and connects it, which
        // starts the price queries. The ownership check below then starts a connection on this
        // same client.
        setUpBillingClient();
        // The theme is read after the billing setup starts. onClick reads it only when the user
        // taps, which happens after onCreate returns.
        app_mode = appSharedPreference.getInt("KEY_Theme", ConstantData.MODE_DEFAULT);
        // Without a network connection, the user sees a dialog and the check for owned purchases
        // is skipped. The price loading started above still goes ahead.
        if (ConstantData.isInternetConnectionAvailable(SubscriptionActivity.this)) {
            Check_Subscription_Exits_or_not();
        } else {
            ConstantData.showAlertDialogInterNet(SubscriptionActivity.this);
        }

        // The already-purchased label is applied only when the stored product is the lifetime one
        // and adRemoveFlag is true.
        if (display_ProductId != null && display_ProductId.equals(PRODUCT_ID_LIFETIME)) {
            set_full_satck_card_view();
        }

        // In upgrade mode the monthly and lifetime tiles are dimmed to 30% opacity and made
        // unclickable. The yearly tile is styled as selected and mSelectedSubscriptionPeriod is
        // set to yearly, so the purchase button can only buy the yearly plan.
        if (isFromUpgrade) {
            binding.llMonthlyPlan.setClickable(false);
            binding.llLifetimePlan.setClickable(false);

            binding.llMonthlyPlan.setAlpha(0.3f);
            binding.llLifetimePlan.setAlpha(0.3f);

            binding.llYearlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_selected));
            binding.llMonthlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_light));
            binding.llLifetimePlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_light));

            binding.txtYearly.setTextColor(getColor(R.color.white));
            binding.txtYearlyPrice.setTextColor(getColor(R.color.white));
            binding.imgYearly.setImageResource(R.mipmap.icon_check_circle);

            binding.txtMonthly.setTextColor(getColor(R.color.colorPrimary));
            binding.txtMonthlyPrice.setTextColor(getColor(R.color.colorPrimary));
            binding.imgMonthly.setImageResource(R.mipmap.icon_radio_unchecked);

            binding.txtLifetime.setTextColor(getColor(R.color.colorPrimary));
            binding.txtLifetimePrice.setTextColor(getColor(R.color.colorPrimary));
            binding.imgLifetime.setImageResource(R.mipmap.icon_radio_unchecked);

            binding.txtPurchase.setText(getString(R.string.upgrade_now));

            mSelectedSubscriptionPeriod = PRODUCT_ID_YEARLY;
            // The free-trial label is shown because the preselected yearly plan is a subscription.
            // Tapping the lifetime tile would hide it, but that tile is disabled in this mode.
            binding.txtFreeTrails.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Routes every interactive view to onClick, which tells them apart by view id.
     */
    private void onClickView() {
        binding.llMonthlyPlan.setOnClickListener(this);
        binding.llYearlyPlan.setOnClickListener(this);
        binding.llLifetimePlan.setOnClickListener(this);
        binding.txtPurchase.setOnClickListener(this);
        binding.txtTapHere.setOnClickListener(this);
        binding.txtTerms.setOnClickListener(this);
        binding.txtPrivacyPolicy.setOnClickListener(this);
    }

    /**
     * Maps the configured trial period to the label's format argument. The value "0" hides the
     * label, "3" and "7" are passed through unchanged, and any other value becomes an empty
     * argument. For example, "7" gives free_trail_for_subcription formatted with "7". The text is
     * set even when the label is hidden, so a later plan tap that shows the label displays this
     * formatted text.
     */
    private void setDataValue() {
        String text_check_subscription = "0";
        if (ConstantData.SUBCRIPTION_FREE_TRIAL_PERIOD.equalsIgnoreCase("0")) {
            binding.txtFreeTrails.setVisibility(View.GONE);
        } else {
            if (ConstantData.SUBCRIPTION_FREE_TRIAL_PERIOD.equalsIgnoreCase("3")) {
                text_check_subscription = "3";
            } else if (ConstantData.SUBCRIPTION_FREE_TRIAL_PERIOD.equalsIgnoreCase("7")) {
                text_check_subscription = "7";
            } else {
                text_check_subscription = "";
            }

        }

        // The string resource takes exactly one format argument, here the trial period text.
        String text = getResources().getString(R.string.free_trail_for_subcription, text_check_subscription);

        binding.txtFreeTrails.setText(text);


    }


    /**
     * Hides the header title and sends taps on the back arrow to onClick, which finishes the
     * activity. Any exception from the header binding is logged and does not stop onCreate.
     */
    private void Action_Bar_setup() {
        try {
            binding.llHeaderSubscription.txtHeaderTitle.setVisibility(View.INVISIBLE);
            binding.llHeaderSubscription.imgBackArrow.setOnClickListener(this);
        } catch (Exception e) {
            AppLog.e(TAG + "Action_Bar_setup Exception" + e);
        }
    }

    /**
     * Logs the page visit and loads the stored ownership flag and product id. It builds an initial
     * billing client with this activity as its purchase listener and reads the upgrade extra,
     * which defaults to false when the intent lacks it.
     */
    public void get_share_pref_intent() {
        FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_page_visit");
        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance(this);
        adRemoveFlag = appSharedPreference.getBoolean("Ad_Remove_Count");
        display_ProductId = appSharedPreference.getString("Subscription_Product_id");

        // This client is never connected. setUpBillingClient replaces it during onCreate before
        // any connection starts.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this).build();

        Intent intent = getIntent();
        if (intent != null) {
            isFromUpgrade = intent.getBooleanExtra("isFromUpgrade", false);
        }
    }

    /**
     * Builds the client that loads prices. When setup returns OK it queries both the subscription
     * and the in-app product details. While isPurchase is still false, as it is at creation, both
     * callbacks only fill in the price labels. Exceptions are swallowed, which leaves the prices
     * unset.
     */
    private void setUpBillingClient() {
        try {
            billingClient = BillingClient.newBuilder(this)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready.
                        initiatePurchaseSubscriptions();
                        // Both queries run on the same ready client and their callbacks arrive
                        // independently, so the lifetime price and the subscription prices can
                        // appear in either order.
                        initiatePurchaseInApp();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect is only logged here and there is no retry.
                    // purchaseSubscriptionItem reconnects on demand when it finds the client not
                    // ready.
                    Log.e(TAG, "Problem getting subscriptions: issue");
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Launches the purchase for the current selection. The monthly and yearly ids go to the
     * subscription query and anything else goes to the in-app query. The caller has already set
     * isPurchase, so whichever query runs will open the billing flow. If the client is not ready,
     * a new one is built and the same routing runs after setup returns OK. Exceptions are
     * swallowed.
     */
    private void purchaseSubscriptionItem() {
        try {
            if (billingClient.isReady()) {
                if (mSelectedSubscriptionPeriod.equalsIgnoreCase(PRODUCT_ID_MONTHLY)
                        || mSelectedSubscriptionPeriod.equalsIgnoreCase(PRODUCT_ID_YEARLY))
                    initiatePurchaseSubscriptions();
                else
                    initiatePurchaseInApp();
            } else {
                billingClient = BillingClient.newBuilder(this)
                        .enablePendingPurchases()
                        .setListener(this).build();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            // The billing client is ready. You can query purchases here.
                            if (mSelectedSubscriptionPeriod.equalsIgnoreCase(PRODUCT_ID_MONTHLY)
                                    || mSelectedSubscriptionPeriod.equalsIgnoreCase(PRODUCT_ID_YEARLY))
                                initiatePurchaseSubscriptions();
                            else
                                initiatePurchaseInApp();
                        } else {
                            // A failed reconnect is reported with a toast that carries the
                            // library's debug message, not with the alert dialog used elsewhere.
                            Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                });
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Connects the client and, once setup returns OK, asks which subscriptions the user already
     * owns. A disconnect is only recorded as an analytics event.
     */
    public void Check_Subscription_Exits_or_not() {
        try {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_service_finished");
                        getSubscribesList();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_service_disconnected");
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Queries owned subscriptions. An OK result passes the list, even an empty one, to
     * handlePurchases. Only a non-OK result falls through to the in-app query in getInAppsList.
     */
    private void getSubscribesList() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                handlePurchases(list);
            } else {
                getInAppsList();
            }
        });
    }

    /**
     * Queries owned one-time products. A non-empty list goes to handlePurchases. An empty list or
     * an error clears the stored product id and sets Ad_Remove_Count to false, which takes away
     * the ad-free state stored in preferences.
     */
    private void getInAppsList() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (list.size() > 0) {
                    handlePurchases(list);
                } else {
                    AppSharedPreference.getInstance(SubscriptionActivity.this).putString("Subscription_Product_id", null);
                    AppSharedPreference.putBoolean("Ad_Remove_Count", false);
                }
            } else {
                AppSharedPreference.getInstance(SubscriptionActivity.this).putString("Subscription_Product_id", null);
                AppSharedPreference.putBoolean("Ad_Remove_Count", false);
            }
        });
    }


    /**
     * Reads the same Ad_Remove_Count preference that savePurchaseValueToPref writes.
     * handlePurchases uses it to decide whether an already acknowledged purchase should close the
     * screen.
     */
    private boolean getPurchaseValueFromPref() {
        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance(this);
        return appSharedPreference.getBoolean("Ad_Remove_Count");
    }

    private void savePurchaseValueToPref(boolean value) {
        AppSharedPreference.putBoolean("Ad_Remove_Count", value);
    }

    /**
     * Dispatches by view id. The back arrow is matched through its binding id and the other views
     * through R.id constants. Plan taps only change the selection and styling, and the billing
     * flow starts from the purchase button.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == binding.llHeaderSubscription.imgBackArrow.getId()) {
            finish();
        } else if (v.getId() == R.id.llMonthlyPlan) {
            FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_monthly_click");
            isPurchase = true;
            mSelectedSubscriptionPeriod = PRODUCT_ID_MONTHLY;
            binding.txtFreeTrails.setVisibility(View.VISIBLE);

            // Dark styling: all text is white, the chosen tile gets the dark background, and only
            // the check icon marks which plan is selected. The unchecked radio icons are tinted
            // white so they stay visible on the dark background.
            if (app_mode != ConstantData.MODE_DEFAULT && app_mode != ConstantData.MODE_DAY) {
                binding.llMonthlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_dark));
                binding.llYearlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_light));
                binding.llLifetimePlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_light));

                binding.txtMonthly.setTextColor(getColor(R.color.white));
                binding.txtMonthlyPrice.setTextColor(getColor(R.color.white));
                binding.imgMonthly.setImageResource(R.mipmap.icon_check_circle);

                binding.txtYearly.setTextColor(getColor(R.color.white));
                binding.txtYearlyPrice.setTextColor(getColor(R.color.white));
                binding.imgYearly.setImageResource(R.mipmap.icon_radio_unchecked);
                binding.imgYearly.setColorFilter(getColor(R.color.white));

                binding.txtLifetime.setTextColor(getColor(R.color.white));
                binding.txtLifetimePrice.setTextColor(getColor(R.color.white));
                binding.imgLifetime.setImageResource(R.mipmap.icon_radio_unchecked);
                binding.imgLifetime.setColorFilter(getColor(R.color.white));

            } else {
                // Light styling: the chosen tile gets the selected background and white text,
                // while the other two revert to the light background with primary-color text.
                binding.llMonthlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_selected));
                binding.llYearlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_light));
                binding.llLifetimePlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_light));

                binding.txtMonthly.setTextColor(getColor(R.color.white));
                binding.txtMonthlyPrice.setTextColor(getColor(R.color.white));
                binding.imgMonthly.setImageResource(R.mipmap.icon_check_circle);

                binding.txtYearly.setTextColor(getColor(R.color.colorPrimary));
                binding.txtYearlyPrice.setTextColor(getColor(R.color.colorPrimary));
                binding.imgYearly.setImageResource(R.mipmap.icon_radio_unchecked);

                binding.txtLifetime.setTextColor(getColor(R.color.colorPrimary));
                binding.txtLifetimePrice.setTextColor(getColor(R.color.colorPrimary));
                binding.imgLifetime.setImageResource(R.mipmap.icon_radio_unchecked);

            }
        } else if (v.getId() == R.id.llYearlyPlan) {
            FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_yearly_click");
            isPurchase = true;
            // The yearly id is the one value that sends the purchase query to the yearly product.
            // Any id other than monthly takes that branch in initiatePurchaseSubscriptions.
            mSelectedSubscriptionPeriod = PRODUCT_ID_YEARLY;
            binding.txtFreeTrails.setVisibility(View.VISIBLE);

            if (app_mode != ConstantData.MODE_DEFAULT && app_mode != ConstantData.MODE_DAY) {
                binding.llYearlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_dark));

                binding.txtMonthly.setTextColor(getColor(R.color.white));
                binding.txtMonthlyPrice.setTextColor(getColor(R.color.white));
                binding.imgMonthly.setImageResource(R.mipmap.icon_radio_unchecked);
                binding.imgMonthly.setColorFilter(getColor(R.color.white));

                binding.txtYearly.setTextColor(getColor(R.color.white));
                binding.txtYearlyPrice.setTextColor(getColor(R.color.white));
                binding.imgYearly.setImageResource(R.mipmap.icon_check_circle);

                binding.txtLifetime.setTextColor(getColor(R.color.white));
                binding.txtLifetimePrice.setTextColor(getColor(R.color.white));
                binding.imgLifetime.setImageResource(R.mipmap.icon_radio_unchecked);
                binding.imgLifetime.setColorFilter(getColor(R.color.white));

            } else {
                binding.llYearlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_selected));
                binding.llMonthlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_light));
                binding.llLifetimePlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_light));

                binding.txtYearly.setTextColor(getColor(R.color.white));
                binding.txtYearlyPrice.setTextColor(getColor(R.color.white));
                binding.imgYearly.setImageResource(R.mipmap.icon_check_circle);

                binding.txtMonthly.setTextColor(getColor(R.color.colorPrimary));
                binding.txtMonthlyPrice.setTextColor(getColor(R.color.colorPrimary));
                binding.imgMonthly.setImageResource(R.mipmap.icon_radio_unchecked);

                binding.txtLifetime.setTextColor(getColor(R.color.colorPrimary));
                binding.txtLifetimePrice.setTextColor(getColor(R.color.colorPrimary));
                binding.imgLifetime.setImageResource(R.mipmap.icon_radio_unchecked);

            }
        } else if (v.getId() == R.id.llLifetimePlan) {
            FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_lifetime_click");
            isPurchase = true;
            // Selecting the lifetime id routes the purchase button to initiatePurchaseInApp. The
            // free-trial label is hidden because this product is a one-time purchase.
            mSelectedSubscriptionPeriod = PRODUCT_ID_LIFETIME;
            binding.txtFreeTrails.setVisibility(View.GONE);

            if (app_mode != ConstantData.MODE_DEFAULT && app_mode != ConstantData.MODE_DAY) {
                binding.llLifetimePlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_dark));

                binding.txtMonthly.setTextColor(getColor(R.color.white));
                binding.txtMonthlyPrice.setTextColor(getColor(R.color.white));
                binding.imgMonthly.setImageResource(R.mipmap.icon_radio_unchecked);
                binding.imgMonthly.setColorFilter(getColor(R.color.white));

                binding.txtYearly.setTextColor(getColor(R.color.white));
                binding.txtYearlyPrice.setTextColor(getColor(R.color.white));
                binding.imgYearly.setImageResource(R.mipmap.icon_radio_unchecked);
                binding.imgYearly.setColorFilter(getColor(R.color.white));

                binding.txtLifetime.setTextColor(getColor(R.color.white));
                binding.txtLifetimePrice.setTextColor(getColor(R.color.white));
                binding.imgLifetime.setImageResource(R.mipmap.icon_check_circle);

            } else {
                binding.llLifetimePlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_selected));
                binding.llYearlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_light));
                binding.llMonthlyPlan.setBackground(ContextCompat.getDrawable(this, R.drawable.subscription_plans_bg_light));

                binding.txtLifetime.setTextColor(getColor(R.color.white));
                binding.txtLifetimePrice.setTextColor(getColor(R.color.white));
                binding.imgLifetime.setImageResource(R.mipmap.icon_check_circle);

                binding.txtYearly.setTextColor(getColor(R.color.colorPrimary));
                binding.txtYearlyPrice.setTextColor(getColor(R.color.colorPrimary));
                binding.imgYearly.setImageResource(R.mipmap.icon_radio_unchecked);

                binding.txtMonthly.setTextColor(getColor(R.color.colorPrimary));
                binding.txtMonthlyPrice.setTextColor(getColor(R.color.colorPrimary));
                binding.imgMonthly.setImageResource(R.mipmap.icon_radio_unchecked);

            }

        } else if (v.getId() == R.id.txtTapHere) {
            // Restore: re-reads the stored product id and, if one is saved and the client is
            // ready, checks owned subscriptions first and owned in-app products second. The first
            // list containing a PURCHASED item with a valid signature grants the purchase. If
            // neither list has one, the finished_sub message is shown.
            display_ProductId = AppSharedPreference.getInstance(SubscriptionActivity.this).getString("Subscription_Product_id");
            if (display_ProductId != null && billingClient != null && billingClient.isReady()) {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (subsResult, subsList) -> {
                    if (hasVerifiedPurchase(subsResult, subsList)) {
                        // Granting is posted with runOnUiThread so the preference write, the
                        // finish and the dialogs run on the main thread whatever thread the
                        // billing callback uses.
                        runOnUiThread(this::grantRestoredPurchase);
                    } else {
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (inAppResult, inAppList) -> {
                            if (hasVerifiedPurchase(inAppResult, inAppList)) {
                                runOnUiThread(this::grantRestoredPurchase);
                            } else {
                                runOnUiThread(() -> {
                                    FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_in_app_already_purchased");
                                    complain(getResources().getString(R.string.finished_sub));
                                });
                            }
                        });
                    }
                });
            } else {
                // With no stored product id, or no ready client, nothing is queried and the same
                // message is shown directly.
                FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_in_app_already_purchased");
                complain(getResources().getString(R.string.finished_sub));
            }
        } else if (v.getId() == R.id.txtPurchase) {
            // Sets isPurchase before branching. When adRemoveFlag is true the purchase is blocked
            // with the finished_sub message, and the flag stays set until a later product-details
            // callback clears it.
            isPurchase = true;
            if (adRemoveFlag) {
                FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_in_app_already_purchased");
                complain(getResources().getString(R.string.finished_sub));
            } else {
                FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_in_app_purchase_click");
                purchaseSubscriptionItem();
            }
        } else if (v.getId() == R.id.txtTerms) {
            // Opens the terms page in WebViewActivity, which receives the page address through the
            // URL extra and the header text through the TITLE extra.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", "https://www.app-vendor.example/apps/islamicworld/terms.html");
            intent.putExtra("TITLE", getString(R.string.terms));
            startActivity(intent);
        } else if (v.getId() == R.id.txtPrivacyPolicy) {
            // Same pattern for the privacy page: the URL extra carries the page address and the
            // TITLE extra the localized heading.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", "https://www.app-vendor.example/apps/islamicworld/privacy.html");
            intent.putExtra("TITLE", getString(R.string.privacy));
            startActivity(intent);
        }
    }

    /**
     * RESULT_OK tells a caller that started this screen for a result that the purchase was
     * granted. Finishing then closes the paywall.
     */
    private void callFinishScreen() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Returns false for a non-OK result or a null list. Otherwise it scans the list and returns
     * true at the first purchase that is PURCHASED and whose JSON passes Security.verifyPurchase.
     * PENDING purchases and empty lists give false.
     */
    private boolean hasVerifiedPurchase(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && Security.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used only by the restore path. It sets Ad_Remove_Count to true and closes with RESULT_OK,
     * without storing the product id or acknowledging anything.
     */
    private void grantRestoredPurchase() {
        FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_in_app_restored_click");
        savePurchaseValueToPref(true);
        callFinishScreen();
    }

    /**
     * Changes only the purchase button's label. The button stays clickable, and onClick blocks the
     * purchase through adRemoveFlag.
     */
    private void set_full_satck_card_view() {

        if (adRemoveFlag) {
            binding.txtPurchase.setText(getResources().getString(R.string.already_purchased));
        }
    }

    /**
     * Queries details for the lifetime in-app product and uses the first returned entry. The
     * formatted one-time price is shown whenever an offer is present. When isPurchase is set, the
     * method then launches the billing flow and clears the flag. An empty list or a non-OK result
     * shows an error dialog.
     */
    private void initiatePurchaseInApp() {
        ImmutableList productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID_LIFETIME)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (productDetailsList.size() > 0) {
                    ProductDetails skuDetails = productDetailsList.get(0);
                    // The logging and the price display sit in their own try block, so an
                    // exception there is logged and the launch step below still runs.
                    try {
                        ProductDetails.OneTimePurchaseOfferDetails simpleSkuDetails = skuDetails.getOneTimePurchaseOfferDetails();
                        AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getDescription " +skuDetails.getDescription()+ " ");
                        AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getProductId " +skuDetails.getProductId()+ " ");
                        AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getProductType " +skuDetails.getProductType()+ " ");
                        AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getName " +skuDetails.getName()+ " ");
                        AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getTitle " +skuDetails.getTitle()+ " ");
                        if (simpleSkuDetails != null) {
                            AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getFormattedPrice " +simpleSkuDetails.getFormattedPrice()+ " ");
                        }

                        if (simpleSkuDetails != null) {
                            binding.txtLifetimePrice.setText(simpleSkuDetails.getFormattedPrice());
                        }

                    } catch (Exception e) {
                        AppLog.e("SubscriptionActivity" + "handlePurchases  " + e);
                    }
                    if (isPurchase) {
                        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = skuDetails.getSubscriptionOfferDetails();
                        String priceOrToken = "";
                        // If the product carries subscription offers, the loop keeps the token of
                        // the last one. For offers [A, B] it keeps B's token. With no offers the
                        // token stays empty and the flow is launched with the product details
                        // alone.
                        if (subscriptionOfferDetailsList != null && subscriptionOfferDetailsList.size() > 0) {
                            for (int j = 0; j < subscriptionOfferDetailsList.size(); j++) {
                                ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = subscriptionOfferDetailsList.get(j);
                                priceOrToken = subscriptionOfferDetails.getOfferToken();
                            }
                        }
                        ImmutableList oneTimePurchaseOfferDetails;
                        if (AppTextUtils.isTextNullOrEmpty(priceOrToken)) {
                            oneTimePurchaseOfferDetails = ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(skuDetails)
                                            .build()
                            );
                        } else {
                            oneTimePurchaseOfferDetails = ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(skuDetails)
                                            .setOfferToken(priceOrToken)
                                            .build()
                            );
                        }
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(oneTimePurchaseOfferDetails)
                                .build();
                        // Inside the lambda, this still refers to the activity, which
                        // launchBillingFlow needs as the host for the purchase sheet.
                        billingClient.launchBillingFlow(this, billingFlowParams);
                        // Clearing the flag makes later detail queries, such as a reconnect's
                        // setup callback, only refresh prices instead of opening a second flow.
                        isPurchase = false;
                    }
                } else
                    complain(getString(R.string.purchase_item_not_found));
            } else {
                complain(getString(R.string.error_title) + ": " + billingResult.getDebugMessage());
            }
        });
    }

    /**
     * With isPurchase set, it queries only the plan to buy: monthly when selected, otherwise
     * yearly. Without it, it queries both plans so both price labels can be filled. The callback
     * launches the flow or updates the labels to match.
     */
    private void initiatePurchaseSubscriptions() {
        QueryProductDetailsParams queryProductDetailsParams;
        if (isPurchase) {
            if (mSelectedSubscriptionPeriod.equalsIgnoreCase(PRODUCT_ID_MONTHLY))
                queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(PRODUCT_ID_MONTHLY)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()))
                        .build();
            else
                queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(PRODUCT_ID_YEARLY)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()))
                        .build();
        } else {
            queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(PRODUCT_ID_MONTHLY)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(PRODUCT_ID_YEARLY)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()))
                    .build();
        }
        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (productDetailsList.size() > 0) {
                            // In purchase mode the query names a single product, so each query
                            // launches at most one flow. In display mode each returned product
                            // updates its own label.
                            for (int i = 0; i < productDetailsList.size(); i++) {
                                ProductDetails skuDetails = productDetailsList.get(i);
                                if (isPurchase) {
                                    // Same token rule as the in-app path: the last subscription
                                    // offer's token is used, and an empty token means no offer
                                    // token is set on the params.
                                    String priceOrToken = "";
                                    List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = skuDetails.getSubscriptionOfferDetails();
                                    if (subscriptionOfferDetailsList != null && subscriptionOfferDetailsList.size() > 0) {
                                        for (int j = 0; j < subscriptionOfferDetailsList.size(); j++) {
                                            ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = subscriptionOfferDetailsList.get(j);
                                            priceOrToken = subscriptionOfferDetails.getOfferToken();
                                        }
                                    }

                                    ImmutableList productDetailsParamsList;
                                    if (AppTextUtils.isTextNullOrEmpty(priceOrToken)) {
                                        productDetailsParamsList = ImmutableList.of(
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(skuDetails)
                                                        .build()
                                        );
                                    } else {
                                        productDetailsParamsList = ImmutableList.of(
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(skuDetails)
                                                        .setOfferToken(priceOrToken)
                                                        .build()
                                        );
                                    }

                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setProductDetailsParamsList(productDetailsParamsList)
                                            .build();
                                    billingClient.launchBillingFlow(SubscriptionActivity.this, billingFlowParams);
                                    // Cleared right after the launch, so the next callback that
                                    // reaches this loop only displays prices.
                                    isPurchase = false;
                                } else {
                                    // Walks every offer and every pricing phase and keeps the last
                                    // formatted price seen. For an offer with a free phase
                                    // followed by a 4.99 phase, the label shows 4.99. If there are
                                    // no offers the label is set to the empty string.
                                    try {
                                        String price = "";
                                        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = skuDetails.getSubscriptionOfferDetails();

                                        if (subscriptionOfferDetailsList != null && subscriptionOfferDetailsList.size() > 0) {
                                            for (int j = 0; j < subscriptionOfferDetailsList.size(); j++) {

                                                ProductDetails.SubscriptionOfferDetails simpleSkuDetails = subscriptionOfferDetailsList.get(j);

                                                List<ProductDetails.PricingPhase> pricingPhasesList = simpleSkuDetails.getPricingPhases().getPricingPhaseList();

                                                if (pricingPhasesList.size() > 0) {
                                                    for (int k = 0; k < pricingPhasesList.size(); k++) {
                                                        price = pricingPhasesList.get(k).getFormattedPrice();
                                                        AppLog.e("SubscriptionActivity" + "handlePurchases subscriptionOfferDetailsList getFormattedPrice " +price+ " ");
                                                    }
                                                }
                                            }
                                        }
                                        // The product id decides which label is updated. An id
                                        // matching neither constant is logged and otherwise
                                        // ignored.
                                        if (skuDetails.getProductId().equalsIgnoreCase(PRODUCT_ID_MONTHLY)) {
                                            binding.txtMonthlyPrice.setText(price);
                                        } else if (skuDetails.getProductId().equalsIgnoreCase(PRODUCT_ID_YEARLY)) {
                                            binding.txtYearlyPrice.setText(price);
                                        }
                                        AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getDescription " +skuDetails.getDescription()+ " ");
                                        AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getProductId " +skuDetails.getProductId()+ " ");
                                        AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getProductType " +skuDetails.getProductType()+ " ");
                                        AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getName " +skuDetails.getName()+ " ");
                                        AppLog.e("SubscriptionActivity" + "handlePurchases skuDetails getTitle " +skuDetails.getTitle()+ " ");
                                    } catch (Exception e) {
                                        AppLog.e("SubscriptionActivity" + "handlePurchases  " + e);
                                    }
                                }
                            }
                        } else
                            complain(getString(R.string.purchase_item_not_found));
                    } else {
                        complain(getString(R.string.error_title) + ": " + billingResult.getDebugMessage());
                    }
                }
        );
    }

    /**
     * Subscription-only purchase entry point. It queries through initiatePurchaseSubscriptions,
     * reconnecting first if the client is not ready. It does not set isPurchase, so a flow opens
     * only if a caller has already set the flag; otherwise the call just refreshes prices. Setup
     * failures show an error dialog.
     */
    public void purchase() {
        try {
            if (billingClient.isReady())
                initiatePurchaseSubscriptions();
            else {
                billingClient = BillingClient.newBuilder(this)
                        .enablePendingPurchases()
                        .setListener(this).build();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // The billing client is ready. You can query purchases here.
                            initiatePurchaseSubscriptions();
                        } else {
                            complain(getString(R.string.error_title) + ": " + billingResult.getDebugMessage());
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Receives the outcome of every launched billing flow. OK with a list hands the purchases to
     * handlePurchases. ITEM_ALREADY_OWNED re-runs the owned-subscription query, which also reaches
     * handlePurchases. A cancel shows a message and logs an event. Any other code shows the debug
     * message and logs the result text under error_reason.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            handlePurchases(list);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            getSubscribesList();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            complain(getString(R.string.purchase_canceled));
            FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_in_app_canceled");
        } else {
            complain(getString(R.string.error_title) + ": " + billingResult.getDebugMessage());
            Bundle bundle = new Bundle();
            bundle.putString("error_reason", billingResult.toString());
            FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_in_app_failed", bundle);

        }
    }

    /**
     * For each purchase and each product in it, a PURCHASED state is first checked with
     * Security.verifyPurchase. A failed check shows invalid_purchase and returns, which skips the
     * remaining purchases. A passing purchase stores its product id, so the last product processed
     * wins, and its JSON.
     */
    private void handlePurchases(List<Purchase> purchases) {

        for (Purchase purchase : purchases) {
            Log.e(TAG + "handlePurchases purchaseState ", purchase.getPurchaseState() + " ");
            Log.e(TAG + "handlePurchases acknowledged ", purchase.isAcknowledged() + " ");

            for (int i = 0; i < purchase.getProducts().size(); i++) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (!Security.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                        complain(getString(R.string.error_title)
                                + ": " + getString(R.string.invalid_purchase));
                        return;
                    }

                    AppSharedPreference.getInstance(SubscriptionActivity.this).putString("Subscription_Product_id", purchase.getProducts().get(i));
                    String jsonData = gson.toJson(purchase);
                    AppSharedPreference.getInstance(SubscriptionActivity.this).putString("Purchase_Plan_details", jsonData);

                    // Unacknowledged purchases are acknowledged, and ackPurchase then grants and
                    // closes the screen. Already acknowledged ones close the screen only when
                    // Ad_Remove_Count was still false. Otherwise only the event is logged and the
                    // screen stays open, for example when a user who already owns a plan reopens
                    // it.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                        billingClient.acknowledgePurchase(params, ackPurchase);

                    } else {
                        if (!getPurchaseValueFromPref()) {
                            savePurchaseValueToPref(true);
                            FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_in_app_purchased");
                            callFinishScreen();
                        } else {
                            FBAnalytics.onFirebaseEventLog(SubscriptionActivity.this, "subscription_in_app_purchased");
                        }

                    }
                }
            }
            // Logging only: the check matches the PURCHASED state inside the raw purchase JSON
            // text rather than through getPurchaseState.
            if (purchase.getOriginalJson().contains(String.format("\"purchaseState\":%s", Purchase.PurchaseState.PURCHASED))) {
                Log.e(TAG + "handlePurchases Success  ", "True " + purchase.getOriginalJson() + "");
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Log.e(TAG + "handlePurchases Success  ", "False " + purchase.getOriginalJson() + "");
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                AppSharedPreference.getInstance(SubscriptionActivity.this).putString("Subscription_Product_id", null);
                savePurchaseValueToPref(false);
            }
        }
    }

    /**
     * Every user-facing error in this class goes through here, so it is both logged and shown as a
     * dialog.
     */
    void complain(String message) {
        Log.e(TAG, "**** Error: " + message);
        alert(message);
    }

    /**
     * Builds a dialog with the app icon, the app name as its title and a neutral OK button that
     * simply dismisses it. Failures while building or showing the dialog are logged rather than
     * thrown.
     */
    void alert(String message) {
        try {
            AlertDialog.Builder bld = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            bld.setIcon(R.mipmap.ic_launcher);
            bld.setTitle(getString(R.string.app_name));
            bld.setMessage(message);
            bld.setNeutralButton(getString(R.string.dialog_OK), null);
            AppLog.e(TAG + " Showing alert dialog:  " + message);
            bld.create().show();
        } catch (Exception e) {
            AppLog.e(TAG + " Exception " + e);
        }
    }

    /**
     * Ends the connection of the client that billingClient references last, after the superclass
     * teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null)
            billingClient.endConnection();
    }
}
