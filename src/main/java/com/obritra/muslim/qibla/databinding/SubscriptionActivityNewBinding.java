/*
 * Holds direct references to the views of a subscription layout, so callers read fields instead of
 * repeating view lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child id in a fixed order, wraps the included header in its own
 * DarkThemeHeaderBinding, and passes everything to the private constructor. Once built, the object
 * does not change: every field is final and getRoot returns the same LinearLayout on each call. If
 * the layout lacks any required id, bind throws instead of returning a partly filled binding.
 */
package com.obritra.muslim.qibla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obritra.muslim.qibla.R;

public final class SubscriptionActivityNewBinding implements ViewBinding {
    /**
     * Top view of the inflated tree. bind casts the view it is given to LinearLayout, so a layout
     * with any other root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLifetime;

    @NonNull
    public final ImageView imgMonthly;

    @NonNull
    public final ImageView imgYearly;

    /**
     * This is a nested binding wrapping the view found at ll_header_subscription, not that view
     * itself, so the header's contents are reached through that binding.
     */
    @NonNull
    public final DarkThemeHeaderBinding llHeaderSubscription;

    @NonNull
    public final LinearLayout llLifetimePlan;

    /**
     * Same object as rootView: bind takes it from the root by cast, not by an id lookup, so it can
     * never be reported as missing.
     */
    @NonNull
    public final LinearLayout llMainSubscription;

    @NonNull
    public final LinearLayout llMonthlyPlan;

    @NonNull
    public final LinearLayout llYearlyPlan;

    @NonNull
    public final TextView txtFreeTrails;

    @NonNull
    public final TextView txtLifetime;

    @NonNull
    public final TextView txtLifetimePrice;

    @NonNull
    public final TextView txtMonthly;

    @NonNull
    public final TextView txtMonthlyPrice;

    @NonNull
    public final TextView txtPrivacyPolicy;

    @NonNull
    public final TextView txtPurchase;

    @NonNull
    public final TextView txtTapHere;

    @NonNull
    public final TextView txtTerms;

    @NonNull
    public final TextView txtYearly;

    @NonNull
    public final TextView txtYearlyPrice;

    private SubscriptionActivityNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLifetime,
            @NonNull ImageView imgMonthly, @NonNull ImageView imgYearly,
            @NonNull DarkThemeHeaderBinding llHeaderSubscription, @NonNull LinearLayout llLifetimePlan,
            @NonNull LinearLayout llMainSubscription, @NonNull LinearLayout llMonthlyPlan,
            @NonNull LinearLayout llYearlyPlan, @NonNull TextView txtFreeTrails, @NonNull TextView txtLifetime,
            @NonNull TextView txtLifetimePrice, @NonNull TextView txtMonthly, @NonNull TextView txtMonthlyPrice,
            @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtPurchase, @NonNull TextView txtTapHere,
            @NonNull TextView txtTerms, @NonNull TextView txtYearly, @NonNull TextView txtYearlyPrice) {
        // Stores the references as given, with no checks. Only bind calls this constructor, and by
        // then it has already rejected a null result for every looked-up view.
        this.rootView = rootView;
        this.imgLifetime = imgLifetime;
        this.imgMonthly = imgMonthly;
        this.imgYearly = imgYearly;
        this.llHeaderSubscription = llHeaderSubscription;
        this.llLifetimePlan = llLifetimePlan;
        this.llMainSubscription = llMainSubscription;
        this.llMonthlyPlan = llMonthlyPlan;
        this.llYearlyPlan = llYearlyPlan;
        this.txtFreeTrails = txtFreeTrails;
        this.txtLifetime = txtLifetime;
        this.txtLifetimePrice = txtLifetimePrice;
        this.txtMonthly = txtMonthly;
        this.txtMonthlyPrice = txtMonthlyPrice;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtPurchase = txtPurchase;
        this.txtTapHere = txtTapHere;
        this.txtTerms = txtTerms;
        this.txtYearly = txtYearly;
        this.txtYearlyPrice = txtYearlyPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind received, the same instance on every call.
        return rootView;
    }

    @NonNull
    public static SubscriptionActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent; parent is still passed so the root gets layout params that fit it.
        View root = inflater.inflate(R.layout.subscription_activity_new, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here, so parent must be non-null whenever attachToParent
            // is true, since addView is called on it directly.
            parent.addView(root);
        }
        // Lookups run after any attach, so a missing id throws while the root is already added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static SubscriptionActivityNewBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out of the block so its id can be reported.
        int id;
        // Example: if imgLifetime and imgMonthly resolve but imgYearly does not, id still holds
        // R.id.imgYearly at the break, so the exception names that id. No later id is checked, so
        // only the first missing one in this order is ever reported.
        missingId: {
            id = R.id.imgLifetime;
            ImageView imgLifetime = ViewBindings.findChildViewById(rootView, id);
            if (imgLifetime == null) {
                break missingId;
            }

            id = R.id.imgMonthly;
            ImageView imgMonthly = ViewBindings.findChildViewById(rootView, id);
            if (imgMonthly == null) {
                break missingId;
            }

            id = R.id.imgYearly;
            ImageView imgYearly = ViewBindings.findChildViewById(rootView, id);
            if (imgYearly == null) {
                break missingId;
            }

            // The header is fetched as a plain View because its contents are bound separately by
            // DarkThemeHeaderBinding.bind before the remaining lookups go on.
            id = R.id.ll_header_subscription;
            View llHeaderSubscription = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderSubscription == null) {
                break missingId;
            }
            DarkThemeHeaderBinding binding_llHeaderSubscription = DarkThemeHeaderBinding.bind(llHeaderSubscription);

            id = R.id.llLifetimePlan;
            LinearLayout llLifetimePlan = ViewBindings.findChildViewById(rootView, id);
            if (llLifetimePlan == null) {
                break missingId;
            }

            // findChildViewById searches beneath the root, not the root itself, so the root is
            // taken by cast and needs no null check.
            LinearLayout llMainSubscription = (LinearLayout) rootView;

            id = R.id.llMonthlyPlan;
            LinearLayout llMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (llMonthlyPlan == null) {
                break missingId;
            }

            id = R.id.llYearlyPlan;
            LinearLayout llYearlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (llYearlyPlan == null) {
                break missingId;
            }

            id = R.id.txtFreeTrails;
            TextView txtFreeTrails = ViewBindings.findChildViewById(rootView, id);
            if (txtFreeTrails == null) {
                break missingId;
            }

            id = R.id.txtLifetime;
            TextView txtLifetime = ViewBindings.findChildViewById(rootView, id);
            if (txtLifetime == null) {
                break missingId;
            }

            id = R.id.txtLifetimePrice;
            TextView txtLifetimePrice = ViewBindings.findChildViewById(rootView, id);
            if (txtLifetimePrice == null) {
                break missingId;
            }

            id = R.id.txtMonthly;
            TextView txtMonthly = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthly == null) {
                break missingId;
            }

            id = R.id.txtMonthlyPrice;
            TextView txtMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthlyPrice == null) {
                break missingId;
            }

            id = R.id.txtPrivacyPolicy;
            TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (txtPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.txtPurchase;
            TextView txtPurchase = ViewBindings.findChildViewById(rootView, id);
            if (txtPurchase == null) {
                break missingId;
            }

            id = R.id.txtTapHere;
            TextView txtTapHere = ViewBindings.findChildViewById(rootView, id);
            if (txtTapHere == null) {
                break missingId;
            }

            id = R.id.txtTerms;
            TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
            if (txtTerms == null) {
                break missingId;
            }

            id = R.id.txtYearly;
            TextView txtYearly = ViewBindings.findChildViewById(rootView, id);
            if (txtYearly == null) {
                break missingId;
            }

            id = R.id.txtYearlyPrice;
            TextView txtYearlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtYearlyPrice == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again here, so rootView
            // and llMainSubscription hold the same reference.
            return new SubscriptionActivityNewBinding((LinearLayout) rootView, imgLifetime, imgMonthly, imgYearly,
                    binding_llHeaderSubscription, llLifetimePlan, llMainSubscription, llMonthlyPlan, llYearlyPlan,
                    txtFreeTrails, txtLifetime, txtLifetimePrice, txtMonthly, txtMonthlyPrice, txtPrivacyPolicy,
                    txtPurchase, txtTapHere, txtTerms, txtYearly, txtYearlyPrice);
        }
        // Runs only after a break, when id holds the id of the failed lookup; getResourceName
        // turns that number into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so a caller never receives a binding whose fields are
        // null despite their @NonNull annotations.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
