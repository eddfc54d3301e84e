package com.obritra.muslim.qibla.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.greedygame.core.rewarded_ad.general.GGRewardedAd;
import com.obritra.muslim.qibla.Activity.Splash_Activity;
import com.obritra.muslim.qibla.AppApplication;
import com.obritra.muslim.qibla.databinding.NativeAdGreedygameBinding;
import com.obritra.muslim.qibla.databinding.NativeAdGreedygameRawBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;

/**
 * View helpers: the system night mode, theme colours, common dialogs and the partner web pages
 * (Gamezop, Quizzop, live cricket) opened in the browser.
 */
public class ViewUtils {

    private static final String GAMEZOP_URL = "https://www.gamezop.com/";
    private static final String QUIZZOP_URL = "https://www.quizzop.com/";
    private static final String LIVE_CRICKET_URL = "https://www.criczop.com/";

    /** The GreedyGame rewarded ad shared by the reward popups; null when none is loading or loaded. */
    public static GGRewardedAd rewardedAd;
    /** True when the splash shows an app open ad and leaves starting the main screen to it. */
    public static boolean Is_Open_Ad_Show;

    /** An adaptive banner in the container unless ads were removed. */
    public static void banners_Ads(Activity activity, Context context, boolean adRemoved, LinearLayout adContainerView) {
        if (!adRemoved) AppAdmob.Companion.loadBannerAds(activity, adContainerView, "high");
    }

    /** An app open ad is due when its interval has passed. */
    public static void openAd_show_timer(Activity activity) {
        Is_Open_Ad_Show = AppAdmob.Companion.checkAppOpenAdTimer(activity);
    }

    /**
     * Shows the app open ad; from the splash, the main screen starts once it closes, fails or is not
     * available. Without stored consent the app holds no open ad manager, so none is available.
     */
    public static void open_ads_GREEDY_GAME(Activity activity, boolean fromSplash) {
        AppApplication.OnShowAdCompleteListener listener = new AppApplication.OnShowAdCompleteListener() {
            public void onAdDismissed() {
                if (fromSplash) Splash_Activity.call_start_main_screen(activity);
            }

            public void onAdFailed() {
                onAdDismissed();
            }

            public void onAdNotAvailable() {
                onAdDismissed();
            }
        };
        if (activity.getApplication() instanceof AppApplication
                && AppSharedPreference.getInstance(activity).getBoolean(AppSharedPreference.KEY_IS_CONSENT)) {
            ((AppApplication) activity.getApplication()).showAdOpen(activity, listener);
        } else {
            listener.onAdNotAvailable();
        }
    }

    /** Puts a GreedyGame native ad slot in the container; an unfilled slot takes no space. */
    public static void nativeAd_FullView_GREEDY_GAME(Activity activity, Context context, LinearLayout adView) {
        adView.removeAllViews();
        adView.addView(NativeAdGreedygameBinding.inflate(activity.getLayoutInflater()).getRoot());
    }

    /** The list row form of the native ad slot, put in adView inside the row layout adLayout. */
    public static void nativeAd_RowView_GREEDY_GAME(Activity activity, Context context, LinearLayout adView, LinearLayout adLayout) {
        adView.removeAllViews();
        adView.addView(NativeAdGreedygameRawBinding.inflate(activity.getLayoutInflater()).getRoot());
    }

    /** True when the system is in night mode. */
    public static boolean get_App_Mode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The colour a theme attribute such as android.R.attr.textColorPrimary resolves to. */
    public static int getThemeBasedTextColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    public static void showAlertDialog_InterNet(Context context) {
        NetworkUtils.Companion.showAlertDialogInterNet(context);
    }

    /** The listener runs on the positive button; an empty negative text shows no negative button. */
    public static void showAlertDialog_Positive_Button(Activity activity, String positive, String negative, String title,
                                                       String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, listener);
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    public static void call_gameZop_URL(Activity activity) {
        open_URL(activity, GAMEZOP_URL);
    }

    public static void call_quizZop_URL(Activity activity) {
        open_URL(activity, QUIZZOP_URL);
    }

    public static void call_live_cricket_URL(Activity activity) {
        open_URL(activity, LIVE_CRICKET_URL);
    }

    private static void open_URL(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            AppLog.e("open_URL " + e);
        }
    }
}
