// Stand-in for the GreedyGame ads SDK, written for this project: init succeeds, no ad ever fills.
package com.greedygame.core;

import android.os.Handler;
import android.os.Looper;

import com.greedygame.core.interfaces.GreedyGameAdsEventsListener;

public class GreedyGameAds {
    public static void initWith(AppConfig appConfig, GreedyGameAdsEventsListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
    }
}
