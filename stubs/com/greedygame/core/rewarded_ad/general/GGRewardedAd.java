// Stand-in for the GreedyGame ads SDK, written for this project: init succeeds, no ad ever fills.
package com.greedygame.core.rewarded_ad.general;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.greedygame.core.models.general.AdErrors;

public class GGRewardedAd {
    private GGRewardedAdsEventListener listener;

    public GGRewardedAd(Context context, String unitId) {
    }

    public void setListener(GGRewardedAdsEventListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(AdErrors.NO_FILL);
        });
    }

    /** Nothing was loaded, so showing fails. */
    public void show(Activity activity) {
        if (listener != null) listener.onAdShowFailed();
    }
}
