package com.obritra.muslim.qibla.ui.Activity;

import static com.obritra.muslim.qibla.TestScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.obritra.muslim.qibla.InAppBilling.AppPurchase;
import com.obritra.muslim.qibla.InAppBilling.Security;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.WebViewActivity;
import com.obritra.muslim.qibla.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.List;

import stubservers.StubServers;

/** Subscription and premium: plans as billing answers them and the purchase-state branches. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private static final String YEARLY = SubscriptionActivity.PRODUCT_ID_YEARLY;
    private SharedPreferences prefs;
    private PrivateKey appKey;
    private PrivateKey otherKey;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        prefs = freshPrefs();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair app = generator.generateKeyPair();
        appKey = app.getPrivate();
        otherKey = generator.generateKeyPair().getPrivate();
        // This test's own key pair stands in for the app's Play key.
        Security.base64PublicKey = Base64.getEncoder().encodeToString(app.getPublic().getEncoded());
    }

    @After
    public void tearDown() {
        Security.base64PublicKey = "";
    }

    private static List<Purchase> purchase(String product, int state, boolean acknowledged, PrivateKey key) throws Exception {
        String json = "{\"orderId\":\"GPA.1234\",\"packageName\":\"com.obritra.muslim.qibla\",\"productId\":\"" + product
                + "\",\"purchaseTime\":" + (System.currentTimeMillis() - 40L * 86_400_000L) + ",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-1\",\"acknowledged\":" + acknowledged + "}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key);
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        return List.of(new Purchase(json, Base64.getEncoder().encodeToString(signer.sign())));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private boolean premium() {
        return prefs.getBoolean("Ad_Remove_Count", false);
    }

    private static boolean alertSays(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && text(dialog.getWindow().getDecorView(), message) != null;
    }

    @Test
    public void subscriptionFromHomeShowsThePlansAndAPurchaseAttemptStaysUnpaid() throws Exception {
        MainActivity main = home();
        Intent toSubscription = click(main, main.findViewById(R.id.imgSubscription));
        Activity screen = Robolectric.buildActivity(SubscriptionActivity.class, toSubscription).setup().get();
        idle(3);
        assertNotNull(text(screen, "Monthly"));
        assertNotNull(text(screen, "Yearly"));
        assertNotNull(text(screen, "Lifetime"));
        // No Play Store answers the price queries.
        assertEquals("", ((TextView) screen.findViewById(R.id.txtYearlyPrice)).getText().toString());
        assertEquals(screen.getString(R.string.free_trail_for_subcription, "3"),
                ((TextView) screen.findViewById(R.id.txtFreeTrails)).getText().toString());

        screen.findViewById(R.id.llYearlyPlan).performClick();
        text(screen, screen.getString(R.string.str_Continue)).performClick();
        idle(3);
        assertEquals("Error Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        assertFalse(premium());
        assertFalse(screen.isFinishing());
        // Restore, with nothing bought before.
        text(screen, screen.getString(R.string.already_paid)).performClick();
        assertTrue(alertSays(screen.getString(R.string.finished_sub)));

        Intent terms = click(screen, screen.findViewById(R.id.txtTerms));
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://www.app-vendor.example/apps/islamicworld/terms.html", terms.getStringExtra("URL"));
        assertEquals(screen.getString(R.string.terms), terms.getStringExtra("TITLE"));
    }

    @Test
    public void subscriptionScreenGrantsPremiumOnlyForAVerifiedPurchase() throws Exception {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        idle(2);
        int ok = BillingClient.BillingResponseCode.OK;

        screen.onPurchasesUpdated(result(ok), purchase(YEARLY, 0, true, otherKey));
        assertTrue(alertSays(screen.getString(R.string.invalid_purchase)));
        screen.onPurchasesUpdated(result(ok), purchase(YEARLY, 4, false, appKey));
        screen.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertTrue(alertSays(screen.getString(R.string.purchase_canceled)));
        assertFalse(premium());
        assertNull(prefs.getString("Subscription_Product_id", null));

        // Verified but not yet acknowledged: the acknowledgement can't reach Play, so no premium.
        screen.onPurchasesUpdated(result(ok), purchase(YEARLY, 0, false, appKey));
        idle(1);
        assertFalse(premium());
        assertFalse(screen.isFinishing());

        screen.onPurchasesUpdated(result(ok), purchase(YEARLY, 0, true, appKey));
        assertTrue(premium());
        assertEquals(YEARLY, prefs.getString("Subscription_Product_id", null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        // The premium page shows the stored plan and its next renewal.
        Activity mine = Robolectric.buildActivity(MyPremiumPurchaseActivity.class).setup().get();
        assertEquals(mine.getString(R.string.yearly), ((TextView) mine.findViewById(R.id.txtActivePlan)).getText().toString());
        assertFalse(((TextView) mine.findViewById(R.id.txtPlanExpireDate)).getText().toString().isEmpty());

        // Only a monthly plan is offered the upgrade, by the words inside its frame.
        prefs.edit().putString("Subscription_Product_id", SubscriptionActivity.PRODUCT_ID_MONTHLY).commit();
        Activity monthly = Robolectric.buildActivity(MyPremiumPurchaseActivity.class).setup().get();
        TextView upgrade = text(monthly, monthly.getString(R.string.upgrade_now));
        assertEquals(monthly.findViewById(R.id.fmUpgradePlan), upgrade.getParent());
        assertTrue(click(monthly, upgrade).getBooleanExtra("isFromUpgrade", false));
    }

    @Test
    public void purchaseSheetShowsWhatPaidUsersGetAndItsTapOpensThePlans() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPurchase.Companion.openInAppPurchaseBottomFragment(host);
        idle(1);
        View sheet = host.getSupportFragmentManager().findFragmentByTag(AppPurchase.TAG).getView();
        assertNotNull(text(sheet, host.getString(R.string.remove_ads)));
        assertNotNull(text(sheet, host.getString(R.string.unlimited_quran_ai)));
        assertNotNull(text(sheet, host.getString(R.string.upgrade_now)));
        assertEquals(SubscriptionActivity.class.getName(), click(host, sheet).getComponent().getClassName());
    }

    @Test
    public void launchRestoreSetsPremiumAsTheCodeDoes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        assertFalse(premium());
        int ok = BillingClient.BillingResponseCode.OK;

        main.onPurchasesUpdated(result(ok), purchase(YEARLY, 0, true, otherKey));
        main.onPurchasesUpdated(result(ok), purchase(YEARLY, 4, true, appKey));
        assertFalse(premium());

        main.onPurchasesUpdated(result(ok), purchase(YEARLY, 0, true, appKey));
        assertTrue(premium());
        assertEquals(YEARLY, prefs.getString("Subscription_Product_id", null));

        // An unacknowledged purchase is acknowledged, and premium is set whatever Play answers.
        prefs.edit().putBoolean("Ad_Remove_Count", false).commit();
        main.onPurchasesUpdated(result(ok), purchase(SubscriptionActivity.PRODUCT_ID_LIFETIME, 0, false, appKey));
        idle(1);
        assertTrue(premium());
        assertEquals(SubscriptionActivity.PRODUCT_ID_LIFETIME, prefs.getString("Subscription_Product_id", null));
    }
}
