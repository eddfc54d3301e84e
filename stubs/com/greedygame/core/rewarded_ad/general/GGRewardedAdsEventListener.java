// Stand-in for the GreedyGame ads SDK, written for this project: init succeeds, no ad ever fills.
package com.greedygame.core.rewarded_ad.general;

import com.greedygame.core.models.general.AdErrors;

public interface GGRewardedAdsEventListener {
    void onReward();

    void onAdLoaded();

    void onAdLoadFailed(AdErrors errors);

    void onAdShowFailed();

    void onAdOpened();

    void onAdClosed();
}
